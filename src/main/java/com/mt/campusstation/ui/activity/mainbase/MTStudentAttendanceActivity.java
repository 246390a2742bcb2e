/*
 * Shows, for one of the teacher's classes and one chosen day, each student's clock-in record in a
 * four-column grid, and on a tap opens a dialog with that student's detail and buttons to text or
 * call a parent. onCreate binds the views, builds two presenters and the adapter, then loads the
 * teacher's classes. GradeClassListener selects the first class and calls requestStu; picking
 * another class in the popup or a day in the date picker also calls requestStu. Student results
 * come back to loadDataSuccess, told apart by request tag: 5 for the whole class, 6 for one
 * student. Every request fills the shared static Constants.map after clearing it, so keys from one
 * request are not sent with the next.
 */
package com.mt.campusstation.ui.activity.mainbase;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.stetho.common.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.StudentInfoEntity;
import com.mt.campusstation.bean.entity.GradeClassEntity;
import com.mt.campusstation.interfaces.OnItemClickListener;
import com.mt.campusstation.mvp.presenter.gradeclass.IGradeClassPresenter;
import com.mt.campusstation.mvp.presenter.gradeclass.ImplGradeClassPresenter;
import com.mt.campusstation.mvp.presenter.student.IStudentSignPresenter;
import com.mt.campusstation.mvp.presenter.student.ImplStudentSignPresenter;
import com.mt.campusstation.mvp.view.IGradeClassView;
import com.mt.campusstation.ui.adapter.StudentAttendanceAdapter;
import com.mt.campusstation.ui.dialog.StuAttenDialog;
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
 * Receives the student sign presenter's results through IBaseView<BaseBean>, while class-list
 * results go to the inner GradeClassListener, so the two kinds of response never share a handler.
 */
public class MTStudentAttendanceActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener, OnItemClickListener, IBaseView<BaseBean> {
    @BindView(R.id.id_topBar)
    TopBarViewWithLayout topBar;
    @BindView(R.id.id_option_class)
    LinearLayout classLayout;
    @BindView(R.id.id_tv_class_grade)
    TextView tv_class_grade;
    @BindView(R.id.id_tv_time)
    TextView tv_time;
    @BindView(R.id.id_stu_recycler)
    RecyclerView recyclerView;

    private final String DEFAULT_UID = "43E49C27EDFE43DEA6C2A891AFD7110D";
    /**
     * Built on the first class-selection tap once classes have loaded, then reused on later taps.
     */
    private OptionPopu popuwindow;

    private IGradeClassPresenter iGradeClassPresenter;
    /**
     * Student last tapped in the grid; its name labels the detail dialog when the tag 6 response
     * arrives.
     */
    private StudentInfoEntity clockEntity;
    private StuAttenDialog dialog;
    private DatePickerDialog datePickerDialog;
    /**
     * The selected day, shown with the display pattern below and sent in requests as "yyyy-MM-dd";
     * it keeps the time of day it was created with.
     */
    private Calendar calendar;
    private String format = "MM月dd日";
    private List<GradeClassEntity> beanList = new ArrayList<>();
    /**
     * Backing list of the grid adapter; it is cleared and refilled in place, then the adapter is
     * notified, rather than being replaced.
     */
    private List<StudentInfoEntity> entities = new ArrayList<>();
    private StudentAttendanceAdapter adapter;
    /**
     * Full name of the class last picked in the popup; stays empty until the first pick, even
     * after a class is auto-selected on load.
     */
    private String type = "";
    /**
     * Class whose attendance is shown; null until the class list loads with at least one entry,
     * and requestStu does nothing while it is null.
     */
    private GradeClassEntity curClass;

    private IStudentSignPresenter iStudentSignPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_attendance);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        // Binding must come before initView, which writes to tv_time, and initListener must create
        // the presenters before getGradeClass uses iGradeClassPresenter.
        ButterKnife.bind(this);
        initView();
        initListener();
        getGradeClass();
    }

    private void initView() {
        // Starts at the current day, so the first grid load asks for today.
        if (calendar == null)
            calendar = Calendar.getInstance();
        tv_time.setText(ToolsUtils.formatDateToString(calendar.getTime(), format));
    }

    private void initListener() {
        topBar.setOnTopBarClickListener(this);
        iGradeClassPresenter = new ImplGradeClassPresenter(this, new GradeClassListener());
        iStudentSignPresenter = new ImplStudentSignPresenter(this, this);
        // Four students per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new StudentAttendanceAdapter(this, entities);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClickLeftButton() {
        onBackPressed();
    }

    @Override
    public void onClickRightButton() {

    }

    @OnClick(R.id.id_option_class)
    void clickOptionClassGrade() {
        // An empty list means classes never loaded or loaded empty, so the tap retries the load
        // instead of opening the popup.
        if (beanList.size() > 0) {
            if (popuwindow == null) {
                popuwindow = new OptionPopu(this, beanList, type);
                popuwindow.setPopuWindClick(new OptionPopu.OnPupuWindowClick() {
                    @Override
                    public void onpopuclick(int value) {
                        type = beanList.get(value).getFullClassName();
                        tv_class_grade.setText(type);
                        popuwindow.dismiss();
                        // Refetches only when a different class is chosen. Because type starts
                        // empty, after the auto-selected first class is loaded, picking that same
                        // first class compares equal to curClass and sends no request.
                        if (curClass == null || !type.equals(curClass.getFullClassName())) {
                            curClass = beanList.get(value);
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
     * Loads the classes of the logged-in user, whose id is read from shared preferences with "" as
     * the default; the result goes to GradeClassListener under tag 1.
     */
    private void getGradeClass() {
        showProgressDialog();
        String uid = SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid", "");
        LogUtil.e("------->> uid=" + uid);
        Constants.map.clear();
        Constants.map.put("action", "getTeacherClassData");
        Constants.map.put("uid", uid);
        iGradeClassPresenter.getGradeClass(Constants.map, 1);
    }

    /**
     * Sends the tapped student's ID under the "uid" key, with no "action" key, together with the
     * same day the grid shows.
     */
    private void requestSign(String studentInfoID) {
        showProgressDialog();
        Constants.map.clear();
        Constants.map.put("uid", studentInfoID);
        Constants.map.put("day", ToolsUtils.formatDateToString(calendar.getTime(), "yyyy-MM-dd"));
        // request tag 6: clock-in detail of a single student
        iStudentSignPresenter.getStudentClockinDetail(Constants.map, 6);
        LogUtil.e("---------------studentInfoID==" + studentInfoID);
    }

    @OnClick(R.id.id_option_time)
    void clickOptionTime() {
        setTime();
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.item_tv_stu:
                clockEntity = entities.get(position);
                requestSign(clockEntity.getStudentInfoID());
                break;
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

    /**
     * The dialog is created once with the calendar's date and no date-set listener, so the picked
     * date is read only by the custom positive button; reopening it keeps the last picked value.
     */
    @TargetApi(24)
    public void setTime() {
        if (calendar == null)
            calendar = Calendar.getInstance();
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(this, null, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "完成", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DatePicker datePicker = datePickerDialog.getDatePicker();
                    int year = datePicker.getYear();
                    int month = datePicker.getMonth();
                    int day = datePicker.getDayOfMonth();
                    // DatePicker months are zero-based like Calendar's, so they pass straight
                    // through; the time of day in calendar is left unchanged.
                    calendar.set(year, month, day);
                    tv_time.setText(ToolsUtils.formatDateToString(calendar.getTime(), format));
                    // Reloads the grid even when the same day is picked again.
                    requestStu();
                }
            });
            datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling leaves calendar and the grid as they were.
                    LogUtil.e("BUTTON_NEGATIVE~~");
                }
            });
        }
        datePickerDialog.show();
    }

    @Override
    public void showProgress(int requestTag) {

    }

    @Override
    public void hideProgress(int requestTag) {

    }

    @Override
    public void loadDataSuccess(BaseBean data, int requestTag) {
        dismissProgressDialog();
        Gson gson = new Gson();
        String json = gson.toJson(data.getData());
        switch (requestTag) {
            // Whole-class clock-in list from requestStu: it replaces the grid's contents.
            case 5:
                Type userType = new TypeToken<List<StudentInfoEntity>>() {
                }.getType();
                ArrayList<StudentInfoEntity> datas = gson.fromJson(json, userType);
                entities.clear();
                entities.addAll(datas);
                adapter.notifyDataSetChanged();
                break;
            // Single-student detail from requestSign. The dialog is reused, but its listener is
            // replaced on each response so the buttons act on the latest details.
            case 6:
                Type userType1 = new TypeToken<List<StudentInfoEntity>>() {
                }.getType();
                final ArrayList<StudentInfoEntity> details = gson.fromJson(json, userType1);
                if (dialog == null)
                    dialog = new StuAttenDialog(this);
                dialog.setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the first detail entry's parent phone is used; with no entries or a
                        // blank number, both buttons show a toast instead.
                        if (details.size() < 1) {
                            SystemUtils.getInstance().showShortToast(MTStudentAttendanceActivity.this, "未取得号码");
                        } else {
                            final StudentInfoEntity entity = details.get(0);
                            if (TextUtils.isEmpty(entity.getParentTel())) {
                                SystemUtils.getInstance().showShortToast(MTStudentAttendanceActivity.this, "未取得号码");
                            } else {
                                switch (view.getId()) {
                                    case R.id.dialog_msg:
                                        sendMessageShowDialog("联系家长", entity.getParentTel());
                                        break;
                                    case R.id.dialog_phone:
                                        dialShowDialog("联系家长", entity.getParentTel());
                                        break;
                                }
                            }
                        }
                    }
                });
                // clockEntity was set in onItemClick just before the request, so the dialog shows
                // the tapped student's name.
                dialog.setEntities(clockEntity.getName(), details);
                break;
        }
    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        dismissProgressDialog();
        showToast("网络连接失败，请检查网络");
    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
        dismissProgressDialog();
        showToast(message);
        LogUtil.e("----------->>code=" + code + "-->>message=" + message);
    }

    /**
     * Handles the getTeacherClassData response from iGradeClassPresenter.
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
            Gson gson = new Gson();
            String json = gson.toJson(data.getData());
            Type userType = new TypeToken<List<GradeClassEntity>>() {
            }.getType();
            ArrayList<GradeClassEntity> list = gson.fromJson(json, userType);
            beanList.clear();
            beanList.addAll(list);
            // When the new list is empty, curClass keeps its previous value, and if it is still
            // null the requestStu call below does nothing.
            if (beanList.size() > 0) {
                curClass = beanList.get(0);
                tv_class_grade.setText(curClass.getFullClassName());
            }
            requestStu();
            // Reopens the popup only if it was built during an earlier load; after a first-time
            // load the user taps again to open it.
            if (popuwindow!=null)
                popuwindow.showAsDropDown(classLayout);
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

    /**
     * Requests the clock-in list of curClass for the calendar day under tag 5; loadDataSuccess
     * then refills the grid.
     */
    private void requestStu() {
        if (curClass != null) {
            String uid = SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid", "");
            LogUtil.e("------->> uid=" + uid);
            Constants.map.clear();
            Constants.map.put("action", "getClassClockData");
            Constants.map.put("uid", uid);
            Constants.map.put("schoolClassID", curClass.getSchoolClassID());
            Constants.map.put("daytime", ToolsUtils.formatDateToString(calendar.getTime(), "yyyy-MM-dd"));
            // request tag 5: clock-in list of the whole class
            iStudentSignPresenter.getClassClockData(Constants.map, 5);
            showProgressDialog();
            LogUtil.e("------>>>>action=getClassClockData&uid=" + uid + "&schoolClassID=" + curClass.getSchoolClassID() + "&daytime" + ToolsUtils.formatDateToString(calendar.getTime(), "yyyy-MM-dd"));
        }
    }
}
