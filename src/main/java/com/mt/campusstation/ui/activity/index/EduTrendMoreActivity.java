/*
 * Shows a pull-to-refresh list of education news for the school whose id is stored in shared
 * preferences. onCreate binds the views, sets up the list, then sends the first request through
 * the presenter, filling the shared Constants.map with the action, school id and paging values.
 * The presenter answers through loadDataSuccess, loadDataError or loadDataFailure, and every one
 * of them ends the refresh indicator. A pull-down sends the same request again. Tapping an item
 * opens IndexDetailWebViewActivity with the "edu" flag and the item's id.
 */
package com.mt.campusstation.ui.activity.index;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.MyApplication;
import com.mt.campusstation.bean.entity.IndexEduTrendModel;
import com.mt.campusstation.mvp.presenter.index.EduTrendPresenterImpl;
import com.mt.campusstation.mvp.presenter.index.IEduTrendPresenter;
import com.mt.campusstation.mvp.view.IEduTrendView;
import com.mt.campusstation.ui.adapter.index.EduTrendAdapter;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;
import com.mt.campusstation.utils.weight.animator.SpaceItemDecoration;

import java.util.List;

/**
 * activity教育资讯
 */
public class EduTrendMoreActivity extends BaseActivity implements IEduTrendView,XRecyclerView.LoadingListener,EduTrendAdapter.XrItemListener ,TopBarViewWithLayout.onTopBarClickListener{
    @BindView(R.id.tv_top)
    TopBarViewWithLayout tv_top;
    @BindView(R.id.xr_list)
    XRecyclerView xr_list;

    String schid;
    /**
     * Sent as the "Page" and "PageSize" strings, so each request asks for page 1 with 10 items;
     * nothing here changes either value.
     */
    int page=1;
    int pageSize=10;
    /**
     * Request tag handed to the presenter with each request and passed back as requestTag; the
     * callbacks in this class ignore it.
     */
    int tags=1009;
    private IEduTrendPresenter iEduTrendPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xlistviews);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        // Binding must run before initView and initData, because both use tv_top and xr_list,
        // which stay null until bound.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        tv_top.setTvTitle(getString(R.string.str_edutrend));
        tv_top.setOnTopBarClickListener(this);
        tv_top.setLeftImageRecource(R.drawable.back_icon);

        // The row gap comes from the R.dimen.space resource, converted to whole pixels for
        // SpaceItemDecoration.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space);
        xr_list.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        xr_list.setRefreshProgressStyle(22);
        xr_list.setLoadingMoreProgressStyle(7);
        xr_list.setArrowImageView(R.drawable.iconfont_downgrey);
        LinearLayoutManager llm= new LinearLayoutManager(MyApplication.getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        xr_list.setLayoutManager(llm);
        // Turns off the load-more footer, so pull-to-refresh is the only way the user can reload
        // the list.
        xr_list.setLoadingMoreEnabled(false);
        xr_list.setLoadingListener(this);
    }

    private void initData() {
        schid= SharePrefenceUtils
                .readString(MyApplication.getContext(), "sp_user_info", "sp_schoolinfoid");
        iEduTrendPresenter=new EduTrendPresenterImpl(this,this);
        // Constants.map is a static map shared by other screens, so it is cleared first; otherwise
        // keys left by an earlier request would be sent along with these.
        Constants.map.clear();
        Constants.map.put("action","EduNewsMore");
        Constants.map.put("SchoolInfoID",schid);
        Constants.map.put("Page",""+page);
        Constants.map.put("PageSize",""+pageSize);
        iEduTrendPresenter.getEduhTrendList(Constants.map,tags);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void showProgress(int requestTag) {

    }

    @Override
    public void hideProgress(int requestTag) {

    }

    @Override
    public void loadDataSuccess(BaseBean<List<IndexEduTrendModel>> data, int requestTag) {
        List<IndexEduTrendModel> indexEduTrendModels=data.getData();
        EduTrendAdapter eduTrendAdapter=new EduTrendAdapter(EduTrendMoreActivity.this,indexEduTrendModels);
        eduTrendAdapter.setXrItemListener(this);
        xr_list.setAdapter(eduTrendAdapter);
        xr_list.refreshComplete();

    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        // Failed requests also end the refresh, so the pull-down spinner does not keep running
        // after an error.
        xr_list.refreshComplete();
    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
        xr_list.refreshComplete();
    }

    @Override
    public void onRefresh() {
        // Rebuilds the same parameters as initData, because another screen may have reused
        // Constants.map since then.
        Constants.map.clear();
        Constants.map.put("action","EduNewsMore");
        Constants.map.put("SchoolInfoID",schid);
        Constants.map.put("Page",""+page);
        Constants.map.put("PageSize",""+pageSize);
        iEduTrendPresenter.getEduhTrendList(Constants.map,tags);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void itemClick(IndexEduTrendModel msgModel, int position) {
        Bundle bundle=new Bundle();
        // These keys match the ones IndexDetailWebViewActivity reads: flag "edu" makes it call
        // initEduView, which reads "eduId".
        bundle.putString("eduId", msgModel.getEDUCATIONNEWSID());
        bundle.putString("flag","edu");
        SystemUtils.getInstance().showActivity(IndexDetailWebViewActivity.class,bundle, EduTrendMoreActivity.this);
    }

    @Override
    public void onClickLeftButton() {
        // The back arrow on the top bar closes this screen.
        SystemUtils.getInstance().finishActivity(EduTrendMoreActivity.this);
    }

    @Override
    public void onClickRightButton() {

    }
}
