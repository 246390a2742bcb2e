/*
 * Shows a teacher's attendance records for one month in a list, starting with the current month
 * and reloading whenever another year and month is picked from the top bar. Both loads build the
 * same parameter map and hand it to TeacherCheckInfoPresenterImp. The map holds the action, the
 * two IDs read from shared preferences, Year and Month. The presenter reports back through the
 * IBaseView callbacks implemented here. The adapter is created once and refilled with setData on
 * each result, and the exception view shows when the list ends up empty or the request errors out.
 */
package com.mt.campusstation.ui.activity.attendance.teacher;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.TeacherCheckInfoOthModel;
import com.mt.campusstation.mvp.presenter.attendance.ITeacherCheckInfoPresenter;
import com.mt.campusstation.mvp.presenter.attendance.TeacherCheckInfoPresenterImp;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.ToolsUtils;
import com.mt.campusstation.utils.view.ExceptionView;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TeacherCheckOthListActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener,IBaseView<BaseBean> {

    @BindView(R.id.id_topBar)
    TopBarViewWithLayout idTopBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.root_view)
    LinearLayout rootView;

    @BindView(R.id.tv_exception)
    ExceptionView tvException;


    /**
     * Backing list handed to the adapter at creation; this class never changes it afterwards, and
     * later results reach the adapter through setData instead.
     */
    private List<TeacherCheckInfoOthModel> infoModelList = new ArrayList<>();
    private CheckOtherAdapter adapter;

    /**
     * Last year and month picked, as the picker's strings; used only to build the request in
     * onDatePicked.
     */
    private String yearShow;
    private String monthShow;

    /**
     * Created once in initView and never advanced, so it keeps the time the screen opened; the
     * picker takes its upper year and its first selected month from it.
     */
    private Calendar calendar;

    private String schId;
    private String schoolId;

    private ITeacherCheckInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_list_layout);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this,R.color.color_1d8ae7));
        ButterKnife.bind(this);

        initView();

        // Both IDs are read after initView but before the delayed first request runs, so that
        // request sees them set.
        schId = SharePrefenceUtils.readString(this, "sp_user_info", "sp_schoolinfoid");
        schoolId = SharePrefenceUtils.readString(this, "sp_user_info", "sp_schoolteacherid");
        presenter = new TeacherCheckInfoPresenterImp(this,this);
    }

    private void initView() {

        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        idTopBar.setOnTopBarClickListener(this);

        // The label starts at the current month, matching the Year and Month of the first request.
        idTopBar.setRightText(ToolsUtils.formatDateToString(new Date(),"yyyy年MM月"));
        idTopBar.setrightLayoutShow(true);
        idTopBar.setRightTextDrawable(ContextCompat.getDrawable(this,R.drawable.icon_white_down));


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CheckOtherAdapter(this,infoModelList);
        recyclerView.setAdapter(adapter);

        // Delayed so the presenter created after initView() exists when the first request runs
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HashMap<String,String> map = new HashMap<String, String>();
                map.put("action","TeacherClockRecordList2");
                map.put("SchoolInfoID",schId);
                map.put("SchoolTeacherID",schoolId);
                // Year and Month come from a fresh Date; MM zero-pads, so March is sent as "03".
                map.put("Year",ToolsUtils.formatDateToString(new Date(),"yyyy"));
                map.put("Month",ToolsUtils.formatDateToString(new Date(),"MM"));
                presenter.getTeacherCheckInfoList(map,1 );
            }
        }, 500);
    }

    @Override
    public void onClickLeftButton() {
        onBackPressed();
    }

    @Override
    public void onClickRightButton() {
        onYearMonthPicker(rootView);
    }

    public void onYearMonthPicker(View view) {
        // mode 1: year and month only
        DatePicker picker = new DatePicker(this, 1);
        picker.setGravity(Gravity.BOTTOM);
        picker.setRangeStart(2010, 10, 14);
        picker.setTextSize(24);//设置点线面滚轮字体大小
        picker.setSubmitTextColor(ContextCompat.getColor(this,R.color.color_1d8ae7));
        picker.setSubmitTextSize(16);
        picker.setCancelTextSize(16);
        picker.setCancelTextColor(ContextCompat.getColor(this,R.color.color_1d8ae7));
        // The upper bound is December of the calendar's year, so later months of the current year
        // can still be chosen.
        picker.setRangeEnd(calendar.get(Calendar.YEAR), 12, 11);
        // Calendar months are zero-based, hence the +1: a calendar in March returns 2 and the
        // picker selects 3.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {

                // Builds the label in the same year-month form that initView formats for the
                // current date.
                String time = year + "年" + month + "月";
                yearShow = year;
                monthShow = month;
                //给文本赋值
                idTopBar.setRightText(time);

                HashMap<String,String> map = new HashMap<String, String>();
                map.put("action","TeacherClockRecordList2");
                map.put("SchoolInfoID",schId);
                map.put("SchoolTeacherID",schoolId);
                map.put("Year",yearShow + "");
                map.put("Month",monthShow + "");
                // Same map layout and request tag as the first load, so the callbacks below handle
                // both alike.
                presenter.getTeacherCheckInfoList(map,1);

            }
        });
        picker.show();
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
    public void loadDataSuccess(BaseBean data, int requestTag) {
        // A null result shows the exception view but leaves the previous rows in the adapter,
        // unlike the empty-list branch below.
        if (data == null){
            tvException.setVisibility(View.VISIBLE);
            return;
        }
        // getData() is serialized back to JSON and parsed with a TypeToken, turning whatever
        // object the payload holds into a typed TeacherCheckInfoOthModel list.
        Gson gson = new Gson();
        String json = gson.toJson(data.getData());
        Type userType = new TypeToken<List<TeacherCheckInfoOthModel>>() {}.getType();
        List<TeacherCheckInfoOthModel> datas = gson.fromJson(json,userType);

        // An empty or null list shows the exception view and clears the previous rows from the
        // adapter.
        if (datas != null && datas.size() > 0) {
            adapter.setData(datas);
            tvException.setVisibility(View.GONE);
        } else {
            adapter.setData(new ArrayList<TeacherCheckInfoOthModel>());
            tvException.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        // Clears the rows so a failed month does not go on showing the records of the month loaded
        // before it.
        adapter.setData(new ArrayList<TeacherCheckInfoOthModel>());
        tvException.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
        // Only a toast; the rows and the exception view keep whatever state the last success or
        // error left.
        showToast(message);
    }
}
