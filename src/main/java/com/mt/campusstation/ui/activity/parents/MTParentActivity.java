/*
 * Shows the list of parent meetings for the logged-in teacher and lets the teacher pull to
 * refresh, open a meeting's details or, when the stored head-teacher flag is set, open the publish
 * screen. initView reads the school, role and teacher IDs from shared preferences, sets up the
 * list and presenter, then calls loadMeetList. loadMeetList fills the shared Constants.map and
 * asks the presenter for the list, and the presenter answers through the IParentMeetView
 * callbacks. On success the decoded list replaces the activity's list and goes to the adapter, so
 * both hold the same instance that onItemClick indexes.
 */
package com.mt.campusstation.ui.activity.parents;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.entity.ParentMeetEntity;
import com.mt.campusstation.mvp.presenter.parentmeet.IParentMeetPresenter;
import com.mt.campusstation.mvp.presenter.parentmeet.ParentMeetPresenterImp;
import com.mt.campusstation.mvp.view.IParentMeetView;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;
import com.mt.campusstation.utils.weight.animator.SpaceItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * =========================================================================================================
 * 类描述：          各种类型家长会
 * =========================================================================================================
 */
public class MTParentActivity extends BaseActivity implements IParentMeetView, XRecyclerView.LoadingListener, MTParentAdapter.RecyclerViewOnItemClickListener, TopBarViewWithLayout.onTopBarClickListener {
    @BindView(R.id.pull_list)
    XRecyclerView mRecyclerView;
    @BindView(R.id.parent_meet_top)
    TopBarViewWithLayout parent_meet_top;
    /**
     * Starts empty so the adapter has a non-null list to count before the first response;
     * loadDataSuccess swaps in a new list rather than filling this one.
     */
    private ArrayList<ParentMeetEntity> mParentMeetEntities = new ArrayList<>();
    private MTParentAdapter mtParentAdapter;
    private IParentMeetPresenter mParentMeetPresenter;
    // 接口所要的参数
    private String schoolInfoID;
    private String roleType;
    private String schoolTeacherID;
    /**
     * Read once in initView to decide whether the top bar's right-hand publish button is shown.
     */
    private boolean isHeadTeacher;// 登录用户是否有家长会发布权限
    /**
     * Sent with every list request and handed back to each callback; the callbacks here do not
     * branch on it.
     */
    private int requestTag = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        // Must run after setContentView so the @BindView fields are found in the inflated layout;
        // initView uses them right after.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        isHeadTeacher = SharePrefenceUtils.readBoolean(this, "sp_user_info", "sp_is_head_teacher");
        if (isHeadTeacher) {
            parent_meet_top.setrightLayoutShow(true);
        } else {
            parent_meet_top.setrightLayoutShow(false);
        }

        schoolInfoID = SharePrefenceUtils.readString(this, "sp_user_info", "sp_schoolinfoid");
        roleType = SharePrefenceUtils.readString(this, "sp_user_info", "sp_role_type");
        schoolTeacherID = SharePrefenceUtils.readString(this, "sp_user_info", "sp_schoolteacherid");
        mParentMeetPresenter = new ParentMeetPresenterImp(this, this);
        parent_meet_top.setOnTopBarClickListener(this);

        // 垂直
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        int mDestinationHeight = getResources().getDimensionPixelSize(R.dimen.space);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(mDestinationHeight));
        // 配置刷新几种样式，至少配置一种，如果不配置，你刷新不起了！
        mRecyclerView.setRefreshProgressStyle(22);// 设置下拉刷新的效果
        mRecyclerView.setLoadingMoreProgressStyle(7);// 设置加载项的效果
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);// 设置下拉箭头
        mtParentAdapter = new MTParentAdapter(this, mParentMeetEntities);
        mRecyclerView.setAdapter(mtParentAdapter);
        mRecyclerView.setLoadingListener(this);
        // Load-more is off, so onLoadMore is not triggered and the whole list comes from a single
        // request.
        mRecyclerView.setLoadingMoreEnabled(false);
        // 点击事件
        mtParentAdapter.setRecyclerViewOnItemClickListener(this);
        loadMeetList();
    }

    /**
     * 加载家长会列表
     */
    public void loadMeetList() {
        // Constants.map is a shared static map, so it is cleared first to drop keys left by other
        // requests before this request's four parameters go in.
        Constants.map.clear();
        Constants.map.put("action", "ParentsMeetingList");
        Constants.map.put("schoolInfoID", schoolInfoID);
        Constants.map.put("roleType", roleType);
        Constants.map.put("schoolTeacherID", schoolTeacherID);
        mParentMeetPresenter.getParentMeetList(Constants.map, requestTag);
    }

    @Override
    public void showProgress(int requestTag) {

    }

    @Override
    public void hideProgress(int requestTag) {
        dismissProgressDialog();
    }

    @Override
    public void loadDataSuccess(ParentMeetEntity entity, int requestTag) {
        // refreshComplete is called in all three result callbacks so the pull-to-refresh header
        // stops whichever way the request ends.
        dismissProgressDialog();
        mRecyclerView.refreshComplete();
        Gson gson = new Gson();
        // The getData payload is turned back into JSON and parsed again with a TypeToken, which
        // yields a typed list of ParentMeetEntity.
        String json = gson.toJson(entity.getData());
        Type userType = new TypeToken<List<ParentMeetEntity>>() {
        }.getType();
        ArrayList<ParentMeetEntity> parentMeetEntities = gson.fromJson(json, userType);
        mParentMeetEntities = parentMeetEntities;
        Log.e("hcc", "mParentMeetEntities-->>+" + mParentMeetEntities);
        mtParentAdapter.setParentMeetList(mParentMeetEntities);
    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        dismissProgressDialog();
        mRecyclerView.refreshComplete();
        Log.e("hcc", "e-->>+" + e.toString());
    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
        dismissProgressDialog();
        mRecyclerView.refreshComplete();
        Log.e("hcc", "message-->>+" + message);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the list is requested twice on first launch; on
        // return from the detail or publish screen it brings the list up to date.
        loadMeetList();
    }

    @Override
    public void onRefresh() {
        loadMeetList();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The layout position counts the pull-to-refresh header row above the items, so one is
        // subtracted: tapping the first meeting gives position 1 and reads index 0.
        bundle.putString("parentMeetId", mParentMeetEntities.get(position - 1).getPARENTSMEETINGID());
        SystemUtils.getInstance().showActivity(MTParentMeetDetailActivity.class, bundle, this);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onClickLeftButton() {
        SystemUtils.getInstance().finishActivity(this);
    }

    @Override
    public void onClickRightButton() {
        // Reachable only when the right-hand button is shown, which initView allows just for head
        // teachers.
        SystemUtils.getInstance().showActivity(MTParentMeetPublishActivity.class, this);
    }
}
