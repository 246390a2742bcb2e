/*
 * Lists the students with abnormal attendance for one class, day and clock-in section, and lets a
 * teacher view a student's clock-in state and change its result. initView reads the intent extras,
 * initDate requests the list with tag 1, and initListener builds the RecyclerView with a header
 * showing class time and counts. Tapping a row stores that row and requests the student's state
 * with tag 2. The dialog filled from that response offers texting or calling a parent and picking
 * a new result, which is sent with tag 3. One listener handles all three responses by tag, and a
 * tag 3 success reloads the list.
 */
package com.mt.campusstation.ui.activity.attendance.student;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easemob.util.DensityUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.StudentInfoEntity;
import com.mt.campusstation.bean.entity.StuAttendanceState;
import com.mt.campusstation.bean.entity.StuExceptionModel;
import com.mt.campusstation.interfaces.OnItemClickListener;
import com.mt.campusstation.mvp.presenter.attendance.IStuExceptionPresenter;
import com.mt.campusstation.mvp.presenter.attendance.StuExceptionPresenterImp;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.ToolsUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/***
 * 学生考勤异常
 */
public class MTExceptionDetailActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener, OnItemClickListener {
    @BindView(R.id.id_topBar)
    TopBarViewWithLayout topBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initListener over the initially empty stuExceptionList; each tag 1 response gives
     * it the new list through updateData.
     */
    private MyExceptionAdapter adapter;
    //全部出入校人员名单
    private List<String> stuPersonList = new ArrayList<>();
    //当前出入校人员名单
    private List<String> intoList = new ArrayList<>();
    private List<StudentInfoEntity> details = new ArrayList<>();// 学生列表信息
    private String classTime;
    private String tv_ex_p;
    //存放触摸的条目实体
    private StuExceptionModel.YCListBean ycListBean;

    private IStuExceptionPresenter iStuExceptionPresenter;
    /**
     * Created on the first tag 2 response and reused afterwards; its listeners are replaced on
     * every tag 2 response so that they capture the latest state.
     */
    private OtherStuAttenDialog dialog;
    private String gradleId;
    private String classId;
    private String kqData;//上课日期(yyyy-MM-dd)
    private String clockInSection;//打卡时段
    private String schId;//学校
    /**
     * The date part of KQData plus a space and the time extra, giving a value shaped like
     * yyyy-MM-dd 08:00; it is sent as SectionTime in tag 2 and tag 3 requests.
     */
    private String kqDataTime;//上课日期(yyyy-MM-dd 时间:08:00)

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_exception_layout);
        //改变状态栏颜色
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);
        // initView must run first, because initDate sends the ids and dates read there and
        // initListener puts classTime and tv_ex_p into the header.
        initView();
        initDate();
        initListener();
    }

    private void initView() {
        // Read from shared preferences before the extras check, so schId is set even when no
        // extras arrive.
        schId = SharePrefenceUtils.readString(this, "sp_user_info", "sp_schoolinfoid");
        if (getIntent().getExtras() != null) {
            classTime = getIntent().getExtras().getString("classAndDate");
            //给正常多少人多少加颜色
            tv_ex_p = ToolsUtils.formatStringWithColorSize(getIntent().getExtras().getString("timeAndPerson"),
                    "常", "人", "#FF5351", DensityUtil.sp2px(this, 18)).toString();
            gradleId = getIntent().getExtras().getString("gradleId");
            classId = getIntent().getExtras().getString("classId");
            // kqData and kqDataTime both come from the same KQData millisecond value; a missing
            // key reads as 0L.
            kqData = ToolsUtils.formatDateToString(new Date(getIntent().getExtras().getLong("KQData")), "yyyy-MM-dd");
            kqDataTime = ToolsUtils.formatDateToString(new Date(getIntent().getExtras().getLong("KQData")), "yyyy-MM-dd") + " " + getIntent().getExtras().getString("time");
            clockInSection = getIntent().getExtras().getString("clockInSection");
            Log.e("hcc", "kqDataTime-->>" + kqDataTime);
        }
    }

    /**
     * Also runs again after a successful tag 3 update, building a new presenter and requesting the
     * list again with the same parameters.
     */
    private void initDate() {

        iStuExceptionPresenter = new StuExceptionPresenterImp(this, new StuExceptionListener());
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "BJXSCQList");
        map.put("SchoolGradeID", gradleId);
        map.put("SchoolClassID", classId);
        map.put("KQData", kqData);
        map.put("ClockInSection", clockInSection);
        iStuExceptionPresenter.getStuExceptionInfo(map, 1);

    }

    private void initListener() {
        topBar.setOnTopBarClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // stuExceptionList is already a non-null empty list here, because field initializers run
        // before onCreate wherever the field is declared.
        adapter = new MyExceptionAdapter(this, stuExceptionList);
        // Inflated with the RecyclerView as parent but not attached, so the header's XML layout
        // params are kept and the adapter decides where to place it.
        View header = LayoutInflater.from(this).inflate(R.layout.student_exception_headlayout, recyclerView, false);
        TextView mclassTime = (TextView) header.findViewById(R.id.class_time);
        //老师考勤时间
        mclassTime.setText(classTime);
        TextView mtv_ex_p = (TextView) header.findViewById(R.id.tv_ex_p);
        //考勤人数
        mtv_ex_p.setText(tv_ex_p);
        adapter.setHeaderView(header);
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

    @Override
    public void onItemClick(View view, int position) {
        // The position is used as an index into stuExceptionList, the same list reference last
        // passed to the adapter.
        ycListBean = stuExceptionList.get(position);
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "GetClockResultDict");
        map.put("SchoolInfoID", schId);
        map.put("StudentXuehao", ycListBean.getStudentXuehao());
        map.put("Xm", ycListBean.getStudentName());
        map.put("ClockInSection", clockInSection);
        map.put("SectionTime", kqDataTime);
        // Tag 2 sends the reply to the dialog-building branch of StuExceptionListener.
        iStuExceptionPresenter.getStuAttendanceState(map, 2);
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    /*********    数据异常的数据源    ***********/
    private List<StuExceptionModel.YCListBean> stuExceptionList = new ArrayList<>();


    class StuExceptionListener implements IBaseView<BaseBean> {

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
            // The raw BaseBean yields an untyped data value, so it is written back to JSON and
            // parsed into the type the tag calls for: StuExceptionModel for 1, StuAttendanceState
            // for 2, nothing for 3.
            if (data != null) {
                Gson gson = new Gson();
                String json = gson.toJson(data.getData());
                switch (requestTag) {
                    case 1:
                        Type userType = new TypeToken<StuExceptionModel>() {
                        }.getType();
                        StuExceptionModel datas = gson.fromJson(json, userType);
                        // The field is replaced rather than filled, so onItemClick indexes the new
                        // list.
                        stuExceptionList = datas.getYCList();
                        adapter.updateData(stuExceptionList);
                        break;
                    case 2:
                        Type userType1 = new TypeToken<StuAttendanceState>() {
                        }.getType();
                        StuAttendanceState stuState = gson.fromJson(json, userType1);
                        if (dialog == null)
                            dialog = new OtherStuAttenDialog(MTExceptionDetailActivity.this);
                        dialog.setListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A null phone and an empty phone show the same toast; the message
                                // and dial buttons act only when a non-empty phone is present.
                                if (stuState.getPhone() == null) {
                                    SystemUtils.getInstance().showShortToast(MTExceptionDetailActivity.this, "未取得号码");
                                } else if (TextUtils.isEmpty(stuState.getPhone())) {
                                    SystemUtils.getInstance().showShortToast(MTExceptionDetailActivity.this, "未取得号码");
                                } else {
                                    // Only the message and phone button ids are handled; clicks on
                                    // any other view do nothing.
                                    switch (v.getId()) {
                                        case R.id.dialog_msg:
                                            sendMessageShowDialog("联系家长", stuState.getPhone());
                                            break;
                                        case R.id.dialog_phone:
                                            dialShowDialog("联系家长", stuState.getPhone());
                                            break;
                                    }
                                }
                            }
                        });
                        dialog.setEntities(stuState.getXm(), stuState.getPhone(), stuState.getList());
                        // Picking a result sends the row stored in ycListBean together with the
                        // chosen ClockResult as ProcessResult, using tag 3.
                        dialog.setSelectItemListener(new OtherStuAttenDialog.SelectItemListener() {
                            @Override
                            public void onSelectItem(StuAttendanceState.ListBean listBean) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("action", "UpdateStudentClockInDataGet");
                                map.put("StudentXuehao", ycListBean.getStudentXuehao());
                                map.put("ClockInSection", clockInSection);
                                map.put("Xm", ycListBean.getStudentName());
                                map.put("ProcessResult", listBean.getClockResult());
                                map.put("SchoolInfoID", schId);
                                map.put("SectionTime", kqDataTime);
                                iStuExceptionPresenter.getStuUpLoadState(map, 3);
                            }
                        });
                        break;
                    case 3:
                        // dialog is non-null here because a tag 3 request is only sent from the
                        // select listener set up in the tag 2 branch.
                        dialog.dismiss();
                        //更新数据
                        initDate();
                        break;
                }
            }
        }

        @Override
        public void loadDataError(Throwable e, int requestTag) {
            // Shows a fixed load-failed text whatever the request tag or error, while
            // loadDataFailure shows the message text passed in.
            Toast.makeText(MTExceptionDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void loadDataFailure(String code, String message, int requestTag) {
            Toast.makeText(MTExceptionDetailActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }
}
