/*
 * Shows a class's signed-contract list with pull-to-refresh paging, a parent letter rendered as
 * HTML in a WebView, and the signature image of the tapped entry. The class id arrives through
 * setArguments before the view is created; initview then wires the list and fires the contract and
 * letter requests. PageIndex is shared between the pull handlers and the contract request's
 * callbacks. The handlers set it before requesting, success clears the list only for page 1, and
 * errors step it back.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lzy.okhttputils.request.GetRequest;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseFragment;
import com.mt.campusstation.bean.SignPlanEntity;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.ui.activity.clothesTongJi.adapter.QianYueListAdapter;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * OnRefreshListener2 gives separate callbacks for pull-down and pull-up, which map to reload and
 * next page.
 */
public class YiQianYueFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.webView)
    WebView webview_detail;
    @BindView(R.id.aq_refreshList)
    PullToRefreshListView maq_refreshList;
    @BindView(R.id.sign_image)
    ImageView msign_image;
    QianYueListAdapter qianyeAdapter;
    private String ClassId = "";
    private String Projectid = "";
    /**
     * A 1-based page number for the contract list; each page asks for 10 entries.
     */
    private int PageIndex = 1;

    /**
     * Backing list handed to the adapter and changed in place, so notifyDataSetChanged shows new
     * contents.
     */
    List<SignPlanEntity> signEntity = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yiqianyue, container, false);
        StatusBarUtils.setColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.color_1d8ae7));
        ButterKnife.bind(this, view);
        initview();
        return view;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // ClassId is captured here so it is set before onCreateView starts the requests; args must
        // be non-null.
        ClassId = args.getString(AppConact.CLassID);
    }

    private void initview() {
        setAdapter();
        GetContractSituationByYes();
        GetParentLetterByClassId();
    }

    private void setAdapter() {

        maq_refreshList.setOnRefreshListener(this);

        qianyeAdapter = new QianYueListAdapter(getActivity(), signEntity);
        maq_refreshList.getRefreshableView().setAdapter(qianyeAdapter);
        // Mode.BOTH enables both pull directions, which call onPullDownToRefresh and
        // onPullUpToRefresh.
        maq_refreshList.setMode(PullToRefreshBase.Mode.BOTH);

        // The header proxy (start) and the footer proxy (end) get empty labels, so only the
        // loading indicator shows.
        ILoadingLayout startLabelse = maq_refreshList.getLoadingLayoutProxy(true, false);
        startLabelse.setPullLabel("");// 刚下拉时，显示的提示
        startLabelse.setRefreshingLabel("");// 刷新时
        startLabelse.setReleaseLabel("");// 下来达到一定距离时，显示的提示

        ILoadingLayout endLabelsr = maq_refreshList.getLoadingLayoutProxy(false, true);
        endLabelsr.setPullLabel("");// 刚上拉时，显示的提示
        endLabelsr.setLastUpdatedLabel("");
        endLabelsr.setReleaseLabel("");// 上拉达到一定距离时，显示的提示

        qianyeAdapter.setOnItemClick(new QianYueListAdapter.OnItemClick() {
            @Override
            public void OnItemclick(int position) {
                // position indexes signEntity, the same list the adapter displays, so the tapped
                // row's signature is loaded into msign_image.
                Glide.with(getActivity()).load(signEntity.get(position).getSign()).placeholder(R.drawable.default_loading_bg).error(R.drawable.default_loading_bg).into(msign_image);
            }
        });

    }

    private void GetParentLetterByClassId() {
        Map<String, String> map = new HashMap<>();
        HttpEntity httpEntity = new HttpEntity();
        //定义请求参数
        map.put("ClassId", ClassId);
        httpEntity.setTag("UniformReport/GetParentLetterByClassId?");
        httpEntity.setMap(map);
        GetRequest getRequest = HttpUtils.get(httpEntity);
        ((GetRequest) getRequest.tag(this))
                .execute(new DialogCallback<SignPlanEntity>(getActivity(), true) {
                    @Override
                    public void onFailure(TentativeJson escJsonObject) {

                    }
                    @Override
                    public void onSuccess(SignPlanEntity SignContent, Call call, Response response) {
                        // The letter content is HTML, loaded as a UTF-8 data page; onFailure does
                        // nothing, so the WebView stays empty.
                        webview_detail.loadData(SignContent.getContent(), "text/html; charset=UTF-8", null);
                    }
                });
    }

    private void GetContractSituationByYes() {
        Map<String, String> map = new HashMap<>();
        HttpEntity httpEntity = new HttpEntity();
        //定义请求参数
        map.put("ClassId", ClassId);
        map.put("Projectid", Projectid);
        map.put("PageIndex", PageIndex + "");
        map.put("PageSize", "10");
        httpEntity.setTag("UniformReport/GetContractSituationByYes?");
        httpEntity.setMap(map);
        GetRequest getRequest = HttpUtils.get(httpEntity);
        ((GetRequest) getRequest.tag(this))
                .execute(new DialogCallback<List<SignPlanEntity>>(getActivity(), true) {
                    @Override
                    public void onFailure(TentativeJson escJsonObject) {

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Steps the page back after a failed load so the next pull-up retries the
                        // same page. For example, a failed pull-up to page 3 returns PageIndex to
                        // 2, while page 1 stays 1.
                        if (PageIndex > 1)
                            PageIndex -= 1;
                        // Ends the refresh animation whether the load failed or succeeded.
                        maq_refreshList.onRefreshComplete();
                    }
                    @Override
                    public void onSuccess(List<SignPlanEntity> listSignContent, Call call, Response response) {
                        // Page 1 replaces the list on pull-down refresh; later pages append, so
                        // page 2 adds entries 11 to 20 after the first ten.
                        if (PageIndex == 1)
                            signEntity.clear();
                        signEntity.addAll(listSignContent);
                        qianyeAdapter.notifyDataSetChanged();
                        maq_refreshList.onRefreshComplete();
                    }
                });
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting to 1 makes onSuccess clear the old entries before adding the fresh first page.
        PageIndex = 1;
        GetContractSituationByYes();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Incremented before the request so the callbacks see the new page; onError undoes this on
        // failure.
        PageIndex += 1;
        GetContractSituationByYes();
    }
}
