/*
 * Lists a teacher's clock-in records for one month, fetched through a presenter that reports back
 * via the IBaseView callbacks. onCreate sets up the list and the top bar, labelled with the
 * current month. It then reads the school and teacher ids from shared preferences and creates the
 * presenter. The first request waits 500 ms on a handler, so it runs after those assignments.
 * Choosing a year and month from the top bar's right button relabels the bar and sends the same
 * request for the chosen month. A null or empty result, or an error, shows the exception view.
 */
package com.mt.campusstation.ui.activity.attendance.teacher;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.mt.campusstation.bean.entity.TeacherCheckInfoModel;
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

public class TeacherCheckListActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener, IBaseView<BaseBean> {

  @BindView(R.id.id_topBar)
  TopBarViewWithLayout idTopBar;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.tv_exception)
  ExceptionView tvException;
  @BindView(R.id.root_view)
  LinearLayout rootView;
  /**
   * Passed to the adapter at creation; later results reach the adapter through setData instead of
   * this field.
   */
  private List<TeacherCheckInfoModel> infoModelList = new ArrayList<>();
  private CheckAdapter adapter;
  /**
   * Created once in initView and never advanced, so the picker's end year and preselected month
   * always come from the moment the screen opened.
   */
  private Calendar calendar;
  private ITeacherCheckInfoPresenter presenter;
  /**
   * Read from the "sp_schoolinfoid" preference and sent as SchoolInfoID.
   */
  private String schId;
  /**
   * Read from the "sp_schoolteacherid" preference and sent as SchoolTeacherID.
   */
  private String schoolId;
  private String yearShow;
  private String monthShow;

  @Override
  protected void onCreate(Bundle arg0) {
    super.onCreate(arg0);
    setContentView(R.layout.check_list_layout);
    StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
    ButterKnife.bind(this);
    initView();

    // These ids and the presenter are assigned after initView has already scheduled the request;
    // the 500 ms delay is what lets them exist when it runs.
    schId = SharePrefenceUtils.readString(this, "sp_user_info", "sp_schoolinfoid");
    schoolId = SharePrefenceUtils.readString(this, "sp_user_info", "sp_schoolteacherid");
    presenter = new TeacherCheckInfoPresenterImp(this, this);
  }

  private void initView() {
    if (calendar == null) {
      calendar = Calendar.getInstance();
    }
    idTopBar.setOnTopBarClickListener(this);
    // The pattern gives a four-digit year and a two-digit month between the literal 年 and 月
    // characters.
    idTopBar.setRightText(ToolsUtils.formatDateToString(new Date(), "yyyy年MM月"));
    idTopBar.setrightLayoutShow(true);
    idTopBar.setRightTextDrawable(ContextCompat.getDrawable(this, R.drawable.icon_white_down));
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new CheckAdapter(this, infoModelList);
    recyclerView.setAdapter(adapter);

    // The handler posts to the thread creating the activity, so the runnable runs on the UI thread
    // after onCreate returns.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "TeacherClockRecordList");
        map.put("SchoolInfoID", schId);
        map.put("SchoolTeacherID", schoolId);
        // Year and month come from a fresh Date here, and "MM" zero-pads the month.
        map.put("Year", ToolsUtils.formatDateToString(new Date(), "yyyy"));
        map.put("Month", ToolsUtils.formatDateToString(new Date(), "MM"));
        // Both requests use tag 1, and none of the callbacks read the tag.
        presenter.getTeacherCheckInfoList(map, 1);
      }
    }, 500);

    Log.e("hcc", "calendar.get(Calendar.YEAR)-->" + ToolsUtils.formatDateToString(new Date(), "yyyy"));
    Log.e("hcc", "calendar.get(Calendar.DAY_OF_MONTH)-->" + ToolsUtils.formatDateToString(new Date(), "MM"));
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

    // On null data only the exception view is shown; rows from an earlier load stay in the
    // adapter.
    if (data == null) {
      tvException.setVisibility(View.VISIBLE);
      return;
    }

    //由json字符串生成对象
    Gson gson = new Gson();

    /**
     * data.getData()是List<TeacherCheckInfoModel>对象,
     * 将data.getData()转换成json字符串String
     * */
    String json = gson.toJson(data.getData());

    // A TypeToken is needed because a plain class literal cannot carry the List element type,
    // which is erased at runtime.
    Type userType = (new TypeToken<List<TeacherCheckInfoModel>>() {
    }).getType();// 获取具体的list类型
    /**
     *由泛型List<TeacherCheckInfoModel>的json字符串String
     * 转换成泛型List<TeacherCheckInfoModel>对象
     */
    List<TeacherCheckInfoModel> datas = gson.fromJson(json, userType);

    if (datas != null && datas.size() > 0) {
      adapter.setData(datas);
      tvException.setVisibility(View.GONE);
    } else {
      // An empty list is set rather than keeping old rows, so the exception view never sits on top
      // of stale records.
      adapter.setData(new ArrayList<TeacherCheckInfoModel>());
      tvException.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void loadDataError(Throwable e, int requestTag) {
    // Errors clear the list the same way an empty result does.
    adapter.setData(new ArrayList<TeacherCheckInfoModel>());
    tvException.setVisibility(View.VISIBLE);
  }

  @Override
  public void loadDataFailure(String code, String message, int requestTag) {
    // Failures only show the message; the list and the exception view keep their current state.
    showToast(message);
  }

  @Override
  public void onClickLeftButton() {
    onBackPressed();
  }

  @Override
  public void onClickRightButton() {
    onYearMonthPicker(rootView);

  }

  /**
   * Shows a year-and-month picker; choosing a month relabels the top bar and requests that month's
   * records.
   */
  public void onYearMonthPicker(View view) {

    // 1: year and month only
    DatePicker picker = new DatePicker(this, 1);
    picker.setGravity(Gravity.BOTTOM);
    picker.setRangeStart(2010, 10, 14);//开始日期
    picker.setTextSize(24);
    picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.color_1d8ae7));
    picker.setSubmitTextSize(16);
    picker.setCancelTextSize(16);
    picker.setCancelTextColor(ContextCompat.getColor(this, R.color.color_1d8ae7));

    // The upper bound is December of the calendar's year, so any month of that year can be chosen.
    picker.setRangeEnd(calendar.get(Calendar.YEAR), 12, 11);//结束日期
    Log.e("hcc", "calendar.get(Calendar.YEAR)-->>" + calendar.get(Calendar.YEAR));
    Log.e("hcc", "calendar.get(Calendar.DAY_OF_MONTH)-->>" + calendar.get(Calendar.DAY_OF_MONTH));
    // Calendar.MONTH is zero-based, so adding 1 yields 1 to 12; for example, MONTH 2 selects month
    // 3. The preselection is always the opening month, not the last one picked.
    picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
      @Override
      public void onDatePicked(String year, String month) {
        // The picker's year and month strings are used as given, both for the label and for the
        // request.
        String time = year + "年" + month + "月";
        yearShow = year;
        monthShow = month;
        idTopBar.setRightText(time);

        HashMap<String, String> map = new HashMap<>();
        map.put("action", "TeacherClockRecordList");
        map.put("SchoolInfoID", schId);
        map.put("SchoolTeacherID", schoolId);
        // The picked values are stored in fields before the map is built, and the request reads
        // them back from there.
        map.put("Year", "" + yearShow);
        map.put("Month", "" + monthShow);
        presenter.getTeacherCheckInfoList(map, 1);

      }
    });
    picker.show();
  }
}
