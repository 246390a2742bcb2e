/*
 * An activity that lists score batches for the current teacher and lets the list be filtered by
 * class. initView reads the subject list from preferences and builds the class options: a "全部"
 * entry first, then one entry per subject. It then requests every batch and sets up the recycler.
 * Tapping the option bar opens an OptionPopu. Choosing a different entry reloads the data, with
 * that entry's class id or with no class id for "全部". loadDataSuccess refills the adapter's list
 * in place, and tapping a batch opens StudentScoreOptionActivity with that batch's details and the
 * current filter label.
 */
package com.mt.campusstation.ui.activity.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.stetho.common.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.entity.GradeClassEntity;
import com.mt.campusstation.bean.entity.UserEntity;
import com.mt.campusstation.bean.score.ResultListBean;
import com.mt.campusstation.mvp.presenter.stustentscore.IStudentScorePresenter;
import com.mt.campusstation.mvp.presenter.stustentscore.StudentScorePresenter;
import com.mt.campusstation.mvp.view.IGradeClassView;
import com.mt.campusstation.mvp.view.StudentScoreView;
import com.mt.campusstation.ui.adapter.StudentScoreAdapter;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.OptionPopuwindow.OptionPopu;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 学生成绩界面
 */
public class StudentScoreActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener, StudentScoreView {

    @BindView(R.id.forget_top)
    TopBarViewWithLayout forget_top;
    @BindView(R.id.stu_score_option)
    LinearLayout mstu_score_option;
    @BindView(R.id.stu_score_recycleview)
    RecyclerView mstu_score_recycleview;
    //展开下拉的箭头
    @BindView(R.id.stu_arrow)
    ImageView mstu_arrow;
    //当前班级名字
    @BindView(R.id.stu_class_name)
    TextView mstu_class_name;
    //横线
    @BindView(R.id.stu_line)
    View mstu_line;
    /**
     * A new popup is built on every open; any one still showing is dismissed first.
     */
    private OptionPopu popuwindow;
    private StudentScoreAdapter adapter;
    /**
     * Label of the current filter. It stays "" when no subjects are stored and is otherwise set to
     * "全部". It is compared against picks in the popup and sent as the "name" extra.
     */
    private String type = "";
    /**
     * Index 0 holds "全部", followed by one entry per stored subject in stored order. Popup
     * positions index directly into this list.
     */
    List<GradeClassEntity> entityList = new ArrayList<>();
    private IStudentScorePresenter mStudentScorePresenter;
    /**
     * Passed to the presenter with every score request.
     */
    private int RequestTag = 1;
    /**
     * The adapter receives this same list instance, so loads clear and refill it rather than
     * replacing it.
     */
    private ArrayList<ResultListBean> parentMeetEntities = new ArrayList<>();
    List<UserEntity.SubjectlistBean> subjectlistBeanArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_score);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));

        initView();

    }

    private void initView() {
        forget_top.setTvTitle(getString(R.string.stu_score));
        forget_top.setOnTopBarClickListener(this);
        mstu_score_option.setOnClickListener(this);
        mStudentScorePresenter = new StudentScorePresenter(this, this);
        // Shown before the first request. The load callbacks dismiss it.
        showProgressDialog();

        List<UserEntity.SubjectlistBean> subjectlistBeen = new ArrayList<>();
        subjectlistBeen = SharePrefenceUtils.<UserEntity.SubjectlistBean>readList(this, "sp_user_info", "Subjectlist");
        subjectlistBeanArrayList.clear();
        subjectlistBeanArrayList.addAll(subjectlistBeen);
        // With no stored subjects, entityList stays empty and type stays "". onClick then never
        // opens the popup, so only the unfiltered list is shown.
        if (subjectlistBeanArrayList.size() > 0) {
            Log.e("hhh", subjectlistBeanArrayList.get(0).getClassName());

            GradeClassEntity gradeclassall = new GradeClassEntity();
            gradeclassall.setFullClassName("全部");
            type = "全部";
            entityList.add(gradeclassall);
            for (int i = 0; i < subjectlistBeanArrayList.size(); i++) {
                GradeClassEntity gradeclass = new GradeClassEntity();
                // For example, GradeName "G1", ClassName "C2" and SubjectName "Math" give the
                // label "G1C2-Math". Entries keep both class and grade ids, but only the class id
                // is used for filtering.
                String name = subjectlistBeanArrayList.get(i).getGradeName() + subjectlistBeanArrayList.get(i).getClassName() + "-" + subjectlistBeanArrayList.get(i).getSubjectName();
                gradeclass.setFullClassName(name);
                gradeclass.setSchoolClassID(subjectlistBeanArrayList.get(i).getSchoolClassID());
                gradeclass.setSchoolGradeID(subjectlistBeanArrayList.get(i).getSchoolGradeID());
                entityList.add(gradeclass);
            }

        }
        // An empty class id makes getScoreData omit schoolClassID, so the first load covers all
        // classes.
        getScoreData("");
        Log.e("hhh", subjectlistBeen.size() + "");
        //成绩批次列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mstu_score_recycleview.setLayoutManager(manager);
        adapter = new StudentScoreAdapter(this, parentMeetEntities);
        mstu_score_recycleview.setAdapter(adapter);
        adapter.setOnRecycleClick(new StudentScoreAdapter.OnRecycleItemClick() {
            @Override
            public void onitemclick(int position) {
                //成绩批次列表item点击
                Intent intent = new Intent();
                intent.putExtra("name", type);
                // The position indexes parentMeetEntities, the list the adapter draws from. The
                // batch name, date, id and class id are passed as extras.
                intent.putExtra("batchname", parentMeetEntities.get(position).getBatchName());
                intent.putExtra("batchtime", parentMeetEntities.get(position).getBatchDateTime());
                intent.putExtra("resultBatchID", parentMeetEntities.get(position).getResultBatchID());
                intent.putExtra("schoolClassID", parentMeetEntities.get(position).getSchoolClassID());
                intent.setClass(StudentScoreActivity.this, StudentScoreOptionActivity.class);
                SystemUtils.getInstance().showActivity(intent, StudentScoreActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stu_score_option:
                // 下拉弹出选择班级
                if (subjectlistBeanArrayList.size() > 0) {
                    // Closes a popup that is still open so that a second one is not stacked on top
                    // of it.
                    if (popuwindow != null && popuwindow.isShowing()) {
                        popuwindow.dismiss();
                    }
                    popuwindow = new OptionPopu(this, entityList, type);
                    popuwindow.show(mstu_score_option);
                    // Switches to the up arrow and hides the line. The dismiss listener below
                    // restores both.
                    mstu_arrow.setImageResource(R.drawable.icon_top);
                    mstu_line.setVisibility(View.GONE);
                    popuwindow.setPopuWindClick(new OptionPopu.OnPupuWindowClick() {
                        @Override
                        public void onpopuclick(int value) {
                            //更换班级名
                            mstu_class_name.setText(entityList.get(value).getFullClassName());
                            //关闭列表
                            popuwindow.dismiss();
                            // Choosing the label that is already active only closes the popup.
                            // Labels are compared by text, so two entries with identical labels
                            // count as the same choice.
                            if (!type.equals(entityList.get(value).getFullClassName())) {
                                type = entityList.get(value).getFullClassName();
                                //刷新界面代码
                                showProgressDialog();
                                // "全部" reloads with an empty id, which drops the class filter. Any
                                // other entry sends its schoolClassID.
                                if ("全部".equals(entityList.get(value).getFullClassName())) {
                                    getScoreData("");
                                } else {
                                    getScoreData(entityList.get(value).getSchoolClassID());
                                }
                            }

                        }
                    });
                    // Runs on every dismiss, including the one triggered by a selection above, and
                    // puts the down arrow and the line back.
                    popuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            //回收下拉箭头
                            mstu_arrow.setImageResource(R.drawable.icon_down);
                            mstu_line.setVisibility(View.VISIBLE);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickLeftButton() {
        // The left top-bar button closes the screen through SystemUtils.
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
    public void loadDataSuccess(ResultListBean data, int requestTag) {
        // Converts getData() into a List<ResultListBean> via JSON, replaces the shared list's
        // contents and refreshes the adapter. An empty response clears the list.
        LogUtil.d(data.toString());
        Gson gson = new Gson();
        String json = gson.toJson(data.getData());
        Type userType = new TypeToken<List<ResultListBean>>() {
        }.getType();
        parentMeetEntities.clear();
        parentMeetEntities.addAll(gson.<ArrayList<ResultListBean>>fromJson(json, userType));
        Log.e("htt", parentMeetEntities.size() + "----");
        adapter.notifyDataSetChanged();
        dismissProgressDialog();
    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        dismissProgressDialog();
    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
        dismissProgressDialog();
    }

    /**
     * Builds a getTResultBatchData request on the shared Constants.map using the uid stored in
     * preferences. The map is cleared first so that keys from other screens' requests are not
     * sent. For example, "" adds no schoolClassID key, while a non-empty id adds one.
     */
    private void getScoreData(String classId) {
        String uid = SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid");
        Constants.map.clear();
        Constants.map.put("action", "getTResultBatchData");
        Constants.map.put("uid", uid);
        if (!TextUtils.isEmpty(classId)){
            Constants.map.put("schoolClassID", classId);
        }
        mStudentScorePresenter.getTeacherData(Constants.map, RequestTag);
    }

    /**
     * 班级列表
     */
    private IGradeClassView iGradeClassView = new IGradeClassView() {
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
            entityList.clear();
            entityList.addAll(gson.<ArrayList<GradeClassEntity>>fromJson(json, userType));
            if (entityList.size() > 0) {

            }
        }

        @Override
        public void loadDataError(Throwable e, int requestTag) {
            dismissProgressDialog();
        }

        @Override
        public void loadDataFailure(String code, String message, int requestTag) {
            dismissProgressDialog();
        }
    };
}
