/*
 * Shows one class's fee-payment summary. It reads the year, term, class name, class id and total
 * from the launching Intent and builds a list header with the total and a button that opens
 * CLoseJiaoFeiActivity. A pull-to-refresh list is filled from the server. The first load and each
 * pull-down call GetClassReportHomeInfo; each pull-up raises PageIndex and calls
 * GetClassReportItems. Both requests write into one backing list behind one adapter, and both stop
 * the refresh indicator when they end.
 */
package com.mt.campusstation.ui.activity.xiaofu_jiaofei;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lzy.okhttputils.request.GetRequest;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.MyApplication;
import com.mt.campusstation.bean.XiaoFuJiaoFeiListBean;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.ui.activity.xiaofu_jiaofei.adapter.JiaoFeiListAdapter;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 缴费汇总
 */

public class ClassJiaoFeiHuiZongActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.aq_refreshList)
    PullToRefreshListView pullListView;
    @BindView(R.id.tv_top)
    TopBarViewWithLayout msg_top;
    /**
     * Page number shared by both requests; while it is 1, a successful response replaces the list
     * contents instead of appending to them.
     */
    int PageIndex = 1;
    ListView mxiaofu_jindu_list;
    JiaoFeiListAdapter adapter;
    /**
     * Handed to the adapter in setAdapter and changed in place by both callbacks, so it must not
     * be reassigned or the adapter would keep showing the old list.
     */
    private List<XiaoFuJiaoFeiListBean.UrmFeeInfosBean> xiaofuJinDuListBeen = new ArrayList<>();
    /**
     * Start as empty strings so the header text and request parameters still have values when the
     * Intent carries no extras.
     */
    private String Year = "", XueQi = "", ClassName = "", ClassId = "", Money = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_jiaofeihuizong);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Order matters: getData fills the fields used by the header text and queries, and setAdapter
     * creates the adapter before the first request's callback calls notifyDataSetChanged.
     */
    private void init() {
        getData();
        setAdapter();
        setTitle();
        GetClassReportHomeInfo();
    }

    private void getData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            Year = bundle.getString(AppConact.Year);
            XueQi = bundle.getString(AppConact.XueQi);
            ClassName = bundle.getString(AppConact.ClassName);
            ClassId = bundle.getString(AppConact.CLassID);
            Money = bundle.getString(AppConact.Money);
        }
    }

    private void setTitle() {
        msg_top.setOnTopBarClickListener(new TopBarViewWithLayout.onTopBarClickListener() {
            @Override
            public void onClickLeftButton() {
                ClassJiaoFeiHuiZongActivity.this.finish();
            }

            @Override
            public void onClickRightButton() {

            }
        });
    }

    private void setAdapter() {
        // BOTH enables pull-down and pull-up; with this activity as listener they reach
        // onPullDownToRefresh and onPullUpToRefresh.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullListView.setOnRefreshListener(this);
        mxiaofu_jindu_list = pullListView.getRefreshableView();
        // The header is inflated without a parent and added as the list's first row. The
        // date/class line is hidden, and the amount and the pay-for-others button are shown.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_jiaofeijilu_head, null);
        TextView time_class = (TextView) view.findViewById(R.id.time_class);
        time_class.setVisibility(View.GONE);
        TextView mmoney = (TextView) view.findViewById(R.id.money);
        mmoney.setVisibility(View.VISIBLE);
        TextView mdaijiao_tv = (TextView) view.findViewById(R.id.daijiao_tv);
        mdaijiao_tv.setVisibility(View.VISIBLE);
        TextView title = (TextView) view.findViewById(R.id.school_name);
        title.setText(Year + "年" + XueQi + " " + ClassName + " 缴费合计");
        mmoney.setText("￥" + Money);
        // Added before setAdapter, the order older Android ListView versions require for header
        // views.
        mxiaofu_jindu_list.addHeaderView(view);
        // 代缴
        mdaijiao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the same year, term and class id so the next screen works on this
                // class, with TYPE fixed at "1" from here.
                Bundle bundle = new Bundle();
                bundle.putString(AppConact.TYPE, "1");
                bundle.putString(AppConact.ClassName, ClassName);
                bundle.putString(AppConact.Year, Year);
                bundle.putString(AppConact.XueQi, XueQi);
                bundle.putString(AppConact.CLassID, ClassId);
                startBundleActivity(CLoseJiaoFeiActivity.class, bundle);
            }
        });
        adapter = new JiaoFeiListAdapter(this, xiaofuJinDuListBeen);
        mxiaofu_jindu_list.setAdapter(adapter);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Going back to page 1 makes the success callback clear the list before adding the fresh
        // summary rows.
        PageIndex = 1;
        GetClassReportHomeInfo();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Raised before the request so the query asks for the next page; onError in
        // GetClassReportItems lowers it again if the request fails.
        PageIndex++;
        GetClassReportItems();
    }

    // 班缴费基本信息
    private void GetClassReportHomeInfo() {
        // Sends no paging parameters. YearPart comes from the term text: "全部" sends 0, "上半年" sends
        // 1 and "下半年" sends 2, and any other text sends no YearPart at all.
        Map<String, String> map = new HashMap<>();
        map.put("Year", Year);
        map.put("SchoolId", SharePrefenceUtils.readString(MyApplication.getContext(), "sp_user_info", "sp_schoolinfoid"));
        switch (XueQi) {
            case "全部":
                map.put("YearPart", "0");
                break;
            case "上半年":
                map.put("YearPart", "1");
                break;
            case "下半年":
                map.put("YearPart", "2");
                break;
        }
        map.put("ClassId", ClassId);
        HttpEntity entity = new HttpEntity();
        entity.setTag("UniformFee/GetClassReportHomeInfo?");
        entity.setMap(map);
        GetRequest request = HttpUtils.get(entity).tag(this);
        request.execute(new DialogCallback<XiaoFuJiaoFeiListBean>(this, true) {
            @Override
            public void onSuccess(XiaoFuJiaoFeiListBean jiaoFeiListBean, Call call, Response response) {
                if (PageIndex == 1) {
                    xiaofuJinDuListBeen.clear();
                }
                // Adds the entries returned with the summary; on page 1 they replace what was
                // shown.
                xiaofuJinDuListBeen.addAll(jiaoFeiListBean.getUrmFeeInfos());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(TentativeJson json) {

            }

            @Override
            public void onAfter(@Nullable XiaoFuJiaoFeiListBean jiaoFeiListBean, @Nullable Exception e) {
                super.onAfter(jiaoFeiListBean, e);
                // onAfter runs after success or error, so the refresh indicator is always
                // released.
                pullListView.onRefreshComplete();
            }
        });
    }

    // 总缴费明细列表
    private void GetClassReportItems() {
        Map<String, String> map = new HashMap<>();
        map.put("Year", Year + "");
        // PageSize is fixed at 10. The first pull-up after a load sends PageIndex 2, the next
        // sends 3.
        map.put("PageIndex", "" + PageIndex);
        map.put("PageSize", "10");
        map.put("SchoolId", SharePrefenceUtils.readString(MyApplication.getContext(), "sp_user_info", "sp_schoolinfoid"));
        switch (XueQi) {
            case "全部":
                map.put("YearPart", "0");
                break;
            case "上半年":
                map.put("YearPart", "1");
                break;
            case "下半年":
                map.put("YearPart", "2");
                break;
        }
        map.put("ClassId", ClassId);
        HttpEntity entity = new HttpEntity();
        entity.setTag("UniformFee/GetClassReportItems?");
        entity.setMap(map);
        GetRequest request = HttpUtils.get(entity).tag(this);
        request.execute(new DialogCallback<List<XiaoFuJiaoFeiListBean.UrmFeeInfosBean>>(this, true) {
            @Override
            public void onSuccess(List<XiaoFuJiaoFeiListBean.UrmFeeInfosBean> jiaoFeiListBean, Call call, Response response) {
                if (PageIndex == 1) {
                    xiaofuJinDuListBeen.clear();
                }
                xiaofuJinDuListBeen.addAll(jiaoFeiListBean);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(TentativeJson json) {

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Undoes the increment from onPullUpToRefresh so the next pull-up asks for the
                // same page again; the guard keeps the value from dropping below 1.
                if (PageIndex > 1) {
                    PageIndex--;
                }
            }

            @Override
            public void onAfter(@Nullable List<XiaoFuJiaoFeiListBean.UrmFeeInfosBean> jiaoFeiListBean, @Nullable Exception e) {
                super.onAfter(jiaoFeiListBean, e);
                pullListView.onRefreshComplete();
            }
        });
    }
}
