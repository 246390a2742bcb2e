/*
 * Screen for creating a new parent meeting, or editing one passed in as the serializable extra
 * "parentMeetEntity". initView fills the form from that entity, and the time and class pickers
 * report back through mHandler. The top bar's right button checks the input and submits it through
 * mParentMeetPresenter. Every request is built in the shared static Constants.map, which each
 * caller clears and refills just before handing it to a presenter. The request tag passed with
 * each upload decides, in loadDataSuccess, whether an edit goes on to the address update or the
 * screen simply closes.
 */
package com.mt.campusstation.ui.activity.parents;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.MyApplication;
import com.mt.campusstation.bean.entity.GradeClassEntity;
import com.mt.campusstation.bean.entity.ParentMeetEntity;
import com.mt.campusstation.mvp.presenter.gradeclass.IGradeClassPresenter;
import com.mt.campusstation.mvp.presenter.gradeclass.ImplGradeClassPresenter;
import com.mt.campusstation.mvp.presenter.parentmeet.IParentMeetPresenter;
import com.mt.campusstation.mvp.presenter.parentmeet.ParentMeetPresenterImp;
import com.mt.campusstation.mvp.view.IGradeClassView;
import com.mt.campusstation.mvp.view.IParentMeetView;
import com.mt.campusstation.ui.mview.SlideSwitch;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.ToolsUtils;
import com.mt.campusstation.utils.weight.CustomToast;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;
import com.mt.campusstation.utils.weight.time.AndyTimeSelectUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MTParentMeetPublishActivity extends BaseActivity implements SlideSwitch.SlideListener, TopBarViewWithLayout.onTopBarClickListener {
    @BindView(R.id.switch_layout) SlideSwitch switch_layout;
    @BindView(R.id.parent_meet_publish_top) TopBarViewWithLayout parent_meet_publish_top;
    @BindView(R.id.meet_subject_ed) EditText meet_subject_ed;
    @BindView(R.id.meet_content_id) EditText meet_content_id;
    @BindView(R.id.parent_number_id) TextView parent_number_id;
    @BindView(R.id.select_class_layout) RelativeLayout select_class_layout;
    @BindView(R.id.select_time_layout) RelativeLayout select_time_layout;
    @BindView(R.id.root) LinearLayout root;
    @BindView(R.id.time_show) TextView time_show;
    @BindView(R.id.className_show) TextView className_show;
    private IParentMeetPresenter mParentMeetPresenter;
    private IGradeClassPresenter mGradeClassPresenter;
    /**
     * Replaced by the parsed class list each time the class request succeeds, then handed to the
     * class picker.
     */
    private ArrayList<GradeClassEntity> gradeClassEntities = new ArrayList<>();
    private String time;//开始时间
    private SimpleDateFormat sdf;//时间格式
    private String className;//班级名称
    /**
     * The three tags are distinct so loadDataSuccess can tell which upload finished; they are
     * passed to uploadParentMeet and compared on return.
     */
    private int AddMeetTag=100;//添加家长会标志
    private int UpdataMeetTag=101;//更新家长会标志
    private int UpdataUrlTag=102;//更新地址标志
    private String classId;// 班级ID
    private String schoolInfoID;//学校ID
    private String parentMeetId;//家长会ID
    /**
     * Milliseconds of the picked start time, formatted back into time_show; stays 0 until a time
     * is parsed.
     */
    private long dateTwo=0;
    /**
     * Message codes the picker popups post to mHandler, so each result reaches the matching case.
     */
    private final int joinTimeWhat = 120;
    private final int selectClass = 130;
    private ParentMeetEntity mParentMeetEntity;
    /**
     * Sent as the IsLive string "0" or "1" and flipped by the switch's open and close callbacks.
     */
    private int isLive=0;//修改时根据家长会实体决定是否打开开关
    @OnClick(R.id.select_time_layout)
    public void selectTime(){
        // The popup posts its result to mHandler with what = joinTimeWhat and the text under the
        // "time" key.
        AndyTimeSelectUtils.popSelectTime(this,root,mHandler,joinTimeWhat,"开始时间");
    }

    @OnClick(R.id.select_class_layout)
    public void selectClass(){

        // A new presenter and anonymous view are created on every tap, so each tap sends a fresh
        // request for the teacher's classes.
        mGradeClassPresenter=new ImplGradeClassPresenter(this, new IGradeClassView() {
            @Override
            public void showProgress(int requestTag) {
                showProgressDialog();
            }

            @Override
            public void hideProgress(int requestTag) {
                dismissProgressDialog();
            }

            @Override
            public void loadDataSuccess(GradeClassEntity data, int requestTag) {
                dismissProgressDialog();

                // getData() is serialized to JSON and parsed back with a TypeToken, so the result
                // is typed as List<GradeClassEntity> whatever getData() declares.
                Gson gson=new Gson();
                String json = gson.toJson(data.getData());
                Type user = new TypeToken<List<GradeClassEntity>>(){}.getType();
                gradeClassEntities = gson.fromJson(json, user);

                // The class popup posts "className" and "classId" back with what = selectClass.
                AndyTimeSelectUtils.popSelectClass(MTParentMeetPublishActivity.this,root,mHandler,selectClass,"班级",gradeClassEntities);
            }

            @Override
            public void loadDataError(Throwable e, int requestTag) {
                dismissProgressDialog();
                Log.e("hcc","eee-->>"+e.toString());
            }

            @Override
            public void loadDataFailure(String code, String message, int requestTag) {
                dismissProgressDialog();
                Toast.makeText(MTParentMeetPublishActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });

        // Falls back to an empty uid when none is stored, and the request is still sent.
        String uid = SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid", "");
        Constants.map.clear();
        Constants.map.put("action", "getTeacherClassData");
        Constants.map.put("uid",uid);
        // Tag 1 is not checked by any of this view's callbacks.
        mGradeClassPresenter.getGradeClass(Constants.map,1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_publish);
        StatusBarUtils.setColor(this,ContextCompat.getColor(this,R.color.color_1d8ae7));
        ButterKnife.bind(this);

        initView();
        initNetListener();

    }

    private void initNetListener() {
        mParentMeetPresenter=new ParentMeetPresenterImp(this, new IParentMeetView() {
            @Override
            public void showProgress(int requestTag) {
                showProgressDialog();
            }

            @Override
            public void hideProgress(int requestTag) {
                dismissProgressDialog();
            }

            @Override
            public void loadDataSuccess(ParentMeetEntity data, int requestTag) {
                dismissProgressDialog();
                // An edit takes two requests: the meeting edit first, then on its success the
                // URL-address edit, and only that second success closes the screen.
                if (requestTag==UpdataMeetTag){

                    Constants.map.clear();
                    Constants.map.put("action", "EditParentsMeetingUrlAddress");
                    Constants.map.put("ParentsMeetingID", parentMeetId);
                    // Both address fields are sent as empty strings.
                    Constants.map.put("address1", "");
                    Constants.map.put("address2", "");
                    mParentMeetPresenter.uploadParentMeet(Constants.map,UpdataUrlTag);
                }
                if (requestTag==UpdataUrlTag){
                    Toast.makeText(MTParentMeetPublishActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    //修改成功后关闭家长会详情界面
                    MyApplication.finishSingleActivityByClass(MTParentMeetDetailActivity.class);
                    SystemUtils.getInstance().finishActivity(MTParentMeetPublishActivity.this);
                }
                // A new meeting closes the screen at once, with no toast.
                if (requestTag==AddMeetTag){
                    SystemUtils.getInstance().finishActivity(MTParentMeetPublishActivity.this);
                }
            }

            @Override
            public void loadDataError(Throwable e, int requestTag) {
                Log.e("hcc","e--->>>"+e.toString());
                Toast.makeText(MTParentMeetPublishActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void loadDataFailure(String code, String message, int requestTag) {
                Toast.makeText(MTParentMeetPublishActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {

        // Extras mean edit mode; without them the form starts blank and the pickers' placeholder
        // text stays in place.
        if (getIntent().getExtras()!=null){
            mParentMeetEntity = (ParentMeetEntity) getIntent().getExtras().getSerializable("parentMeetEntity");
            meet_subject_ed.setText(mParentMeetEntity.getSUBJECT());
            meet_content_id.setText(mParentMeetEntity.getMS());

            // The server's "yyyy-MM-ddTHH:mm:ss" start time is reduced to "yyyy-MM-dd HH:mm", the
            // same form the time picker writes, so submission can append ":00" in both modes.
            String ymdhms = ToolsUtils.formatDateToString(ToolsUtils.parseStringToDate(mParentMeetEntity.getBEGINTIME(), "yyyy-MM-dd'T'HH:mm:ss"), "yyyy-MM-dd HH:mm");
            time_show.setText(ymdhms);
            className_show.setText(mParentMeetEntity.getCLASSNAME());
            // ISLIVE 1 turns the switch on; any other value leaves it off.
            switch_layout.setState(mParentMeetEntity.getISLIVE() == 1 ? true :false);
            isLive = mParentMeetEntity.getISLIVE();
            classId = mParentMeetEntity.getSCHOOLCLASSID();
            schoolInfoID = mParentMeetEntity.getSCHOOLINFOID();
            parentMeetId = mParentMeetEntity.getPARENTSMEETINGID();
        }

        // Read after the extras block, so the stored preference value is the one sent with an add.
        schoolInfoID = SharePrefenceUtils.readString(this, "sp_user_info", "sp_schoolinfoid");
        parent_meet_publish_top.setrightLayoutShow(true);
        switch_layout.setSlideListener(this);
        parent_meet_publish_top.setOnTopBarClickListener(this);
        meet_content_id.addTextChangedListener(mTextWatcher);
    }

    /**
     * Handles the picker results on the main thread, which lets it write straight to the
     * TextViews.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case (joinTimeWhat):
                     time = msg.getData().getString("time");
                     sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    try {
                        // Parsing and then reformatting makes the shown time follow "yyyy-MM-dd
                        // HH:mm"; if parsing throws, dateTwo keeps its previous value (0 at
                        // first).
                        dateTwo = sdf.parse(time).getTime();
                        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    time_show.setText(sdf.format(dateTwo));
                    break;
                case (selectClass):
                    // The class name only updates the label, while classId is what gets submitted
                    // as SchoolClassID.
                    className = msg.getData().getString("className");
                    classId = msg.getData().getString("classId");
                    className_show.setText(className);
                    break;
            }
        };
    };



    @Override
    public void open() {
        isLive = 1;
    }

    @Override
    public void close() {
        isLive = 0;
    }

    @Override
    public void onClickLeftButton() {
        SystemUtils.getInstance().finishActivity(this);
    }

    @Override
    public void onClickRightButton() {
        String subjectStr = meet_subject_ed.getText().toString();
        String uid = SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid");
        if (checkInput(subjectStr)){
            Constants.map.clear();
            Constants.map.put("Subject", subjectStr);
            Constants.map.put("Ms", meet_content_id.getText().toString());
            // The label holds minutes only, so seconds are appended: "14:30" is sent as
            // "14:30:00".
            Constants.map.put("BeginTime", time_show.getText().toString()+":00");
            Constants.map.put("IsLive", isLive+"");
            Constants.map.put("SchoolClassID", classId);
            Constants.map.put("Creater",uid);
            // Edit mode sends the meeting's ParentsMeetingID, while add mode sends schoolInfoID
            // instead.
            if (mParentMeetEntity!=null){
                Constants.map.put("action", "EditParentsMeeting");
                Constants.map.put("ParentsMeetingID", mParentMeetEntity.getPARENTSMEETINGID());
                mParentMeetPresenter.uploadParentMeet(Constants.map,UpdataMeetTag);
            }else{
                Constants.map.put("action", "AddParentsMeeting");
                Constants.map.put("schoolInfoID", schoolInfoID);
                mParentMeetPresenter.uploadParentMeet(Constants.map,AddMeetTag);
            }

        }
    }

    /**
     * Returns false at the first failed check, after showing one toast, so no request is built.
     */
    private boolean checkInput(String subjectStr) {
        if (TextUtils.isEmpty(subjectStr)){
            CustomToast.makeText(this,getString(R.string.meet_subject_not_null));
            return false;
        }
        // Both labels still end with the placeholder "请选择" until a picker result replaces them,
        // which is how an unset time or class is detected.
        if (time_show.getText().toString().endsWith("请选择")){
            CustomToast.makeText(this,"请选择班会时间");
            return false;
        }
        if (className_show.getText().toString().endsWith("请选择")){
            CustomToast.makeText(this,"请选择班级");
            return false;
        }
        return true;
    }

    /**
     * Keeps the content at 400 characters and shows the live count in parent_number_id.
     */
    private TextWatcher mTextWatcher=new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp=s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart=meet_content_id.getSelectionStart();
            editEnd=meet_content_id.getSelectionEnd();

            // Shows the count before any trimming, so an over-long edit briefly shows "401/400".
            parent_number_id.setText(temp.length()+"/400");
            if (temp.length()>400){
                // Removes the character just before the cursor: with 400 characters and the cursor
                // at 400, typing one more makes start 401 and deletes the range 400 to 401.
                // setText moves the cursor, so it is put back at start-1; the re-triggered watcher
                // then sees 400 characters and deletes nothing.
                s.delete(editStart-1, editEnd);
                int tempSelection=editStart-1;
                meet_content_id.setText(s);
                meet_content_id.setSelection(tempSelection);
            }
        }
    };


}
