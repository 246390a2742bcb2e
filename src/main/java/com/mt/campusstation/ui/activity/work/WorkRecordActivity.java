/*
 * Shows a teacher's homework records in a pull-to-refresh list, filtered by the chosen class and
 * assigning date, and lets them open a record's completion screen or the submit screen. onCreate
 * binds the views, and initView wires the presenter and listeners. getData writes every request
 * parameter into the shared Constants.map and hands it to WorkPresenter, which reports back
 * through the WorkView callbacks. loadDataSuccess fills mList and rebuilds the class lists that
 * the selector popup reads. The paging state (isMore, pageIndex) and the filters (classID,
 * dateTime) live in fields, so every reload path reuses the current filters.
 */
package com.mt.campusstation.ui.activity.work;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.stetho.common.LogUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.ClassData;
import com.mt.campusstation.bean.WorkListEntity;
import com.mt.campusstation.mvp.presenter.work.WorkPresenter;
import com.mt.campusstation.mvp.view.WorkView;
import com.mt.campusstation.ui.adapter.WorkRecordListAdapter;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.ToolsUtils;
import com.mt.campusstation.utils.view.ExceptionView;
import com.mt.campusstation.utils.weight.OptionPopuwindow.OptionPopu1;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 作业记录
 */
public class WorkRecordActivity extends BaseActivity implements View.OnClickListener, TopBarViewWithLayout.onTopBarClickListener, WorkView {
    /**
     * Shown in place of the list when the loaded list is empty or a request fails.
     */
    @BindView(R.id.null_layout)
    ExceptionView null_layout;
    @BindView(R.id.workrecord_top)
    TopBarViewWithLayout workrecord_top;
    @BindView(R.id.lv_work_record)
    PullToRefreshListView lv_work_record;
    /**
     * Built once over mList, so mList must be changed in place and never reassigned, or the list
     * stops updating.
     */
    WorkRecordListAdapter workdataAdapter;
    @BindView(R.id.fl_select_subject)
    LinearLayout fl_select_subject;
    @BindView(R.id.fl_select_time)
    FrameLayout fl_select_time;
    @BindView(R.id.tv_record_subject)
    TextView mSubject;
    @BindView(R.id.tv_record_time)
    TextView tv_record_time;

    Calendar calendar;
    private DatePickerDialog datePickerDialog;
    /**
     * Cleared only on a first-page load; later pages are appended to it.
     */
    private List<WorkListEntity.WorkData> mList = new ArrayList<>();//作业记录数据
    private List<ClassData> mclassData;//班级及学科数据

    private MyFileClassAdapter mMyFileClassAdapter;
    /**
     * One entry per distinct class name, rebuilt in place on each successful load; the class popup
     * reads it.
     */
    private List<ClassData> mfileClassData = new ArrayList<>();
    private OptionPopu1 popuwindow;//选择班级的弹窗
    /**
     * Passed to WorkRecordListAdapter and read by MyFileClassAdapter to choose between the class
     * list and subData.
     */
    int state = 0;//0代表班级  1代表学科
    private List<WorkListEntity.SubjectData> subData;
    private ClassData curClass;//当前显示班级的数据（或者学科名）
    /**
     * Empty until a class is picked, and sent unchanged as schoolClassID.
     */
    private String classID = "";//所选班级

    private String dateTime = "";//选择时间
    /**
     * Set by getData so the success callback knows whether to append to mList or replace it.
     */
    private boolean isMore = false;//是否是加载更多
    /**
     * Two-digit year, month and day, so a pick of day 5 in month index 2 renders as yy-03-05.
     */
    private String format = "yy-MM-dd";
    /**
     * One-based page number that getData advances on load-more and resets to 1 otherwise.
     */
    private int pageIndex = 1;
    private String type = "";//所选班级名

    private WorkPresenter workPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_record);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        // Must run before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
        getData(false, dateTime, classID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 with the current filters each time the screen returns, for example after
        // the submit or completion screen closes.
        isMore = false;
        pageIndex = 1;
        getData(isMore, dateTime, classID);
    }

    private void initView() {
        workPresenter = new WorkPresenter(this, this);
        workrecord_top.setLeftImageRecource(R.drawable.back_icon);//设置顶部导航栏的左图片
        workrecord_top.setOnTopBarClickListener(this);//设置顶部导航栏的响应监听事件
        workrecord_top.setrightLayoutShow(true);
        workrecord_top.setRightText("发布作业");

        mclassData = new ArrayList<>();
        subData = new ArrayList<>();

        fl_select_subject.setOnClickListener(this);
        fl_select_time.setOnClickListener(this);
        calendar = Calendar.getInstance();
        // BOTH enables pull-down to refresh and pull-up to load the next page.
        lv_work_record.setMode(PullToRefreshBase.Mode.BOTH);
        mSubject.setText("请选择班级");
        lv_work_record.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stays null when no class entry matches, and the completion screen then receives
                // a null classData extra.
                ClassData classData = null;
                // Subtracts one for the header row that the pull-to-refresh list inserts at
                // position 0.
                String classFullName = mList.get(position - 1).getClassFullName();
                for (int i = 0; i < mclassData.size(); i++) {//根据className和subJectName
                    if (!TextUtils.isEmpty(mclassData.get(i).getClassName()) && !TextUtils.isEmpty(mclassData.get(i).getSubjectName())) {
                        // Takes the first entry whose class name and subject name both occur in
                        // the full name, so "Class 2 Math" matches the entry ("Class 2", "Math").
                        if (classFullName.contains(mclassData.get(i).getClassName()) && classFullName.contains(mclassData.get(i).getSubjectName())) {
                            classData = mclassData.get(i);
                            break;
                        }
                    }
                }
                Intent intent = new Intent(WorkRecordActivity.this, MTWorkCompleteActivity.class);
                intent.putExtra("classData", classData);//完成情况中的班级数据
                intent.putExtra("className", mList.get(position - 1).getClassFullName());//完成情况中的班级全名
                intent.putExtra("schoolId", mList.get(position - 1).getSchoolWorkInfoID());//作业信息ID
                intent.putExtra("class", (Serializable) mclassData);//该用户对应的班级及学科数据
                startActivity(intent);
            }
        });
        lv_work_record.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isMore = false;
                pageIndex = 1;
                getData(isMore, dateTime, classID);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isMore = true;
                // getData increments pageIndex, so a first pull-up after page 1 requests page 2.
                getData(isMore, dateTime, classID);
            }
        });
        workdataAdapter = new WorkRecordListAdapter(this, mList, state);
        lv_work_record.setAdapter(workdataAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_select_subject://选所有的班级或者所有的学科
                // Does nothing until a load has produced at least one class.
                if (mfileClassData.size() > 0) {
                    // The popup is created once over mfileClassData, which loadDataSuccess refills
                    // in place rather than replacing.
                    if (popuwindow == null) {
                        popuwindow = new OptionPopu1(this, mfileClassData, type);
                        popuwindow.setPopuWindClick(new OptionPopu1.OnPupuWindowClick() {
                            @Override
                            public void onpopuclick(int value) {
                                type = mfileClassData.get(value).getClassName();
                                mSubject.setText(type);
                                popuwindow.dismiss();
                                // Keeps curClass unless the picked name differs from it.
                                if (curClass == null || !type.equals(curClass.getClassName())) { //若没有点击显示的名字
                                    curClass = mfileClassData.get(value);
                                }
                                if (mfileClassData.size() > 0) {
                                    classID = mfileClassData.get(value).getSchoolClassID();
                                    // A new class filter always restarts from page 1, keeping
                                    // dateTime.
                                    getData(false, dateTime, classID);
                                    popuwindow.dismiss();
                                }
                            }
                        });
                    }
                    popuwindow.showAsDropDown(fl_select_subject);
                }
                break;
            case R.id.fl_select_time:
                setTime();
                break;
            default:
                break;
        }
    }

    /**
     * 获取作业记录及班级数据
     */
    private void getData(boolean isMore, String time, String select) {
        // Stores the flag in the field because loadDataSuccess reads it later; for example, page 1
        // becomes 2 on load-more and returns to 1 on refresh.
        this.isMore = isMore;
        if (isMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        // Constants.map is a shared static map, so it is cleared and fully rebuilt before each
        // request.
        Constants.map.clear();
        Constants.map.put("action", "teacherGetSchoolWorkData");
        Constants.map.put("uid", SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid"));
        Constants.map.put("pageSize", "20");
        Constants.map.put("pageIndex", pageIndex + "");
        Constants.map.put("assigningDate", time);
        Constants.map.put("schoolClassID", select);
        workPresenter.getWorkData(Constants.map, 20);
    }

    private void setTime() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        if (datePickerDialog == null) {
            // The dialog is created once, starting at the calendar's date; the null listener is
            // unused because the positive button reads the picker itself.
            datePickerDialog = new DatePickerDialog(this, null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "完成",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DatePicker datePicker = datePickerDialog.getDatePicker();
                            int year = datePicker.getYear();
                            int month = datePicker.getMonth();
                            int day = datePicker.getDayOfMonth();
                            // DatePicker and Calendar both count months from zero, so the values
                            // pass straight through.
                            calendar.set(year, month, day);
                            tv_record_time.setText(ToolsUtils.formatDateToString(calendar.getTime(), format));
                            // Stores the chosen date as the filter, then reloads page 1 with the
                            // current class.
                            dateTime = ToolsUtils.formatDateToString(calendar.getTime(), format);//记录当前所选时间
                            getData(false, dateTime, classID);
                        }
                    });
            datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling only logs, so dateTime and the list stay as they were.
                            LogUtil.e("BUTTON_NEGATIVE~~");
                        }
                    });
        }
        datePickerDialog.show();
    }


    @Override
    public void onClickLeftButton() {
        SystemUtils.getInstance().finishActivity(this);
    }

    @Override
    public void onClickRightButton() {
        // The submit screen needs the class and subject list, so it opens only after a load has
        // returned at least one class.
        if (mclassData.size() != 0) {
            Intent i = new Intent(this, SubmitWorkActivity.class);
            i.putExtra("class", (Serializable) mclassData);
            startActivityForResult(i, 0);
        } else {
            Toast.makeText(this, "您还没有任课班级", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProgress(int requestTag) {
        showProgressDialog();
    }

    @Override
    public void hideProgress(int requestTag) {
        dismissProgressDialog();
    }

    /*作业记录加载数据成功*/
    @Override
    public void loadDataSuccess(BaseOneModel<WorkListEntity> data, int requestTag) {
        // Stops the refresh indicator before any data handling, including when data is null.
        lv_work_record.onRefreshComplete();
        if (data != null) {
            mfileClassData.clear();
            // Replaces the class list with the response's list; the selector list then keeps the
            // first entry per class name, so (A,Math), (A,English), (B,Math) yields A with Math
            // and B.
            mclassData = data.getData().getClassData();
            if (mclassData.size() > 0) {//加载按班级名去重后的班级数据
                List<String> classList = new ArrayList<>();
                if (mclassData.size() > 0) {
                    for (int i = 0; i < mclassData.size(); i++) {
                        if (!classList.contains(mclassData.get(i).getClassName())) {
                            classList.add(mclassData.get(i).getClassName());
                            mfileClassData.add(mclassData.get(i));
                        }
                    }
                }
                mMyFileClassAdapter = new MyFileClassAdapter();
            }

            // Only a first-page load clears the records; load-more appends the new page.
            if (!isMore) {
                mList.clear();
            }
            mList.addAll(data.getData().getWorkData());
            workdataAdapter.notifyDataSetChanged();
            // Toggles between the empty view and the list from the total record count, not from
            // the new page alone.
            if (mList.size() < 1) {//如果加载的列表为空状态页面显示
                null_layout.setVisibility(View.VISIBLE);
                lv_work_record.setVisibility(View.GONE);
            } else {
                null_layout.setVisibility(View.GONE);
                lv_work_record.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        dismissProgressDialog();
        lv_work_record.onRefreshComplete();
        // Any error hides the list, including records already loaded on earlier pages.
        null_layout.setVisibility(View.VISIBLE);
        lv_work_record.setVisibility(View.GONE);
    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
        dismissProgressDialog();
        // Shows the failure message returned with the response, then shows the empty view as on
        // error.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        lv_work_record.onRefreshComplete();
        null_layout.setVisibility(View.VISIBLE);
        lv_work_record.setVisibility(View.GONE);
    }

    /**
     * Serves either the class names or the subject names from the same rows, depending on state.
     */
    class MyFileClassAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            return state == 0 ? mfileClassData.size() : subData.size();
        }

        @Override
        public Object getItem(int position) {
            return state == 0 ? mfileClassData.get(position) : subData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when no recycled view is given, and keeps its TextView in a
            // MyHolder tag for reuse.
            MyHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(WorkRecordActivity.this, R.layout.poup_item_tv, null);
                holder = new MyHolder();
                holder.tv = (TextView) convertView.findViewById(R.id.tv_guanx);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            if (state == 0) {
                holder.tv.setText(mfileClassData.get(position).getClassName());
            } else {
                holder.tv.setText(subData.get(position).getSubjectName());
            }
            return convertView;
        }
    }

    class MyHolder {
        TextView tv;
    }
}
