/*
 * Lists the student submissions for one homework assignment and lets the teacher open a submission
 * or go on to edit the assignment. onCreate builds the presenter first and the views second, so
 * the presenter exists before the list's refresh leads through onRefresh to loadDate. loadDate
 * fills the shared Constants.map and asks the presenter for request 1001; the anonymous view
 * callback swaps in the returned list and pushes it to the adapter, and each outcome stops the
 * refresh indicator. Item taps and the top bar's right button start TercherWorkInfoActivity and
 * UpdateWorkActivity with bundles built from the current list and the intent extras.
 */
package com.mt.campusstation.ui.activity.work;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.MyApplication;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.ClassData;
import com.mt.campusstation.bean.WorkListDetailsEntity;
import com.mt.campusstation.mvp.presenter.work.IWorkDetailPresenter;
import com.mt.campusstation.mvp.presenter.work.WorkDetailPresenterImp;
import com.mt.campusstation.mvp.view.IWorkDetailView;
import com.mt.campusstation.ui.adapter.work.WorkCompleteAdapter;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;
import com.mt.campusstation.utils.weight.animator.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MTWorkCompleteActivity extends BaseActivity implements WorkCompleteAdapter.OnItemClickListener, XRecyclerView.LoadingListener,TopBarViewWithLayout.onTopBarClickListener {

    @BindView(R.id.work_complete_top)
    TopBarViewWithLayout work_complete_top;

    @BindView(R.id.work_complete_list)
    XRecyclerView work_complete_list;


    private WorkCompleteAdapter workCompleteAdapter;
    /**
     * Replaced as a whole on each successful load, not appended to; onItemClick indexes into
     * whichever list is current.
     */
    public ArrayList<WorkListDetailsEntity> workCompleteModels = new ArrayList<>();
    private String schoolId;
    private String className;
    private ClassData classData;
    /**
     * Built in initNet; loadDate calls it, so it must be set before any refresh.
     */
    private IWorkDetailPresenter mWorkDetailPresenter;
    private List<ClassData> classList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_complete);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);
        // Must precede initView, whose final refresh can trigger loadDate and so needs
        // mWorkDetailPresenter.
        initNet();
        initView();
    }

    private void initNet() {
        mWorkDetailPresenter = new WorkDetailPresenterImp(new IWorkDetailView() {
            @Override
            public void showProgress(int requestTag) {

            }

            @Override
            public void hideProgress(int requestTag) {

            }

            @Override
            public void loadDataSuccess(BaseOneModel<List<WorkListDetailsEntity>> data, int requestTag) {
                // The indicator stops first, so it stops even when data is null.
                work_complete_list.refreshComplete();
                if (data != null) {
                    // The new list also becomes the one onItemClick reads, keeping the adapter's
                    // rows and the click positions in step.
                    workCompleteModels = (ArrayList<WorkListDetailsEntity>) data.getData();
                    workCompleteAdapter.setData(workCompleteModels);
                }
            }

            @Override
            public void loadDataError(Throwable e, int requestTag) {
                work_complete_list.refreshComplete();

            }

            @Override
            public void loadDataFailure(String code, String message, int requestTag) {
                work_complete_list.refreshComplete();

            }
        }, this);

    }

    private void initView() {
        work_complete_top.setRightText("修改作业");
        work_complete_top.setrightLayoutShow(true);
        work_complete_top.setOnTopBarClickListener(this);

        if (getIntent().getExtras() != null) {
            classData = ((ClassData) getIntent().getExtras().getSerializable("classData"));
            schoolId = getIntent().getExtras().getString("schoolId");
            className = getIntent().getExtras().getString("className");
            // Kept only to pass on to UpdateWorkActivity in onClickRightButton.
            classList = (List<ClassData>) getIntent().getSerializableExtra("class");
        }

        // When the intent carried no extras, className is still null at this point.
        work_complete_top.setTvTitle(className);

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space);
        work_complete_list.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        work_complete_list.setRefreshProgressStyle(22);
        work_complete_list.setLoadingMoreProgressStyle(7);
        work_complete_list.setArrowImageView(R.drawable.iconfont_downgrey);


        workCompleteAdapter = new WorkCompleteAdapter(MyApplication.getContext(), workCompleteModels);
        workCompleteAdapter.setOnItemClickListener(this);
        LinearLayoutManager llm = new LinearLayoutManager(MyApplication.getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        work_complete_list.setLayoutManager(llm);
        work_complete_list.setAdapter(workCompleteAdapter);
        work_complete_list.setLoadingListener(this);
        // Loading more is off, so onLoadMore has nothing to do and only pull-down refresh reloads
        // the list.
        work_complete_list.setLoadingMoreEnabled(false);
        work_complete_list.refresh();
    }

    public void loadDate() {
        // Constants.map is a static map shared with other requests, so it is cleared first to drop
        // their keys.
        Constants.map.clear();
        Constants.map.put("action", "teacherGetSchoolWorkReceiver");
        // The schoolId extra is sent as the assignment id under schoolWorkInfoID.
        Constants.map.put("schoolWorkInfoID", schoolId);
        // 1001 is the request tag handed back to the view callbacks, which here do not check it.
        mWorkDetailPresenter.getWorkDetail(Constants.map, 1001);

    }

    @Override
    public void onItemClick(View view, int position) {
        Log.e("hcc", "position-->>>" + position);
        Bundle bundle = new Bundle();
        // Positions are treated as one-based: a tap reported as position 1 opens
        // workCompleteModels.get(0).
        bundle.putString("schoolworkid", workCompleteModels.get(position - 1).getSchoolWorkInfoID());
        bundle.putString("stuid", workCompleteModels.get(position - 1).getStudentInfoID());
        bundle.putInt("type", 0);
        SystemUtils.getInstance().showActivity(TercherWorkInfoActivity.class, bundle, this);
    }

    @Override
    public void onRefresh() {
        loadDate();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClickLeftButton() {
        SystemUtils.getInstance().finishActivity(this);
    }

    @Override
    public void onClickRightButton() {
        Bundle bundle = new Bundle();
        // The key here is schoolworkId with a capital I, unlike the schoolworkid key used for item
        // taps.
        bundle.putString("schoolworkId", schoolId);
        bundle.putSerializable("classData", classData);
        // The cast to Serializable lets the list go into the bundle; it is null when the launching
        // intent had no class extra.
        bundle.putSerializable("class", (Serializable) classList);
        SystemUtils.getInstance().showActivity(UpdateWorkActivity.class, bundle, this);
    }
}
