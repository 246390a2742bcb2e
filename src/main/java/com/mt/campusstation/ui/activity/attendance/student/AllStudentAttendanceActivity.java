/*
 * Shows a class's attendance for one day as an expandable list sorted by student name, under a
 * header that carries the class and date text and two rows of student names. onCreate binds the
 * views. initView then reads the intent extras and installs the header and adapter. initLoadData
 * sends one request built from those extras and the stored school id. The inner listener sorts the
 * returned list and hands it to the adapter, then rebuilds both name rows from the benzhou and
 * benyue lists of the same response.
 */
package com.mt.campusstation.ui.activity.attendance.student;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.bean.entity.StuAllAttendanceModel;
import com.mt.campusstation.mvp.presenter.attendance.IStuAllAttendancePresenter;
import com.mt.campusstation.mvp.presenter.attendance.StuAllAttendancePresenterImp;
import com.mt.campusstation.mvp.view.IStuAllAttendanceView;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.ToolsUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 查看全部人的页面
 */
public class AllStudentAttendanceActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener{

    @BindView(R.id.id_topBar)
    TopBarViewWithLayout topBar;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.otherSidebar)
    OtherSidebar otherSidebar;

    /**
     * These views belong to the separately inflated header layout, so initView looks them up by
     * hand; binding only scans the activity's content view.
     */
    TextView class_time;
    LinearLayout ex_stu_name_three, ex_stu_name_five;

    private MyExpandableAdapter adapter;
    private IStuAllAttendancePresenter mPresenter;
    /**
     * Starts empty so the adapter has a list before any response arrives; loadDataSuccess replaces
     * the reference with the response list instead of filling this one.
     */
    private List<StuAllAttendanceModel.InListBean> groupList = new ArrayList<>();
    /**
     * These request values stay null if the intent carried no extras, and are then put into the
     * request map as null values.
     */
    private String gradleId;
    private String classId;
    private String kqData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_student_attendance);
        //改变状态栏颜色
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        // Binding must come before initView, which uses otherSidebar and expandableListView.
        ButterKnife.bind(this);
        initView();
        initListener();
        // Runs last because the request map reads gradleId, classId and kqData set in initView,
        // and the response needs the adapter and header rows created there.
        initLoadData();
    }

    private void initView() {
        // Inflated without a parent, so the list supplies its layout params when it is added as a
        // header.
        View view = LayoutInflater.from(this).inflate(R.layout.all_student_attendace_head, null);
        class_time = (TextView) view.findViewById(R.id.class_time);
        ex_stu_name_three = (LinearLayout) view.findViewById(R.id.ex_stu_name_three);
        ex_stu_name_five = (LinearLayout) view.findViewById(R.id.ex_stu_name_five);
        //获取上个页面传来的参数
        if (getIntent().getExtras() != null) {
            class_time.setText(getIntent().getExtras().getString("classAndDate"));
            gradleId = getIntent().getExtras().getString("gradleId");
            classId = getIntent().getExtras().getString("classId");
            // KQData holds epoch milliseconds; a missing key reads as 0L and is still formatted.
            kqData = ToolsUtils.formatDateToString(new Date(getIntent().getExtras().getLong("KQData")), "yyyy-MM-dd");
        }
        otherSidebar.setExpandableListView(expandableListView);
        //添加头部布局
        expandableListView.addHeaderView(view);
        //加载适配器
        adapter = new MyExpandableAdapter(this, groupList, expandableListView);
        expandableListView.setAdapter(adapter);
    }

    private void initLoadData() {
        mPresenter = new StuAllAttendancePresenterImp(this, new StuAllAttendanceListener());
        String schId = SharePrefenceUtils.readString(this,"sp_user_info","sp_schoolinfoid");
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "AllKQList");
        map.put("SchoolInfoId", schId);
        map.put("SchoolGradeID", gradleId);
        map.put("SchoolClassID", classId);
        map.put("KQData", kqData);
        map.put("top","5");
        // Tag 2 is passed back unchanged to the listener callbacks, which ignore it because this
        // screen sends only one kind of request.
        mPresenter.getStuAllAttendanceInfo(map, 2);
    }

    private void initListener() {
        topBar.setOnTopBarClickListener(this);
    }


    @Override
    public void onClickLeftButton() {
        onBackPressed();
    }

    @Override
    public void onClickRightButton() {

    }

    /**
     * 添加姓名
     *
     * @param name
     * @return
     */
    private View addView(String name) {
        // Each name becomes its own wrap_content child, which loadDataSuccess appends to one of
        // the header rows.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.item_exp_name, null);
        view.setLayoutParams(lp);
        TextView tv_exp_name = (TextView) view.findViewById(R.id.tv_exp_name);
        tv_exp_name.setText(name);
        return view;
    }



    class StuAllAttendanceListener implements IStuAllAttendanceView {


        @Override
        public void showProgress(int requestTag) {
            showProgressDialog();
        }

        @Override
        public void hideProgress(int requestTag) {
            dismissProgressDialog();
        }

        @Override
        public void loadDataSuccess(BaseBean<StuAllAttendanceModel> data, int requestTag) {
            if (data != null) {
                groupList = data.getData().getInlist();
                Log.e("hcc","groupLit-->>"+groupList.size());
                // String.compareTo orders names by UTF-16 code units, so "Bob" comes before "ann"
                // and Chinese names fall in character code order rather than by pronunciation.
                Collections.sort(groupList, new Comparator<StuAllAttendanceModel.InListBean>() {
                    @Override
                    public int compare(StuAllAttendanceModel.InListBean o1, StuAllAttendanceModel.InListBean o2) {
                        return o1.getStudentName().compareTo(o2.getStudentName());
                    }
                });
                adapter.refresh(groupList);
                // Both rows are cleared first so that a repeated load replaces the names instead
                // of appending duplicates.
                ex_stu_name_three.removeAllViews();
                ex_stu_name_five.removeAllViews();
                for (StuAllAttendanceModel.BenzhouBean benzhouBean:data.getData().getBenzhou()){
                    ex_stu_name_three.addView(addView(benzhouBean.getSTUDENTNAME()));
                }
                for (StuAllAttendanceModel.BenyueBean benyueBean:data.getData().getBenyue()){
                    ex_stu_name_five.addView(addView(benyueBean.getSTUDENTNAME()));
                }
            }

        }

        @Override
        public void loadDataError(Throwable error, int requestTag) {
            // Shows the exception's own message, whereas loadDataFailure shows the message text
            // passed in with the failure.
            Toast.makeText(AllStudentAttendanceActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void loadDataFailure(String code, String message, int requestTag) {
            Toast.makeText(AllStudentAttendanceActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }

}
