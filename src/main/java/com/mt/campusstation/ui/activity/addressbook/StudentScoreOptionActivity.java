/*
 * Lists one exam batch's student results for a class in a pull-to-refresh expandable list, and
 * opens StudentScoreDetailsActivity for a tapped subject row. getData fills the shared
 * Constants.map with the batch, class and page number and asks the presenter. loadDataSuccess then
 * replaces or appends rows depending on isMore. Pull-down reloads page 1 and pull-up asks for the
 * next page, both through GetDataTask. A failed load-more rolls the page number back.
 */
package com.mt.campusstation.ui.activity.addressbook;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.score.ResultStudentDataBean;
import com.mt.campusstation.bean.score.StudentResultbean;
import com.mt.campusstation.mvp.presenter.stustentscore.IStudentScorePresenter_two;
import com.mt.campusstation.mvp.presenter.stustentscore.StudentScorePresenter_two;
import com.mt.campusstation.mvp.view.StudentScoreView_two;
import com.mt.campusstation.ui.adapter.ScoreListAdapter;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudentScoreOptionActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener, StudentScoreView_two, PullToRefreshBase.OnRefreshListener2 {
    /**
     * Not bound by id. initView takes it from the pull-to-refresh view's getRefreshableView.
     */
    ExpandableListView expandableListView;
    @BindView(R.id.refushExpandListview)
    PullToRefreshExpandableListView mPullToRefreshExpandableListView;
    @BindView(R.id.forget_top)
    TopBarViewWithLayout forget_top;
    @BindView(R.id.tv_exam_type)
    TextView mtv_exam_type;
    @BindView(R.id.tv_exam_time)
    TextView mtv_exam_time;
    private IStudentScorePresenter_two mStudentScorePresenter;
    /**
     * The adapter is given this same list, which is changed in place and followed by
     * notifyDataSetChanged.
     */
    List<StudentResultbean> studentResultbeen =new ArrayList<>();
    private ScoreListAdapter adapter;
    private ResultStudentDataBean ResultBean;
    private int RequestTag = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_score_option);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        initView();
    }

    private void initView() {
        // The title comes from the "name" extra, with the fixed text used when that extra is
        // missing or empty.
        forget_top.setTvTitle(TextUtils.isEmpty(getIntent().getStringExtra("name"))?"学生成绩":getIntent().getStringExtra("name"));
        forget_top.setOnTopBarClickListener(this);
        mtv_exam_type.setText(getIntent().getStringExtra("batchname"));
        mtv_exam_time.setText(getIntent().getStringExtra("batchtime"));
        showProgressDialog();
        mStudentScorePresenter = new StudentScorePresenter_two(this, this);
        getData(false);
        // BOTH enables pull-down and pull-up, which route to onPullDownToRefresh and
        // onPullUpToRefresh.
        mPullToRefreshExpandableListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshExpandableListView.setOnRefreshListener(this);
        expandableListView=mPullToRefreshExpandableListView.getRefreshableView();
        expandableListView.setGroupIndicator(null);
        adapter = new ScoreListAdapter(StudentScoreOptionActivity.this, studentResultbeen, 1, "");
        expandableListView.setAdapter(adapter);
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                TextView tv_xx = (TextView) v.findViewById(R.id.tv_xx);
                // Only child rows whose tv_xx shows one of these three labels open details. Any
                // other row returns false and gets normal list handling.
                if (tv_xx.getText().equals("详情")||tv_xx.getText().equals("详细")||tv_xx.getText().equals("查看")){
                    // A group with no subject data only logs, but the click is still consumed by
                    // the return true below.
                    if (studentResultbeen.get(groupPosition).getResultSubjectData()==null||studentResultbeen.get(groupPosition).getResultSubjectData().size()==0) {
                        Log.e("OK","过去了"+(studentResultbeen.get(groupPosition).getResultSubjectData()==null?0:studentResultbeen.get(groupPosition).getResultSubjectData().size())+"---"
                        +studentResultbeen.get(groupPosition).getResultSubjectData());
                    }else {
                        Intent in = new Intent(StudentScoreOptionActivity.this, StudentScoreDetailsActivity.class);
                        // These extras use the keys StudentScoreDetailsActivity reads.
                        // resultBatchID is forwarded from this activity's own intent.
                        in.putExtra("data",
                                (Serializable) studentResultbeen.get(groupPosition).getResultSubjectData().get(childPosition));
                        in.putExtra("Comment",studentResultbeen.get(groupPosition).getComment());
                        in.putExtra("xuehao",studentResultbeen.get(groupPosition).getXuehao());
                        in.putExtra("resultBatchID",getIntent().getStringExtra("resultBatchID"));
                        startActivity(in);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClickLeftButton() {
        SystemUtils.getInstance().finishActivity(this);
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
    public void loadDataSuccess(ResultStudentDataBean data, int requestTag) {
        Gson gson = new Gson();
        String js = gson.toJson(data.getData());
        Log.i("pwx", "成绩详情----- " + js);
        // The payload goes through a JSON round trip into a ResultStudentDataBean, whose student
        // list is added below.
        ResultBean = gson.fromJson(js, ResultStudentDataBean.class);
        // With isMore false (first load or pull-down) the rows are replaced. With isMore true, the
        // next page's rows are appended after the existing ones.
        if (!isMore)
            studentResultbeen.clear();
        studentResultbeen.addAll(ResultBean.getResultStudentData());
        adapter.notifyDataSetChanged();
        dismissProgressDialog();
        // Called on every outcome so the pull indicator always stops.
        mPullToRefreshExpandableListView.onRefreshComplete();
    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        showToast("网络连接失败");
        dismissProgressDialog();
        // Only a failed load-more past page 1 steps back. For example, pageIndex goes 2→3 on
        // pull-up and 3→2 on failure, so the next pull-up asks for page 3 again.
        if (isMore && pageIndex > 1)
            pageIndex--;
        mPullToRefreshExpandableListView.onRefreshComplete();
    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
        dismissProgressDialog();
        showToast("网络连接失败");
        if (isMore && pageIndex > 1)
            pageIndex--;
        mPullToRefreshExpandableListView.onRefreshComplete();
    }

    /**
     * Set by GetDataTask's constructor and read by the result callbacks to choose between
     * replacing and appending and to decide on a rollback.
     */
    private boolean isMore=false;
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        new GetDataTask(false).execute();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        new GetDataTask(true).execute();
    }
    /**
     * 1-based page number: getData(false) resets it to 1 and getData(true) increments it.
     */
    private int pageIndex = 1;
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {

        public GetDataTask(boolean load) {
            // The constructor runs on the caller's thread, so the flag is set before any request
            // goes out.
            isMore = load;
        }

        @Override
        protected String[] doInBackground(Void... arg0) {
            // No background work is done; the task only defers the request to onPostExecute, which
            // runs on the UI thread.
            return new String[0];
        }

        @Override
        protected void onPostExecute(String[] result) {
            if (!isMore)
                getData(false);
            else
                getData(true);
            super.onPostExecute(result);
        }
    }

    /**
     * The parameter shadows the field of the same name and decides whether the page resets or
     * advances.
     */
    private void getData(boolean isMore) {
        // Constants.map is a shared static map, so it is cleared first to keep keys from other
        // requests out of this one.
        Constants.map.clear();
        Constants.map.put("action","getResultStudentData");
        Constants.map.put("resultBatchID", getIntent().getStringExtra("resultBatchID"));
        Constants.map.put("schoolClassID", getIntent().getStringExtra("schoolClassID"));
        if (!isMore)
            pageIndex = 1;
        else
            pageIndex++;
        Constants.map.put("pageIndex", "" + pageIndex);
        mStudentScorePresenter.getStudentScore(Constants.map, RequestTag);
    }
}
