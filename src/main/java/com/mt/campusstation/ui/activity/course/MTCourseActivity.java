/*
 * Shows a weekly timetable grid for either the logged-in user or the teacher whose id came in the
 * "teacher" extra. onCreate sends one "getCoursetableData" request through CoursePresenter. On
 * success, loadDataSuccess builds mWeekDataEntity as a matrix: row 0 is a blank corner cell
 * followed by one title per day, and each later row is a period label cell followed by that
 * period's lessons. It hands the matrix to MatrixTableAdapter and scrolls the grid to today's
 * column. The right top-bar button switches to FindCourseActivity; the left one finishes.
 */
package com.mt.campusstation.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.ClassEntity;
import com.mt.campusstation.mvp.presenter.course.CoursePresenter;
import com.mt.campusstation.mvp.view.CourseView;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.view.ExceptionView;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MTCourseActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener, CourseView {
    @BindView(R.id.course_top)
    TopBarViewWithLayout course_top;
    @BindView(R.id.user_course_tv)
    TextView user_course_tv;
    @BindView(R.id.course_table)
    TableFixHeaders mFixHeaders;
    /**
     * Looked up by hand in initView rather than through the ButterKnife binding; it is shown
     * whenever loading fails.
     */
    ExceptionView null_layout;
    private CoursePresenter coursePresenter;
    private int RequestTag = 0x10;
    private ClassEntity parseObject;
    /**
     * Index of the day title that contains today's date; it sets the horizontal scroll offset. It
     * stays 0 when no title matches.
     */
    int mIndex = 0;
    /**
     * Stays empty in this class and is only passed on to the adapter.
     */
    String roletype = "";
    private List<List<ClassEntity.DataEntity.PrepareDataEntity.WeekDataEntity>> mWeekDataEntity = new ArrayList<>();
    /**
     * Empty means the user's own timetable; a non-empty id also makes the adapter ignore taps on
     * lesson cells.
     */
    String accountInfoDI = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);
        initView();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // getStringExtra gives null when the extra is absent; TextUtils.isEmpty in getData treats
        // null like "".
        accountInfoDI = getIntent().getStringExtra("teacher");
        coursePresenter = new CoursePresenter(this, this);
        course_top.setLeftImageRecource(R.drawable.back_icon);
        course_top.setOnTopBarClickListener(this);
        course_top.setrightLayoutShow(true);
        course_top.setRightImageRecource(R.drawable.fangdajing);
        null_layout = (ExceptionView) findViewById(R.id.null_layout);

    }

    private void getData() {
        Constants.map.clear();
        Constants.map.put("action", "getCoursetableData");
        // Chooses whose timetable to fetch: the stored sp_uid by default, or the teacher id passed
        // from FindCourseActivity.
        if (TextUtils.isEmpty(accountInfoDI)) {
            Constants.map.put("uid", SharePrefenceUtils.readString(MTCourseActivity.this, "sp_user_info", "sp_uid"));
        } else {
            Constants.map.put("uid", accountInfoDI);
        }
        coursePresenter.getCourseData(Constants.map, RequestTag);
    }

    @Override
    public void onClickLeftButton() {
        SystemUtils.getInstance().finishActivity(this);
    }

    @Override
    public void onClickRightButton() {
        // This screen finishes; the search screen starts a fresh MTCourseActivity when the user
        // picks a teacher or goes back.
        Intent intent = new Intent(MTCourseActivity.this, FindCourseActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showProgress(int requestTag) {
        showProgressDialog();
    }

    @Override
    public void hideProgress(int requestTag) {
        dismissProgressDialog();
    }

    @Override
    public void loadDataSuccess(ClassEntity data, int requestTag) {
        // A response without a data payload changes nothing on screen.
        if (data.getData() != null) {
            mFixHeaders.setEnabled(false);
            parseObject = data;
            // Label is the department name, two tabs, then the teacher name.
            user_course_tv.setText(data.getData().getTeacherData().getDepartMentName() + "\t\t" + data.getData().getTeacherData().getName());
            List<ClassEntity.DataEntity.PartDataEntity> partData = parseObject.getData().getPartData();
            List<ClassEntity.DataEntity.PrepareDataEntity.WeekTitleEntity> weekTitle = parseObject.getData().getPrepareData().getWeekTitle();
            List<List<ClassEntity.DataEntity.PrepareDataEntity.WeekDataEntity>> weekData = parseObject.getData().getPrepareData().getWeekData();
            List<ClassEntity.DataEntity.PrepareDataEntity.WeekDataEntity> list = new ArrayList<>();
            // A blank placeholder first cell becomes the corner, so day title k sits at column
            // k+1, matching the adapter's column+1 offset.
            list.add(new ClassEntity.DataEntity.PrepareDataEntity.WeekDataEntity());
            // Today as month/day, e.g. "03/07"; the loop sets mIndex to the last title containing
            // it.
            SimpleDateFormat format = new SimpleDateFormat("MM/dd");
            String date = format.format(new Date());
            for (int i = 0; i < weekTitle.size(); i++) {
                ClassEntity.DataEntity.PrepareDataEntity.WeekDataEntity weekdataentity = new ClassEntity.DataEntity.PrepareDataEntity.WeekDataEntity();
                String name = weekTitle.get(i).getName();
                if (name.indexOf(date) != -1) {
                    mIndex = i;
                }
                weekdataentity.setSubjectName(name);
                list.add(weekdataentity);
            }
            mWeekDataEntity.add(list);
            // Row i of weekData is labelled with partData entry i, so partData needs at least as
            // many entries as weekData has rows.
            for (int i = 0; i < weekData.size(); i++) {
                List<ClassEntity.DataEntity.PrepareDataEntity.WeekDataEntity> listWeekDataEntity = weekData.get(i);
                ClassEntity.DataEntity.PrepareDataEntity.WeekDataEntity weekDataEntity = new ClassEntity.DataEntity.PrepareDataEntity.WeekDataEntity();
                weekDataEntity.setSubjectName(partData.get(i).getPartName());
                weekDataEntity.setTeacherName(partData.get(i).getPartTime());
                // Inserts into the server's own row list, so each lesson shifts one column right
                // and column 0 holds the period name and time. The time is stored in the
                // teacher-name slot, which the adapter shows as the second line.
                listWeekDataEntity.add(0, weekDataEntity);
                mWeekDataEntity.add(listWeekDataEntity);
            }
            try {
                // Any exception from building the adapter or scrolling is caught and ignored, and
                // the grid is still made visible afterwards.
                MatrixTableAdapter<String> matrixTableAdapter = new MatrixTableAdapter<>(this, mWeekDataEntity, roletype, accountInfoDI);

                mFixHeaders.setAdapter(matrixTableAdapter);


                // Scroll x is mIndex times the cell width in pixels; e.g. mIndex 2 with 110 dp
                // cells at density 2.0 gives 2 × 220 = 440 px.
                mFixHeaders.scrollTo(mIndex * matrixTableAdapter.width, 0);
            } catch (Exception e) {
            }

            null_layout.setVisibility(View.GONE);
            mFixHeaders.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        mFixHeaders.setEnabled(false);
        dismissProgressDialog();
        null_layout.setVisibility(View.VISIBLE);
        mFixHeaders.setVisibility(View.GONE);
        try {
            // Sets an adapter over whatever the matrix holds so far, then leaves the grid hidden
            // behind the exception view.
            MatrixTableAdapter<String> matrixTableAdapter = new MatrixTableAdapter<>(this, mWeekDataEntity, roletype, accountInfoDI);

            mFixHeaders.setAdapter(matrixTableAdapter);

            mFixHeaders.scrollTo(mIndex * matrixTableAdapter.width, 0);
        } catch (Exception e1) {
        }

    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
        dismissProgressDialog();

        try {
            MatrixTableAdapter<String> matrixTableAdapter = new MatrixTableAdapter<>(this, mWeekDataEntity, roletype, accountInfoDI);

            mFixHeaders.setAdapter(matrixTableAdapter);

            mFixHeaders.scrollTo(mIndex * matrixTableAdapter.width, 0);
        } catch (Exception e) {
        }
        null_layout.setVisibility(View.VISIBLE);
        mFixHeaders.setVisibility(View.GONE);
        // Unlike loadDataError, this path also shows the server's message as a toast.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
