/*
 * Shows the signing schedule for one security item. The header shows the title and date range from
 * the starting Intent, and the list shows per-person entries with signed and unsigned totals.
 * onCreate reads the extras and builds the list, and initData ends by starting a refresh whose
 * onRefresh calls requestData, which hands a parameter map to the presenter. The presenter answers
 * through loadDataSuccess, loadDataError or loadDataFailure, and each of them ends the refresh
 * animation. signPlanData is passed to the adapter once and afterwards only cleared and refilled
 * in place.
 */
package com.mt.campusstation.ui.activity.signplan;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.SignPlanEntity;
import com.mt.campusstation.interfaces.OnItemSonClickListener;
import com.mt.campusstation.mvp.presenter.signplan.ISignPlanPresenter;
import com.mt.campusstation.mvp.presenter.signplan.ImpSignPlanPresenter;
import com.mt.campusstation.mvp.view.ISignPlanView;
import com.mt.campusstation.ui.adapter.SignPlanAdapter;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.ToolsUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;
import com.mt.campusstation.utils.weight.animator.SpaceItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * des:签字计划
 */

public class MTSignPlanActivity extends BaseActivity implements ISignPlanView, OnItemSonClickListener, TopBarViewWithLayout.onTopBarClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.refreshListView)
    XRecyclerView refreshListView;
    /**
     * Passed to SignPlanAdapter in initData; every later update clears and refills this same
     * instance before notifyDataSetChanged, so the reference must not be replaced.
     */
    private List<SignPlanEntity> signPlanData = new ArrayList<>();
    private SignPlanAdapter adapter;
    private Context context;
    private ISignPlanPresenter mSignPlanPresenter;
    String uid = "";
    private String schoolSecurityID = "";
    /**
     * Sent with each presenter request and passed back to every view callback; none of the
     * callbacks here check it.
     */
    private int RequestTag = 111;
    private TextView tv_security;
    private TextView tv_plan_time;
    String title = "";
    String startTime = "";
    String endTime = "";
    @BindView(R.id.forget_top)
    TopBarViewWithLayout forget_top;
    @BindView(R.id.not_sign)
    TextView not_sign;
    @BindView(R.id.already_sign)
    TextView already_sign;
    @BindView(R.id.noSignData)
    LinearLayout noSignData;
    @BindView(R.id.havaSignData)
    LinearLayout havaSignData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compatibility);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);
        context = this;
        // The extras "id", "securityTitle", "startTime" and "stopTime" are read once; a missing
        // extra makes the field null rather than the initial empty string.
        schoolSecurityID = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("securityTitle");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("stopTime");

        initView();
    }


    private void initView() {
        initData();
        setListenner();
    }

    private void setListenner() {
        forget_top.setOnTopBarClickListener(this);
    }


    private void initData() {
        int space = getResources().getDimensionPixelSize(R.dimen.space);
        refreshListView.addItemDecoration(new SpaceItemDecoration(space));
        refreshListView.setRefreshProgressStyle(22);
        refreshListView.setLoadingMoreProgressStyle(7);
        refreshListView.setArrowImageView(R.drawable.iconfont_downgrey);
        // Only pull-to-refresh is used: loading more is switched off on the next line, so
        // onLoadMore stays empty and no further pages are requested.
        refreshListView.setLoadingListener(this);
        refreshListView.setLoadingMoreEnabled(false);

        // The header holds the title and the plan period; it is inflated without a parent and
        // attached through addHeaderView further down.
        View headview = View.inflate(this, R.layout.head_sign_plan, null);
        tv_security = (TextView) headview.findViewById(R.id.protocol);
        tv_security.setText(title);
        tv_plan_time = (TextView) headview.findViewById(R.id.tv_plan_time);

        // ToolsUtils turns each date string into a String array, and only element 0 of each is
        // shown, joined by a dash; if either array is empty, tv_plan_time keeps the text from its
        // layout.
        String[] startTimeStr = ToolsUtils.FormatDateToString2(startTime);
        String[] endTimeStr = ToolsUtils.FormatDateToString2(endTime);

        if (startTimeStr.length > 0 && endTimeStr.length > 0) {
            tv_plan_time.setText(startTimeStr[0] + "—" + endTimeStr[0]);

        }


        refreshListView.addHeaderView(headview);
        adapter = new SignPlanAdapter(this, signPlanData);
        adapter.setSonClickListener(this);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        refreshListView.setLayoutManager(llm);
        refreshListView.setAdapter(adapter);

        // Must run last, after the listener, adapter and layout manager are set, because the
        // refresh it starts reaches onRefresh and so makes the first requestData call.
        refreshListView.refresh();
    }

    /**
     * 获取数据
     */
    public void requestData() {
        // A new presenter is built on every refresh, with this activity passed for both arguments.
        mSignPlanPresenter = new ImpSignPlanPresenter(this, this);
        uid = SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid");
        // Constants.map is a static map reached through the class, so it is cleared first to drop
        // keys left by any earlier request before this request's three parameters go in.
        Constants.map.clear();
        Constants.map.put("action", "getSignScheduleData");
        Constants.map.put("uid", uid);
        Constants.map.put("schoolSecurityID", schoolSecurityID);
        mSignPlanPresenter.getSignPlan(Constants.map, RequestTag);
    }

    @Override
    public void onItemSonClick(int position, View view) {
        // position is used directly as an index into signPlanData, so it must be a data position
        // that does not count the header; ids other than the two below are ignored.
        SignPlanEntity securityEntity = signPlanData.get(position);

        switch (view.getId()) {
            case R.id.send_message:
                sendMessageShowDialog(securityEntity.getName(), securityEntity.getMobile());
                break;
            // Both actions pass the entry's name and mobile to dialog helpers that are not defined
            // in this class.
            case R.id.send_telegram:

                dialShowDialog(securityEntity.getName(), securityEntity.getMobile());
                break;
        }
    }


    @Override
    public void onClickLeftButton() {
        onBackPressed();
    }

    @Override
    public void onClickRightButton() {

    }

    @Override
    public void showProgress(int requestTag) {

    }

    @Override
    public void hideProgress(int requestTag) {

    }

    @Override
    public void loadDataSuccess(SignPlanEntity data, int requestTag) {
        // Stops the refresh spinner before parsing, so it ends even when the conversion below
        // throws.
        refreshListView.refreshComplete();

        try {
            // data.getData() is written back to JSON and read again as a List of SignPlanEntity,
            // which turns whatever shape the presenter left in it into typed entries.
            Gson gson = new Gson();
            String elementString = gson.toJson(data.getData());
            Type userType = new TypeToken<List<SignPlanEntity>>() {
            }.getType();

            List<SignPlanEntity> jsonToList = gson.fromJson(elementString, userType);
            signPlanData.clear();
            signPlanData.addAll(jsonToList);

            if (jsonToList.size() > 0) {//有数据
                noSignData.setVisibility(View.GONE);
                havaSignData.setVisibility(View.VISIBLE);

                // Signed and unsigned totals come from the first entry only; for example, with
                // three entries, entries two and three only feed the list rows.
                already_sign.setText(signPlanData.get(0).getSignNumber());
                not_sign.setText(signPlanData.get(0).getNoSignNumber());

            } else {//没有数据
                noSignData.setVisibility(View.VISIBLE);
                havaSignData.setVisibility(View.GONE);

            }


            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            signPlanData.clear();
            noSignData.setVisibility(View.VISIBLE);
            havaSignData.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        // Errors and failures only stop the spinner; the list and the empty or data panels keep
        // whatever the last success set.
        refreshListView.refreshComplete();
    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
        refreshListView.refreshComplete();

    }

    @Override
    public void onRefresh() {
        requestData();

    }

    @Override
    public void onLoadMore() {

    }
}
