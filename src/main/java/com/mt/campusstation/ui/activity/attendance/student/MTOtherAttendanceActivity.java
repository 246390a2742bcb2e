/*
 * Shows one class's attendance for one day, split into four clock-in sections, two per half day.
 * Start-up loads the teacher's classes through the grade-class presenter. Its listener picks the
 * first class and calls requestStu, which sends the class IDs and the selected date through the
 * attendance presenter; that presenter's success callback fills the four section rows in
 * updateView. Choosing another class in the popup or another date in the picker runs requestStu
 * again. The click handlers that open the detail screens read curClass, calendar and the four
 * section beans, and both presenters receive their parameters through the shared Constants.map,
 * which is cleared before every request.
 */
package com.mt.campusstation.ui.activity.attendance.student;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easemob.util.DensityUtil;
import com.facebook.stetho.common.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.bean.entity.GradeClassEntity;
import com.mt.campusstation.bean.entity.StuAttendanceModel;
import com.mt.campusstation.mvp.presenter.attendance.IStuAttendancePresenter;
import com.mt.campusstation.mvp.presenter.attendance.StuAttendancePresenterImp;
import com.mt.campusstation.mvp.presenter.gradeclass.IGradeClassPresenter;
import com.mt.campusstation.mvp.presenter.gradeclass.ImplGradeClassPresenter;
import com.mt.campusstation.mvp.view.IGradeClassView;
import com.mt.campusstation.mvp.view.IStuAttendanceView;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.ToolsUtils;
import com.mt.campusstation.utils.weight.OptionPopuwindow.OptionPopu;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 学生考勤界面
 */

public class MTOtherAttendanceActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener, IStuAttendanceView {
    /**
     * ButterKnife.bind in onCreate fills these fields through
     * MTOtherAttendanceActivity_ViewBinding, so every annotated field is null until then.
     */
    @BindView(R.id.id_topBar)
    TopBarViewWithLayout topBar;

    @BindView(R.id.id_option_class)
    LinearLayout classLayout;
    @BindView(R.id.id_tv_class_grade)
    TextView tv_class_grade;
    @BindView(R.id.id_tv_time)
    TextView tv_time;
    @BindView(R.id.count_stu)
    TextView countStu;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.tv_time4)
    TextView tvTime4;
    @BindView(R.id.tv_exception)
    TextView tvException;
    @BindView(R.id.tv_exception2)
    TextView tvException2;
    @BindView(R.id.tv_exception3)
    TextView tvException3;
    @BindView(R.id.tv_exception4)
    TextView tvException4;

    @BindView(R.id.todo)
    TextView todo;
    @BindView(R.id.todo2)
    TextView todo2;
    @BindView(R.id.todo3)
    TextView todo3;
    @BindView(R.id.todo4)
    TextView todo4;
    @BindView(R.id.show_all_student)
    TextView show_all_student;

    /**
     * Created on first use in setTime and then reused for every later pick.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Holds the selected day. The date label, the request date and the millisecond extras passed
     * to other screens are all derived from it.
     */
    private Calendar calendar;
    private OptionPopu popuwindow;
    /**
     * Holds the class whose attendance is shown. It stays null until the class list loads, and the
     * request and navigation methods check or depend on it.
     */
    private GradeClassEntity curClass;
    private IGradeClassPresenter iGradeClassPresenter;
    private IStuAttendancePresenter iStuAttendancePresenter;
    /**
     * Display pattern for the date label and the classAndDate extra, for example 5 March shows as
     * 03月05日 followed by the locale's weekday; requests use yyyy-MM-dd instead.
     */
    private String format = "MM月dd日EE";
    // 保存所有班级的数据
    private List<GradeClassEntity> beanList = new ArrayList<>();
    //一个班级、日期、每节课的考勤状态实体数据
    private StuAttendanceModel.JlBean swskBean, swxkBean, xwskBean, xwxkBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_other_attendance);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        // Binding must come before initView, which writes tv_time, and initListener must create
        // the presenters before getGradeClass uses one.
        ButterKnife.bind(this);
        initView();
        initListener();
        getGradeClass();
    }

    private void initView() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        tv_time.setText(ToolsUtils.formatDateToString(calendar.getTime(), format));
    }

    private void initListener() {
        topBar.setOnTopBarClickListener(this);
        // Class-list results go to the inner GradeClassListener, while attendance results come
        // back to this activity as its IStuAttendanceView.
        iGradeClassPresenter = new ImplGradeClassPresenter(this, new GradeClassListener());
        iStuAttendancePresenter = new StuAttendancePresenterImp(this, this);
    }

    @Override
    public void onClickLeftButton() {
        onBackPressed();
    }

    /**
     * The top bar's right button has no action on this screen.
     */
    @Override
    public void onClickRightButton() {

    }

    @OnClick(R.id.show_all_student)
    public void clickToAllStudentAttendance() {
        // Nothing is shown until a class has loaded.
        if (curClass == null) {
            return;
        }
        String classAndDate = curClass.getFullClassName() + " " + ToolsUtils.formatDateToString(calendar.getTime(), format);
        Bundle bundle = new Bundle();
        bundle.putString("classAndDate", classAndDate);
        bundle.putString("gradleId", curClass.getSchoolGradeID());
        bundle.putString("classId", curClass.getSchoolClassID());
        // The date is passed as the calendar's epoch milliseconds, not as a formatted string.
        bundle.putLong("KQData", calendar.getTime().getTime());
        SystemUtils.getInstance().showActivity(AllStudentAttendanceActivity.class, bundle, this);
    }

    @OnClick(R.id.id_option_class)
    void clickOptionClassGrade() {
        // With classes loaded, the picker popup opens. Otherwise the class list is requested
        // again, and its success callback reopens the popup if one was created earlier.
        if (beanList.size() > 0) {
            if (popuwindow == null) {
                // The popup is built once, on the first open with a non-empty list, and then
                // reused. It receives type as it stands at that moment.
                popuwindow = new OptionPopu(this, beanList, type);
                //点击班级Item之后的事件
                popuwindow.setPopuWindClick(new OptionPopu.OnPupuWindowClick() {
                    @Override
                    public void onpopuclick(int pos) {
                        // type holds the chosen class name and is compared with curClass below.
                        type = beanList.get(pos).getFullClassName();
                        tv_class_grade.setText(type);
                        popuwindow.dismiss();
                        //点击事件，只有点击的班级与初始不相等时才会进行下一步操作
                        if (curClass == null || !type.equals(curClass.getFullClassName())) {
                            curClass = beanList.get(pos);
                            requestStu();
                        }

                    }

                });
            }

            popuwindow.showAsDropDown(classLayout);
        } else {
            getGradeClass();
        }

    }

    /**
     * Name of the last class chosen in the popup. It starts empty and the class-list load does not
     * set it.
     */
    private String type = "";

    private void getGradeClass() {
        showProgressDialog();
        String uid = SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid", "");
        // Constants.map is a shared static map, so it is cleared before this call's parameters are
        // added; tag 1 marks the request.
        Constants.map.clear();
        Constants.map.put("action", "getTeacherClassData");
        Constants.map.put("uid", uid);
        iGradeClassPresenter.getGradeClass(Constants.map, 1);
    }

    @OnClick(R.id.id_option_time)
    void clickOptionTime() {
        setTime();
    }

    @TargetApi(Build.VERSION_CODES.N)
    public void setTime() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        if (datePickerDialog == null) {
            // No date-set listener is passed; the custom positive button below reads the picker
            // directly instead.
            datePickerDialog = new DatePickerDialog(this,null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            //设置确定按钮
            datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "完成", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DatePicker datePicker = datePickerDialog.getDatePicker();
                    int year = datePicker.getYear();
                    int month = datePicker.getMonth();
                    int date = datePicker.getDayOfMonth();
                    // DatePicker months are zero-based like Calendar's, so they pass straight
                    // through. For example, picking 5 March gives month 2 and moves the calendar
                    // to that day, keeping its time of day.
                    calendar.set(year, month, date);
                    tv_time.setText(ToolsUtils.formatDateToString(calendar.getTime(), format));
                    // A new date reloads attendance for the current class; requestStu does nothing
                    // while no class is loaded.
                    requestStu();
                }
            });
            //设置取消按钮
            datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel only logs, so the calendar and the label keep their values.
                    LogUtil.e("BUTTON_NEGATIVE~~");
                }
            });
        }
        datePickerDialog.show();
    }

    private void requestStu() {
        // No request is sent without a selected class.
        if (curClass != null) {
            SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid", "");
            Constants.map.clear();
            Constants.map.put("action", "BJXSCQ");
            Constants.map.put("SchoolGradeID", curClass.getSchoolGradeID());
            Constants.map.put("schoolClassID", curClass.getSchoolClassID());
            // The date goes to the server in yyyy-MM-dd form, unlike the display pattern held in
            // format.
            Constants.map.put("KQData", ToolsUtils.formatDateToString(calendar.getTime(), "yyyy-MM-dd"));
            // Tag 5 is the value that loadDataSuccess checks before calling updateView.
            iStuAttendancePresenter.getStuAttendanceInfo(Constants.map, 5);
            showProgressDialog();
        }

    }

    /**
     * Progress is handled by showProgressDialog and dismissProgressDialog, so these callbacks stay
     * empty.
     */
    @Override
    public void showProgress(int requestTag) {

    }

    @Override
    public void hideProgress(int requestTag) {

    }

    @Override
    public void loadDataSuccess(BaseBean<StuAttendanceModel> data, int requestTag) {
        // The dialog is dismissed before the tag check, so it closes whatever the tag is.
        dismissProgressDialog();
        //获取到一个班级当前日期对应的一个考勤数据实体类
        StuAttendanceModel stuAttendanceModel = data.getData();
        switch (requestTag) {
            case 5:
                updateView(stuAttendanceModel);
                break;
            default:
                break;
        }
    }


    private void updateView(StuAttendanceModel stuModel) {
        countStu.setText(ToolsUtils.formatStringWithColorSize(String.format(getResources().getString(R.string.class_ex_p), stuModel.getStudentCount()), ":", " ", "#1d8ae7", DensityUtil.sp2px(this, 18)));
        List<StuAttendanceModel.JlBean> jlBeanList = stuModel.getJl();
        swskBean = swxkBean = xwskBean = xwxkBean = null;
        tvTime.setText("");
        tvTime2.setText("");
        tvTime3.setText("");
        tvTime4.setText("");
        tvException.setVisibility(View.INVISIBLE);
        tvException2.setVisibility(View.INVISIBLE);
        tvException3.setVisibility(View.INVISIBLE);
        tvException4.setVisibility(View.INVISIBLE);
        // Each record goes to the row for its clock-in section. Values other than "1" to "4" are
        // ignored, and a repeated section overwrites the earlier bean and row.
        for (StuAttendanceModel.JlBean jlBean : jlBeanList) {
            if (jlBean.getClockInSection().equals("1")) {// 上午考勤上第一节
                swskBean = jlBean;  //得到班级上午第一节的实体数据
                totalView(jlBean, tvTime, tvException, todo);//给页面赋值
            }
            if (jlBean.getClockInSection().equals("2")) {// 上午考勤上第二节
                swxkBean = jlBean;  //得到班级上午第二节的实体数据
                totalView(jlBean, tvTime2, tvException2, todo2);//给页面赋值
            }
            if (jlBean.getClockInSection().equals("3")) {// 下午考勤上第一节
                xwskBean = jlBean;  //得到班级下午第一节的实体数据
                totalView(jlBean, tvTime3, tvException3, todo3);//给页面赋值
            }
            if (jlBean.getClockInSection().equals("4")) {// 下午考勤第二节
                xwxkBean = jlBean;  //得到班级下午第二节的实体数据
                totalView(jlBean, tvTime4, tvException4, todo4);//给页面赋值
            }
        }
    }


    /**
     * 显示一个节次的时间和异常人数，仅在数字处设置颜色
     */
    public void totalView(StuAttendanceModel.JlBean jlBean, TextView time, TextView exception, TextView todo) {
        //给测试节次的时间赋值
        time.setText(jlBean.getTime());
        Log.e("dev", "jlBeanList-->>" + jlBean.getTime());
        if (jlBean.getYccount() == 0) {// 没有学生异常，显示:正常
            exception.setVisibility(View.INVISIBLE);
            todo.setBackgroundResource(R.drawable.shape_stroke_gray);
            todo.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            // The button's original label is saved in its tag the first time it switches to 正常, so
            // a later exception state can restore it.
            if (todo.getTag() == null) {
                todo.setTag(todo.getText());
            }
            todo.setText("正常");
            todo.setEnabled(false);
        } else {// 有学生异常
            // Sections 1 and 3 report the count as late arrivals and sections 2 and 4 as early
            // leavers, both read from getCdcount. When that count is zero, only the exception
            // total is shown.
            if (jlBean.getClockInSection().equals("1") || jlBean.getClockInSection().equals("3")) {// 上午考勤上第一节、下午考勤第一节
                if (jlBean.getCdcount() != 0) { //有迟到的同学
                    // For example, yccount 3 and cdcount 2 fill the two placeholders of
                    // ex_p_str_cd in that order. The marker strings, colour and size are then
                    // passed to ToolsUtils.formatStringWithColorSize for styling.
                    String strZt = String.format(getResources().getString(R.string.ex_p_str_cd), jlBean.getYccount(), jlBean.getCdcount());
                    exception.setText(ToolsUtils.formatStringWithColorSize(strZt, "常", "人", "到", " ", "#FF5351",  DensityUtil.sp2px(this, 18)));
                } else {//没有迟到的
                    String strWd = String.format(getResources().getString(R.string.ex_p_str), jlBean.getYccount());
                    exception.setText(ToolsUtils.formatStringWithColorSize(strWd, "常", "人", "#FF5351",  DensityUtil.sp2px(this, 18)));
                }
            } else if (jlBean.getClockInSection().equals("2") || jlBean.getClockInSection().equals("4")) { //上午考勤上第二节、下午考勤第二节
                if (jlBean.getCdcount() != 0) {//有退的
                    String strZt = String.format(getResources().getString(R.string.ex_p_str_zt), jlBean.getYccount(), jlBean.getCdcount());
                    exception.setText(ToolsUtils.formatStringWithColorSize(strZt, "常", "人", "退", " ", "#FF5351",  DensityUtil.sp2px(this, 18)));
                } else {//没有退的
                    String strWd = String.format(getResources().getString(R.string.ex_p_str), jlBean.getYccount());
                    exception.setText(ToolsUtils.formatStringWithColorSize(strWd, "常", "人", "#FF5351",  DensityUtil.sp2px(this, 18)));
                }
            }
            exception.setVisibility(View.VISIBLE);
            todo.setBackgroundResource(R.drawable.shape_stroke_red);
            todo.setTextColor(ContextCompat.getColor(this, R.color.color_ff3a30));
            // Restores the label saved by the normal branch. If the row has never been normal, the
            // tag is null and the layout's own text stays.
            if (todo.getTag() != null) {
                todo.setText((CharSequence) todo.getTag());
            }
            // The button is enabled only when there are exceptions, so the detail screen can only
            // be opened then.
            todo.setEnabled(true);
        }
    }

    //to exception详情页面  XX异常XX人
    @OnClick(R.id.todo)
    public void swskTodo() {
        gotoActivity(swskBean);
    }

    //to exception详情页面  XX异常XX人
    @OnClick(R.id.todo2)
    public void swxkTodo() {
        gotoActivity(swxkBean);
    }

    //to exception详情页面  XX异常XX人
    @OnClick(R.id.todo3)
    public void xwskTodo() {
        gotoActivity(xwskBean);
    }

    //to exception详情页面  XX异常XX人
    @OnClick(R.id.todo4)
    public void xwxkTodo() {
        gotoActivity(xwxkBean);
    }

    /**
     * A null bean means that section was missing from the latest response, and the click then does
     * nothing. Any non-null bean was filled by a request that needed a non-null curClass.
     */
    public void gotoActivity(StuAttendanceModel.JlBean jlBean) {
        Log.e("dev", "jlBean--22>>>" + jlBean);
        if (jlBean != null) {
            String classAndDate = curClass.getFullClassName() + " " + ToolsUtils.formatDateToString(calendar.getTime(), format);
            // Header made of the section's text, its time and the exception count; for example, a
            // count of 3 ends with 异常3人.
            String timeAndPerson = jlBean.getText() + jlBean.getTime() + " 异常" + jlBean.getYccount() + "人";
            Bundle bundle = new Bundle();
            bundle.putString("classAndDate", classAndDate);
            bundle.putString("timeAndPerson", timeAndPerson);
            bundle.putString("gradleId", curClass.getSchoolGradeID());
            bundle.putString("classId", curClass.getSchoolClassID());
            bundle.putLong("KQData", calendar.getTime().getTime());
            bundle.putString("time", jlBean.getTime());
            // time and clockInSection tell the detail screen which section to show.
            bundle.putString("clockInSection", jlBean.getClockInSection());
            SystemUtils.getInstance().showActivity(MTExceptionDetailActivity.class, bundle, this);
        }
    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        dismissProgressDialog();
        // Errors show a fixed network message here, while loadDataFailure shows the server's
        // message.
        showToast("网络连接失败，请检查网络");

    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
        dismissProgressDialog();
        showToast(message);
        LogUtil.e("----------->>code=" + code + "-->>message=" + message);
    }

    /**
     * Receives the class-list results for the request sent by getGradeClass. Its progress
     * callbacks are empty like the activity's.
     */
    class GradeClassListener implements IGradeClassView {

        @Override
        public void showProgress(int requestTag) {

        }

        @Override
        public void hideProgress(int requestTag) {

        }


        @Override
        public void loadDataSuccess(GradeClassEntity data, int requestTag) {
            dismissProgressDialog();
            // The payload is passed through Gson as JSON to get a typed List<GradeClassEntity>
            // from whatever data.getData() returns.
            Gson gson = new Gson();
            String json = gson.toJson(data.getData());
            Type userType = new TypeToken<List<GradeClassEntity>>() {}.getType();
            ArrayList<GradeClassEntity> list = gson.fromJson(json, userType);
            // The contents are replaced in place, so beanList stays the same object that was
            // passed to OptionPopu.
            beanList.clear();
            beanList.addAll(list);
            if (beanList.size() > 0) {
                // Every successful load makes the first class current and requests its attendance;
                // with an empty list, curClass keeps its earlier value.
                curClass = beanList.get(0);
                tv_class_grade.setText(curClass.getFullClassName());
            }
            requestStu();
            // Reopens the popup if it already exists, as after a retry from clickOptionClassGrade.
            if (popuwindow != null) {
                popuwindow.showAsDropDown(classLayout);
            }
        }

        @Override
        public void loadDataError(Throwable e, int requestTag) {
            dismissProgressDialog();
            showToast("加载失败");
        }

        @Override
        public void loadDataFailure(String code, String message, int requestTag) {
            dismissProgressDialog();
            showToast(message);
            LogUtil.e("----------->>code=" + code + "-->>message=" + message);
        }
    }
}
