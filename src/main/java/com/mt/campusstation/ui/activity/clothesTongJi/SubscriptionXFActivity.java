/*
 * Shows a student's school-uniform subscription screen. It first asks the server whether the
 * student already has orders for the project, then loads the project's clothing data. It either
 * lists the suits for ordering or shows a closed notice. The two requests run in sequence, because
 * the order request's callbacks always start the project request. The shared field number decides
 * whether the project request asks for all items and whether the list is filled. Tapping a suit
 * opens PostureActivity, another button opens the order details, and a posted "finish" string
 * closes the screen.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.BaseModel;
import com.mt.campusstation.bean.ProjectInfoBean;
import com.mt.campusstation.bean.SchoolClothBean;
import com.mt.campusstation.bean.StudentOrderBean;
import com.mt.campusstation.bean.SuiteDataBean;
import com.mt.campusstation.http.HttpCallBackUi;
import com.mt.campusstation.http.HttpRequestTool;
import com.mt.campusstation.ui.activity.clothesTongJi.adapter.SubscriptionAdapter;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.view.NestListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//校服征订页面
public class SubscriptionXFActivity extends BaseActivity implements View.OnClickListener {
    private NestListView lv;
    private SubscriptionAdapter adapter;
    private String projectId="";
    private String studentid="";
    /**
     * Holds 0 or 1. It starts from the "type" extra and becomes 1 when the student has no orders
     * or taps continue; 1 sends isAll=true and lets the suit list and headline be shown.
     */
    int number=0;
    /**
     * linear_com is shown when the student already has orders, linear_right and linear_tt when
     * there are none or ordering continues, and linear_js when the project status or suit data
     * rules out ordering.
     */
    LinearLayout linear_tt;
    LinearLayout linear_js;
    LinearLayout linear_com;
    LinearLayout linear_right;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        StatusBarUtils.setColor(this,ContextCompat.getColor(this,R.color.color_1d8ae7));
        // Registered here and unregistered in onDestroy, so messageEvent receives posted strings
        // only while the activity is alive.
        EventBus.getDefault().register(this);
        init();

    }

    protected void init() {
        // getExtras() must be non-null here; a missing "type" extra leaves number at 0.
        projectId=getIntent().getExtras().getString("projectId");
        studentid=getIntent().getExtras().getString("studentid");
        number=getIntent().getIntExtra("type",0);
        lv =  findViewById(R.id.list_Subscription);
        linear_tt=findViewById(R.id.linear_tt);
        linear_js=findViewById(R.id.linear_js);
        linear_com=findViewById(R.id.linear_com);
        linear_right=findViewById(R.id.linear_right);
        findViewById(R.id.linear_right).setOnClickListener(this);
        findViewById(R.id.linear_left).setOnClickListener(this);
        findViewById(R.id.tv_select_order_te).setOnClickListener(this);
        findViewById(R.id.tv_continue_te).setOnClickListener(this);
        // Starts the request chain; the project data request is issued from this request's
        // callbacks, not from here.
        getStudentOrder();

    }

    private void setSchoolUniformInfo(List<SuiteDataBean> suitdata, List<SchoolClothBean.SuitSummaryBean> suitSummary) {
        // A new adapter is built on every call, replacing whatever the list showed before.
        adapter=new SubscriptionAdapter(this,suitdata,suitSummary);
        adapter.setOnZhengDingListen(new SubscriptionAdapter.OnZhengDingListen() {
            @Override
            public void onitemclick(String id) {
                Intent intent=new Intent(SubscriptionXFActivity.this,PostureActivity.class);
                // Forwards the clicked suit id and the current student id to PostureActivity.
                intent.putExtra("id",id);
                intent.putExtra("studentid",studentid);
                startActivity(intent);
            }
        });
        lv.setAdapter(adapter);
    }
    private void getStudentOrder(){
        HttpRequestTool<BaseModel<List<StudentOrderBean>>> http = new HttpRequestTool();
        TypeToken<BaseModel<List<StudentOrderBean>>> type = new TypeToken<BaseModel<List<StudentOrderBean>>>() {};
        http.setHttpCallBackUi(new HttpCallBackUi<BaseModel<List<StudentOrderBean>>>() {
            @Override
            public void success(BaseModel<List<StudentOrderBean>> listBaseModel) {
                // A null model skips both branches, so panel visibility and number stay as they
                // were before the call.
                if (listBaseModel!=null){
                    // A non-empty order list means the student has ordered already. The
                    // existing-order panel is shown and number is left unchanged, so the next
                    // project request uses isAll=false and the suit list stays empty until
                    // continue is tapped.
                    if (listBaseModel.getData()!=null&&listBaseModel.getData().size()>0){
                        linear_com.setVisibility(View.VISIBLE);
                        linear_right.setVisibility(View.GONE);
                    }else {
                        // Set before getClothesProjectData runs so that request uses isAll=true
                        // and fills the suit list.
                        number=1;
                        linear_com.setVisibility(View.GONE);
                        linear_right.setVisibility(View.VISIBLE);
                        linear_tt.setVisibility(View.VISIBLE);
                    }
                }
                // Runs after the visibility branch on success and again on failure, so the project
                // request always follows the order check.
                getClothesProjectData();

            }

            @Override
            public void failed(VolleyError volleyError) {
                Log.e("error", String.valueOf(volleyError.getMessage()));
                showToast("加载失败，请检查网络后重试！");
                getClothesProjectData();
            }

            @Override
            public void requestType(String s) {

            }
        });
        http.cloneRequest(Request.Method.POST, "http://api.school-uniform.example/api/common.ashx?action=GetStudentOrder&uid=" + SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid") + "&projectid=" + projectId + "&studentid=" + studentid, type, "GetStudentOrder");
    }
    private void getClothesProjectData() {
        //请求网络
        HttpRequestTool<BaseModel<SchoolClothBean>> http = new HttpRequestTool();
        TypeToken<BaseModel<SchoolClothBean>> type = new TypeToken<BaseModel<SchoolClothBean>>() {
        };
        http.setHttpCallBackUi(new HttpCallBackUi<BaseModel<SchoolClothBean>>() {

            @Override
            public void success(BaseModel<SchoolClothBean> response) {
                if (response != null) {
                    // state is null when data or project info is missing, which sends control to
                    // the closed panel below.
                    String state=(response.getData() != null && response.getData().getProjectInfo() != null) ? response.getData().getProjectInfo().getProjectStatus() : null;
                    if(state != null && response.getData().getSuiteData() != null){
                        // Status "0", "4" or empty shows linear_js. Any other status, such as "2"
                        // with suite data present, is treated as open.
                        if(!state.equals("4") && !state.equals("0") && !TextUtils.isEmpty(state)){
                            // While number is 0 (student has orders, continue not tapped), an open
                            // project still leaves the list and headline unset.
                            if(number==1){
                                setSchoolUniformInfo(response.getData().getSuiteData(),response.getData().getSuitSummary());
                                setHeadline(response.getData().getProjectInfo());
                            }

                        }else{
                            linear_js.setVisibility(View.VISIBLE);
                        }
                    }else{
                        linear_js.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void requestType(String type) {

            }

            @Override
            public void failed(VolleyError volleyError) {
                Log.e("error", String.valueOf(volleyError.getMessage()));
                // On failure all three panels are hidden, so no prompt is left on screen.
                linear_com.setVisibility(View.GONE);
                linear_js.setVisibility(View.GONE);
                linear_right.setVisibility(View.GONE);
            }
        });
        // number is read when the request is built, so it must already reflect the order check or
        // the continue tap.
        if (number==0){
            http.cloneRequest(Request.Method.POST, "http://api.school-uniform.example/api/common.ashx?action=getClothesProjectData&uid=" + SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid") + "&isAll=false&projectId=" + projectId + "&studentid=" + studentid, type, "getClothesProjectData");
        }else {
            http.cloneRequest(Request.Method.POST, "http://api.school-uniform.example/api/common.ashx?action=getClothesProjectData&uid=" + SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid") + "&isAll=true&projectId=" + projectId + "&studentid=" + studentid, type, "getClothesProjectData");
        }
    }

    /**
     * eventBus重写事件方法
     *
     * @param s
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(String s) {
        // Only the string "finish" closes the screen; other posted strings are ignored.
        // ThreadMode.MAIN delivers the event on the UI thread.
        if (s.equals("finish")) {
            finish();
        }
    }

        /**
         * Fills the three header TextViews from the project info. It is called only together with
         * the suit list, when number is 1.
         */
        public  void setHeadline(ProjectInfoBean entity){
            TextView schoolName = (TextView) findViewById(R.id.student_school);
            TextView time = (TextView) findViewById(R.id.time);
            TextView clothing = (TextView) findViewById(R.id.clothing);
            schoolName.setText(entity.getProjectTitle());
            time.setText("征订时间：" + entity.getProjectTime());
            clothing.setText("征订校服：" + entity.getProjectExplain());
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_select_order_te:
                Intent intent=new Intent(this, ClothesOrderDetailActivity.class);
                intent.putExtra("studentid",studentid);
                startActivity(intent);
                break;
            case R.id.tv_continue_te:
                    // number becomes 1 before the project request is sent, so the request asks
                    // with isAll=true and populates the list. The existing-order panel is hidden
                    // immediately rather than after the response.
                    number=1;
                    linear_tt.setVisibility(View.VISIBLE);
                    getClothesProjectData();
                    linear_com.setVisibility(View.GONE);
                break;
            case R.id.linear_left:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }
}
