/*
 * Shows a principal the uniform order progress of one school for a chosen project, as a header of
 * totals above an expandable list of grades and their classes. initView takes the school id from
 * the intent extras or, failing that, from shared preferences, then starts GetProjectList. When
 * that finishes with at least one project, GetUniformProgressBySchool loads the first one;
 * otherwise mlinear_js is made visible instead. The school result refills GradeOrderInfoList,
 * which the adapter reads by reference, and fills the header through setData. Tapping a grade
 * fetches its classes before expanding it, tapping a class opens CloseProgress_XiaoZhangActivity
 * with the current school and project, and choosing another project in the popup reloads the
 * school data.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okhttputils.request.GetRequest;
import com.mt.campusstation.R;
import com.mt.campusstation.View.OfficeChoosePopuwindow;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.MyApplication;
import com.mt.campusstation.bean.CloseDingGouProgressBean;
import com.mt.campusstation.bean.ProjectListBean;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.ui.activity.clothesTongJi.adapter.CloseDingGou_PrincipalAdaoter;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 校长查看订购
 */
public class CloseDingGouProgress_Principal extends BaseActivity {

    @BindView(R.id.close_dinggou_list)
    ExpandableListView mExpandableListView;

    @BindView(R.id.msg_top)
    TopBarViewWithLayout msg_top;

    @BindView(R.id.stu_class_name)
    TextView mstu_class_name;//选择学年和项目

    @BindView(R.id.choose_class_layout)
    LinearLayout mchoose_class_layout;

    @BindView(R.id.linear_js)
    LinearLayout mlinear_js;

    CloseDingGou_PrincipalAdaoter adapter;

    /**
     * Holds the name of the selected project, set from the first project on load or from the popup
     * choice; it is handed to the popup as the current selection and forwarded to the class screen
     * as the project name.
     */
    private String CheckYear = "";
    List<CloseDingGouProgressBean> closeDingGouProgressBeen = new ArrayList<>();
    /**
     * Group data for the adapter, which receives this same list object in initView, so it is only
     * cleared and refilled in place; group positions from clicks index into it.
     */
    List<CloseDingGouProgressBean.GradeOrderInfoListBean> GradeOrderInfoList = new ArrayList<>();
    /**
     * Projects of the school in server order; the popup's item position indexes into this list,
     * and its size after loading decides whether the school progress is requested.
     */
    private List<ProjectListBean> projectListBean = new ArrayList<>();
    private String ProjectId ="" ;//项目id
    private String SchoolId ="" ;//学校id
    private String SchoolName ="" ;//学校名字

    /**
     * Header TextViews, looked up from the inflated header in initView; setData writes to them, so
     * they must be assigned before a school progress result is delivered.
     */
    TextView mprice;//价格
    TextView mshiyong_nianji;//适用年级
    TextView mjiezhi_time;//截止时间
    TextView mdinggou_tao;//订购数量(套)
    TextView mdinggou_people;//订购人次
    TextView mshoukuan_money;//收款金额
    ImageView mclose_image;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_closedinggou_pricipal);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // Without extras both values stay empty strings; with extras but a missing key, getString
        // leaves them null.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            SchoolId=bundle.getString(AppConact.SchoolId);
            SchoolName=bundle.getString(AppConact.SchoolName);
        }

        // Falls back to the school id stored in shared preferences when none was passed in.
        if(TextUtils.isEmpty(SchoolId)){
            SchoolId=SharePrefenceUtils.readString(MyApplication.getContext(), "sp_user_info", "sp_schoolinfoid");
        }


        // The project list result drives the first school progress load from its onAfter.
        GetProjectList();

        msg_top.setOnTopBarClickListener(new TopBarViewWithLayout.onTopBarClickListener() {
            @Override
            public void onClickLeftButton() {
                finish();
            }

            @Override
            public void onClickRightButton() {

            }
        });


        // Because the adapter holds GradeOrderInfoList itself, in-place changes followed by
        // notifyDataSetChanged are enough to refresh the list.
        adapter = new CloseDingGou_PrincipalAdaoter(CloseDingGouProgress_Principal.this, GradeOrderInfoList);
        mExpandableListView.setAdapter(adapter);

        // Header with price, grades, deadline, counts, amount and image sits above the grade
        // groups and is filled by setData.
        View head_view = View.inflate(CloseDingGouProgress_Principal.this, R.layout.layout_xiaofu_dinggou_head, null);
        mprice=(TextView)head_view.findViewById(R.id.price);
        mshiyong_nianji=(TextView)head_view.findViewById(R.id.shiyong_nianji);
        mjiezhi_time=(TextView)head_view.findViewById(R.id.jiezhi_time);
        mdinggou_tao=(TextView)head_view.findViewById(R.id.dinggou_tao);
        mdinggou_people=(TextView)head_view.findViewById(R.id.dinggou_people);
        mshoukuan_money=(TextView)head_view.findViewById(R.id.shoukuan_money);
        mclose_image=(ImageView) head_view.findViewById(R.id.close_image);

        ButterKnife.bind(head_view);
        mExpandableListView.addHeaderView(head_view);


        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so the list never expands a group by itself;
                // a closed group opens only after its classes arrive in
                // GetUniformProgressByGradeClass.
                if (mExpandableListView.isGroupExpanded(groupPosition)) {
                    //如果此组是展开的，则收缩此组
                    mExpandableListView.collapseGroup(groupPosition);
                } else {
                    //加载班级数据后展开这个组
                    GetUniformProgressByGradeClass(GradeOrderInfoList.get(groupPosition).getGradeId(), groupPosition);
                }
                return true;
            }
        });
        adapter.setOnChiclClick(new CloseDingGou_PrincipalAdaoter.onChildClick() {
            @Override
            public void onChildItemClick(int groupPosition, int childPosition) {
                // Packs the school, project and class context for the class screen; the class name
                // is the grade name directly followed by the class name, so grade "G1" and class
                // "C2" give "G1C2".
                Bundle bundle = new Bundle();
                bundle.putString(AppConact.ClassName, GradeOrderInfoList.get(groupPosition).getGradeName()+GradeOrderInfoList.get(groupPosition).getChildList().get(childPosition).getClassName());//班级名字
                bundle.putString(AppConact.GradeId,GradeOrderInfoList.get(groupPosition).getGradeId());//年级id
                bundle.putString(AppConact.SchoolId, SchoolId);//学校id
                bundle.putString(AppConact.SchoolName, SchoolName);//学校名字
                bundle.putString(AppConact.Projectid, ProjectId);//项目id
                bundle.putString(AppConact.ProjectidName, CheckYear);//项目名字
                bundle.putSerializable(AppConact.CLassID, GradeOrderInfoList.get(groupPosition).getChildList().get(childPosition).getClassId());//班级id
                startBundleActivity(CloseProgress_XiaoZhangActivity.class, bundle);
            }
        });
    }



    //选择学年和项目弹窗
    @OnClick(R.id.choose_class_layout)
    void choose_class_layout() {
        // With no projects loaded the tap does nothing.
        if (projectListBean != null && projectListBean.size() >= 1) {
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < projectListBean.size(); i++) {
                strings.add(projectListBean.get(i).getProjectName());
            }


            // The popup receives CheckYear so it can mark the current project.
            final OfficeChoosePopuwindow popuwindow = new OfficeChoosePopuwindow(CloseDingGouProgress_Principal.this,CheckYear,1);
            popuwindow.setListData(strings);
            popuwindow.show(mchoose_class_layout);
            popuwindow.setOnitemClick(new OfficeChoosePopuwindow.OnitemClick() {
                @Override
                public void oncheckchange(String checkvalue, int position) {
                    // Popup positions follow the order of strings, which was built from
                    // projectListBean in the same order, so one position picks the matching
                    // project; the empty-string prefix turns the id into a String.
                    ProjectId ="" + projectListBean.get(position).getProjectId();
                    CheckYear = checkvalue;
                    popuwindow.dismiss();
                    mstu_class_name.setText(checkvalue);
                    GetUniformProgressBySchool();
                }
            });
        }
    }


    /**
     * 校长订购进度
     */
    private void GetUniformProgressBySchool() {
        // Requests grade-level progress for the current ProjectId and SchoolId; tag(this) ties the
        // request to this activity.
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        map.put("ProjectId",ProjectId );
        map.put("SchoolId", SchoolId);
        entity.setTag("UniformReport/GetUniformProgressBySchool?");
        entity.setMap(map);
        GetRequest request = HttpUtils.get(entity).tag(this);
        request.execute(new DialogCallback<CloseDingGouProgressBean>(this, true) {

            @Override
            public void onSuccess(CloseDingGouProgressBean closeDingGouProgressBean, Call call, Response response) {
                // Replaces the grade list contents in place before notifying the adapter, then
                // fills the header from the same result; on failure nothing changes and the
                // previous grades and header stay.
                GradeOrderInfoList.clear();
                GradeOrderInfoList.addAll(closeDingGouProgressBean.getGradeOrderInfoList());
                adapter.notifyDataSetChanged();
                setData(closeDingGouProgressBean);
            }

            @Override
            public void onFailure(TentativeJson json) {

            }
        });
    }

    private void setData(CloseDingGouProgressBean closeDingGouProgressBean) {
        mprice.setText(closeDingGouProgressBean.getPrice());//价格
        mshiyong_nianji.setText(closeDingGouProgressBean.getApplicableGrades());//适用年级
        // Concatenating with "" hands text to setText, so a numeric value is shown as digits
        // rather than taken as a resource id.
        mjiezhi_time.setText(""+closeDingGouProgressBean.getExpirationDate());//截止时间
        mdinggou_tao.setText(""+closeDingGouProgressBean.getOrderUniformNumber());//订购数量(套)
        mdinggou_people.setText(""+closeDingGouProgressBean.getOrderNumber());//订购人次
        // The pattern keeps at least one integer digit and always two decimals, e.g. 1234.5
        // becomes "1234.50" and 0.5 becomes "0.50".
        DecimalFormat df = new DecimalFormat("######0.00");
        mshoukuan_money.setText("" +df.format(closeDingGouProgressBean.getReceiptAmount()));//收款金额

        // Shows the default loading image while the uniform picture loads and if loading fails.
        Glide.with(this).load(closeDingGouProgressBean.getUnivformImage()).
                placeholder(R.drawable.default_loading_bg).
                error(R.drawable.default_loading_bg).
                into(mclose_image);
    }


    /**
     * 获取学年信息
     */
    private void GetYearInfos() {
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        entity.setTag("UniformReport/GetYearInfos?");
        entity.setMap(map);
        GetRequest request = HttpUtils.get(entity).tag(this);
        request.execute(new DialogCallback<List<CloseDingGouProgressBean>>(this, true) {

            @Override
            public void onSuccess(List<CloseDingGouProgressBean> mcloseDingGouProgressBeen, Call call, Response response) {
                closeDingGouProgressBeen.clear();
                closeDingGouProgressBeen.addAll(mcloseDingGouProgressBeen);
            }

            @Override
            public void onFailure(TentativeJson json) {
            }

            @Override
            public void onAfter(@Nullable List<CloseDingGouProgressBean> closeDingGouProgressBeen, @Nullable Exception e) {
                super.onAfter(closeDingGouProgressBeen, e);
                if (!(closeDingGouProgressBeen == null || closeDingGouProgressBeen.size() <= 0)) {
                    ProjectId="" + closeDingGouProgressBeen.get(0).getYear();
                    GetUniformProgressBySchool();
                    CheckYear = "" + closeDingGouProgressBeen.get(0).getYear();
                    mstu_class_name.setText(closeDingGouProgressBeen.get(0).getTitle());
                }
            }
        });
    }


    /*
    *根据年级获取班级信息
    */
    private void GetUniformProgressByGradeClass(String GradeId, final int groupPosition) {
        // Requests the classes of one grade for the current project; groupPosition is kept for the
        // callback so it knows which group to fill and expand.
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        map.put("ProjectId", ProjectId);
        map.put("GradeId", GradeId);
        entity.setTag("UniformReport/GetUniformProgressByGradeClass?");
        entity.setMap(map);
        GetRequest request = HttpUtils.get(entity).tag(this);
        request.execute(new DialogCallback<List<CloseDingGouProgressBean.GradeOrderInfoListBean>>(this, true) {

            @Override
            public void onSuccess(List<CloseDingGouProgressBean.GradeOrderInfoListBean> closeDingGouProgressBean, Call call, Response response) {
                {
                    // The grade's old class list is cleared and replaced by the received one, and
                    // the group is expanded with animation only after the adapter has been
                    // notified.
                    GradeOrderInfoList.get(groupPosition).getChildList().clear();
                    GradeOrderInfoList.get(groupPosition).setChildList(closeDingGouProgressBean);
                    adapter.notifyDataSetChanged();
                    mExpandableListView.expandGroup(groupPosition, true);
                }
            }

            @Override
            public void onFailure(TentativeJson json) {
            }

        });
    }



    /**
     * 获取项目列表
     */
    private void GetProjectList() {
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        // Asks for the projects of the school, sending an empty GradeId.
        map.put("SchoolId", SchoolId);
        map.put("GradeId", "");
        entity.setTag("UniformReport/GetProjectList?");
        entity.setMap(map);
        GetRequest request = HttpUtils.get(entity).tag(this);
        request.execute(new DialogCallback<List<ProjectListBean>>(this, true) {

            @Override
            public void onSuccess(List<ProjectListBean> projectListben, Call call, Response response) {
                projectListBean.clear();
                projectListBean.addAll(projectListben);
                // The first project becomes the default selection and its name is shown in the
                // selector text.
                if (!(projectListben == null || projectListben.size() <= 0)) {
                    ProjectId = projectListben.get(0).getProjectId();
                    CheckYear = projectListben.get(0).getProjectName();
                    mstu_class_name.setText(CheckYear);
                }
            }

            @Override
            public void onFailure(TentativeJson json) {
            }

            // Checks the field list rather than the argument, so the decision rests on what
            // onSuccess stored: with at least one project it requests the school progress for the
            // default project, otherwise it reveals mlinear_js.
            @Override
            public void onAfter(@Nullable List<ProjectListBean> projectListBeen, @Nullable Exception e) {
                super.onAfter(projectListBeen, e);
              if(projectListBean.size()>0){
                  GetUniformProgressBySchool();
              }else {
                  mlinear_js.setVisibility(View.VISIBLE);
              }

            }
        });
    }

}
