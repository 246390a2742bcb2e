/*
 * Shows a pull-to-refresh list of school news for the school whose id is stored in shared
 * preferences. onCreate binds the views, sets up the list, then sends the first request through
 * the presenter with paging values placed in the shared Constants.map. The presenter answers
 * through loadDataSuccess, loadDataError or loadDataFailure, and every one of them ends the
 * refresh indicator. A pull-down sends the same request again. Tapping an item opens
 * IndexDetailWebViewActivity with the "sch" flag and the item's id.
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
import com.mt.campusstation.bean.entity.IndexSchTrendModel;
import com.mt.campusstation.mvp.presenter.index.ISchTrendPresenter;
import com.mt.campusstation.mvp.presenter.index.SchTrendPresenterImpl;
import com.mt.campusstation.mvp.view.ISchTrendView;
import com.mt.campusstation.ui.adapter.index.SchTrendAdapter;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;
import com.mt.campusstation.utils.weight.animator.SpaceItemDecoration;

import java.util.List;

/**
 * activity 校园动态
 */
public class SchTrendMoreActivity extends BaseActivity implements ISchTrendView,XRecyclerView.LoadingListener,SchTrendAdapter.XrItemListener,TopBarViewWithLayout.onTopBarClickListener{
    @BindView(R.id.tv_top)
    TopBarViewWithLayout tv_top;
    @BindView(R.id.xr_list)
    XRecyclerView  xr_list;

    private ISchTrendPresenter iSchTrendPresenter;
    String schid;
    /**
     * Sent as the "Page" and "PageSize" strings, so each request asks for page 1 with 10 items;
     * nothing here changes either value.
     */
    int page=1;
    int pageSize=10;
    /**
     * Request tag handed to the presenter and passed back as requestTag; the callbacks here do not
     * check it.
     */
    int tags=1009;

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
        // The top bar's right-hand area is hidden, so onClickRightButton, which does nothing, has
        // no button to trigger it.
        tv_top.setrightLayoutShow(false);
        tv_top.setOnTopBarClickListener(this);
        tv_top.setTvTitle(getString(R.string.str_schtrend));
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
        // The presenter gets the application context instead of the activity as its second
        // argument.
        iSchTrendPresenter=new SchTrendPresenterImpl(this,MyApplication.getContext());
        // Constants.map is static and shared, so it is cleared first to keep keys from an earlier
        // request out of this one.
        Constants.map.clear();
        Constants.map.put("action","SchoolDynamicMore");
        Constants.map.put("SchoolInfoID",schid);
        Constants.map.put("Page",""+page);
        Constants.map.put("PageSize",""+pageSize);
        iSchTrendPresenter.getSchTrendList(Constants.map,tags);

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
    public void loadDataSuccess(BaseBean<List<IndexSchTrendModel>> data, int requestTag) {

        // Each response replaces the list with a new adapter instead of appending, then stops the
        // refresh animation.
        List<IndexSchTrendModel> indexSchTrendModels=data.getData();
        final SchTrendAdapter schTrendAdapter=new SchTrendAdapter(SchTrendMoreActivity.this,indexSchTrendModels);
        schTrendAdapter.setXrItemListener(this);
        xr_list.setAdapter(schTrendAdapter);
        xr_list.refreshComplete();
    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        // Failed requests also end the refresh, so the pull-down spinner stops after an error.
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
        Constants.map.put("action","SchoolDynamicMore");
        Constants.map.put("SchoolInfoID",schid);
        Constants.map.put("Page",""+page);
        Constants.map.put("PageSize",""+pageSize);
        iSchTrendPresenter.getSchTrendList(Constants.map,tags);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void itemClick(IndexSchTrendModel msgModel, int position) {
        Bundle bundle=new Bundle();
        // These keys match the ones IndexDetailWebViewActivity reads: flag "sch" makes it call
        // initSchView, which reads "schId".
        bundle.putString("schId",msgModel.getSCHOOLINFORMID());
        bundle.putString("flag","sch");
        SystemUtils.getInstance().showActivity(IndexDetailWebViewActivity.class,bundle,SchTrendMoreActivity.this);

    }

    @Override
    public void onClickLeftButton() {
        // The back arrow on the top bar closes this screen.
        SystemUtils.getInstance().finishActivity(SchTrendMoreActivity.this);
    }

    @Override
    public void onClickRightButton() {

    }
}
