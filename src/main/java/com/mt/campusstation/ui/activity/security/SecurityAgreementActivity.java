/*
 * Shows the security agreement list for one of the teacher's classes, with a picker for switching
 * classes. On creation it reads the saved uid and asks the grade-class presenter for the teacher's
 * classes under tag 2. When they arrive, the first class is shown and SetAfreementData asks the
 * security presenter for that class's agreement list under tag 1. Picking another class in the
 * OptionPopu reloads the list, and tapping an agreement opens MTSignPlanActivity with its id,
 * title and times. The click handlers and both sets of callbacks share entityList,
 * securityListBeen, type and schoolClassID.
 */
package com.mt.campusstation.ui.activity.security;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.SecurityListBean;
import com.mt.campusstation.bean.entity.GradeClassEntity;
import com.mt.campusstation.mvp.presenter.gradeclass.IGradeClassPresenter;
import com.mt.campusstation.mvp.presenter.gradeclass.ImplGradeClassPresenter;
import com.mt.campusstation.mvp.presenter.security.ISecurityPresenter;
import com.mt.campusstation.mvp.presenter.security.ImpSecurityPresenter;
import com.mt.campusstation.mvp.view.IGradeClassView;
import com.mt.campusstation.mvp.view.SecurityView;
import com.mt.campusstation.ui.activity.signplan.MTSignPlanActivity;
import com.mt.campusstation.ui.adapter.SecurityAdapter;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.OptionPopuwindow.OptionPopu;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Agreement-list results come back through the SecurityView methods on the activity itself, while
 * class-list results go to the separate iGradeClassView object.
 */
public class SecurityAgreementActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener, SecurityView {
    @BindView(R.id.forget_top)
    TopBarViewWithLayout forget_top;

    @BindView(R.id.stu_aggrement_option)
    LinearLayout mstu_score_option;

    @BindView(R.id.stuaggrement_arrow)
    ImageView mstu_arrow;

    @BindView(R.id.stu_aggrement_name)
    TextView mstu_class_name;

    @BindView(R.id.stuaggrement_line)
    View mstu_line;

    @BindView(R.id.security_recycleview)
    RecyclerView msecurity_recycleview;

    private SecurityAdapter adapter;

    /**
     * Full name of the class now shown; it is passed to each new OptionPopu.
     */
    private String type = "";
    /**
     * Filled only by the class callback; while it is empty, a tap on the picker refetches classes
     * instead of opening the popup.
     */
    List<GradeClassEntity> entityList = new ArrayList<>();
    /**
     * The adapter holds this same instance, so it is only cleared and refilled in place, never
     * reassigned.
     */
    List<SecurityListBean> securityListBeen = new ArrayList<>();

    private IGradeClassPresenter mIgradeClassPreenter;
    private ISecurityPresenter mIsecurityPresenter;
    private OptionPopu popuwindow;

    /**
     * Tag 2 marks class requests and tag 1 marks agreement requests; none of the callbacks here
     * branch on the tag.
     */
    private int RequestTag2 = 2;
    private int RequestTag1 = 1;
    String schoolClassID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_agreement);
        // Binding must follow setContentView and precede initView, because initView uses the bound
        // views.
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, ContextCompat.getColor(SecurityAgreementActivity.this, R.color.color_1d8ae7));
        initView();
    }

    /**
     *  展示数据
     */
    private void initView(){
        forget_top.setTvTitle("安全协议");
        forget_top.setOnTopBarClickListener(this);
        // Picker taps are routed to onClick below.
        mstu_score_option.setOnClickListener(this);

        HashMap<String,String> map = new HashMap<>();
        String uid = SharePrefenceUtils.readString(SecurityAgreementActivity.this, "sp_user_info", "sp_uid");

        // Any of the class callbacks dismisses this dialog; on success the agreement callbacks
        // dismiss it again.
        showProgressDialog();
        map.put("action", "getTeacherClassData");
        map.put("uid",uid);
        // iGradeClassView is a field initialised at construction, so it is already non-null here.
        mIgradeClassPreenter = new ImplGradeClassPresenter(this,iGradeClassView);
        mIgradeClassPreenter.getGradeClass(map,RequestTag2);

        //调出安全协议列表
        mIsecurityPresenter = new ImpSecurityPresenter(this,this);

        adapter = new SecurityAdapter(this,securityListBeen);
        msecurity_recycleview.setAdapter(adapter);
        msecurity_recycleview.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnRecycleClick(new SecurityAdapter.OnRecycleItemClick() {
            @Override
            public void onitemclick(int position) {
                Intent intent = new Intent();
                // position indexes securityListBeen, the same list the adapter renders.
                intent.putExtra("id",securityListBeen.get(position).getSCHOOLSECURITYID());
                intent.putExtra("securityTitle",securityListBeen.get(position).getSECURITYTITLE());
                intent.putExtra("startTime",securityListBeen.get(position).getBEGINTIME());
                intent.putExtra("stopTime",securityListBeen.get(position).getENDTIME());
                intent.setClass(SecurityAgreementActivity.this, MTSignPlanActivity.class);
                SystemUtils.getInstance().showActivity(intent,SecurityAgreementActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.stu_aggrement_option:
                // With classes loaded the popup opens; otherwise, for example after a failed or
                // empty first fetch, the class request is sent again.
                if(entityList.size()>0){
                    // An open popup is closed first, so two popups are never stacked.
                    if (popuwindow!=null&&popuwindow.isShowing()){
                        popuwindow.dismiss();
                    }
                    popuwindow = new OptionPopu(SecurityAgreementActivity.this,entityList,type);
                    popuwindow.show(mstu_score_option);
                    // While the popup is open the arrow points up and the divider is hidden; the
                    // dismiss listener restores both.
                    mstu_arrow.setImageResource(R.drawable.icon_top);
                    mstu_line.setVisibility(View.GONE);
                    popuwindow.setPopuWindClick(new OptionPopu.OnPupuWindowClick() {
                        @Override
                        public void onpopuclick(int value) {
                            // value is an index into entityList; with three classes, value 2
                            // selects the third.
                            type = entityList.get(value).getFullClassName();
                            schoolClassID = entityList.get(value).getSchoolClassID();
                            mstu_class_name.setText(type);
                            // Dismissing fires the listener below, which resets the arrow before
                            // the new list is requested.
                            popuwindow.dismiss();
                            SetAfreementData(schoolClassID);
                        }
                    });
                    popuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mstu_arrow.setImageResource(R.drawable.icon_down);
                            mstu_line.setVisibility(View.VISIBLE);
                        }
                    });
                }else {
                    //获得uid
                    String uid = SharePrefenceUtils.readString(SecurityAgreementActivity.this, "sp_user_info", "sp_uid");
                    //初始化map
                    HashMap<String,String> map = new HashMap<>();
                    map.put("action", "getTeacherClassData");
                    map.put("uid",uid);

                    // This retry shows no progress dialog, unlike the first request in initView.
                    mIgradeClassPreenter.getGradeClass(map,RequestTag2);
                }
                break;
        }
    }

    @Override
    public void onClickLeftButton() {
        SystemUtils.getInstance().finishActivity(this);
    }

    @Override
    public void onClickRightButton() {

    }

    /**
     * A separate callback object, so the class results do not clash with the same-named
     * SecurityView methods on the activity.
     */
    private IGradeClassView iGradeClassView = new IGradeClassView() {
        @Override
        public void showProgress(int requestTag) {
        }

        @Override
        public void hideProgress(int requestTag) {
            dismissProgressDialog();
        }

        @Override
        public void loadDataSuccess(GradeClassEntity data, int requestTag) {
            dismissProgressDialog();
            Gson gson = new Gson();
            // data.getData() is serialised to JSON and parsed back as List<GradeClassEntity>,
            // which yields a typed list whatever type getData declares.
            String mdata = gson.toJson(data.getData());
            Type userType = new TypeToken<List<GradeClassEntity>>() {}.getType();
            // Clearing before adding replaces the old classes instead of appending duplicates on a
            // refetch.
            entityList.clear();
            entityList.addAll((gson.<List<GradeClassEntity>>fromJson(mdata, userType)));

            // On an empty result the label, arrow and agreement list stay as they were.
            if(entityList.size()>0){
                mstu_class_name.setText(entityList.get(0).getFullClassName());
                type = entityList.get(0).getFullClassName();
                // The arrow becomes visible only once at least one class exists.
                mstu_arrow.setVisibility(View.VISIBLE);
                schoolClassID = entityList.get(0).getSchoolClassID();
                SetAfreementData(schoolClassID);
            }
        }

        @Override
        public void loadDataError(Throwable e, int requestTag) {
            // Errors only close the dialog, with no message to the user.
            dismissProgressDialog();
        }

        @Override
        public void loadDataFailure(String code, String message, int requestTag) {
            dismissProgressDialog();
            Toast.makeText(SecurityAgreementActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void showProgress(int requestTag) {

    }

    @Override
    public void hideProgress(int requestTag) {

    }

    @Override
    public void loadDataSuccess(SecurityListBean data, int requestTag) {
        Gson gson = new Gson();
        // Same JSON round trip as for the classes, producing a typed List<SecurityListBean>.
        String mdata = gson.toJson(data.getData());
        Type userType = new TypeToken<List<SecurityListBean>>() {}.getType();
        securityListBeen.clear();
        securityListBeen.addAll((gson.<List<SecurityListBean>>fromJson(mdata,userType)));
        // Needed because the list was changed in place and the adapter is not told otherwise.
        adapter.notifyDataSetChanged();
        dismissProgressDialog();
    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        // Rows from the previous class are cleared so they are not shown under the new class name.
        securityListBeen.clear();
        adapter.notifyDataSetChanged();
        dismissProgressDialog();
    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
        securityListBeen.clear();
        adapter.notifyDataSetChanged();
        dismissProgressDialog();
        Toast.makeText(SecurityAgreementActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 设置数据请求安全协议列表
     */
    private void SetAfreementData(String schoolClassID){
        String schoolInfoID= SharePrefenceUtils.readString(SecurityAgreementActivity.this,"sp_user_info","sp_schoolinfoid");
        // Constants.map is a static map reached through the class; clearing it first keeps keys
        // left by earlier requests out of this one.
        Constants.map.clear();
        Constants.map.put("action","SchoolSecurityList");
        Constants.map.put("schoolInfoID",schoolInfoID);
        Constants.map.put("schoolClassID", schoolClassID);
        mIsecurityPresenter.getSecurity(Constants.map,RequestTag1);
        Log.e("hh", schoolInfoID);
    }
}
