/*
 * Shows the teacher's full list of app entries and routes each tap to its screen through
 * SystemUtils.showActivity. Entries are wired in two ways: ButterKnife @OnClick methods, and plain
 * listeners set in initView that all arrive in onClick, where entries not yet available only show
 * a toast. Some routes depend on values stored in the "sp_user_info" preferences, namely the
 * attendance flag, the head-teacher flag, the uid and the school id. The uniform-fee entry first
 * asks the server which fee screen applies and only then opens one. The activity is registered
 * with EventBus from onCreate to onDestroy so that it receives chat notifier events.
 */
package com.mt.campusstation.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chat.activity.ConversationListActivity;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.facebook.stetho.common.LogUtil;
import com.lzy.okhttputils.request.GetRequest;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.CloseJiaoFeiIsOpen;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.ui.activity.addressbook.AddressBookActivity;
import com.mt.campusstation.ui.activity.addressbook.AddressBookFamilyActivity;
import com.mt.campusstation.ui.activity.addressbook.StudentScoreActivity;
import com.mt.campusstation.ui.activity.attendance.student.MTOtherAttendanceActivity;
import com.mt.campusstation.ui.activity.attendance.teacher.TeacherCheckInOthActivity;
import com.mt.campusstation.ui.activity.clothesTongJi.CloseProgressActivity;
import com.mt.campusstation.ui.activity.course.MTCourseActivity;
import com.mt.campusstation.ui.activity.index.IndexDetailWebViewActivity;
import com.mt.campusstation.ui.activity.mainbase.MTStudentAttendanceActivity;
import com.mt.campusstation.ui.activity.my.MTLeaveApprovalActivity;
import com.mt.campusstation.ui.activity.notify.MTReleaseReminderActivity;
import com.mt.campusstation.ui.activity.parents.MTParentActivity;
import com.mt.campusstation.ui.activity.security.SecurityAgreementActivity;
import com.mt.campusstation.ui.activity.work.WorkRecordActivity;
import com.mt.campusstation.ui.activity.xiaofu_jiaofei.CLoseJiaoFeiActivity;
import com.mt.campusstation.ui.activity.xiaofu_jiaofei.JiaoFeiHuiZongActivity;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件描述：所有的应用
 */

public class MTAllAppActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener {
    /**
     * All views below are injected by ButterKnife.bind in onCreate; they are null before that
     * call, so nothing may touch them earlier.
     */
    @BindView(R.id.all_app_top)
    TopBarViewWithLayout all_app_top;
    @BindView(R.id.attendance)
    TextView attendance;
    @BindView(R.id.xiaofutongji)
    TextView xiaofutongji;
    @BindView(R.id.btn_address)
    TextView btn_address;
    @BindView(R.id.btn_family)
    TextView btn_family;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.courseActivity)
    TextView courseActivity;
    @BindView(R.id.parent_meet_tv)
    TextView parent_meet_tv;
    @BindView(R.id.studentAttendance)
    TextView studentAttendance;
    @BindView(R.id.securityAgreement)
    TextView securityAgreement;
    @BindView(R.id.banjibaoxiu)
    TextView banjibaoxiu;
    @BindView(R.id.banjijishi)
    TextView banjijishi;
    @BindView(R.id.my_qingjia)
    TextView my_qingjiaj;
    @BindView(R.id.leaveApproval)
    TextView leaveApproval;
    @BindView(R.id.on_line_class)
    TextView on_line_class;
    @BindView(R.id.studentScore)
    TextView studentScore;
    @BindView(R.id.wangluoxiangche)
    TextView wangluoxiangche;
    @BindView(R.id.notifyRelease)
    TextView notifyRelease;
    @BindView(R.id.shenggou)
    TextView shenggou;
    @BindView(R.id.kechezhantai)
    TextView kechezhantai;
    @BindView(R.id.baoxiupaidan)
    TextView baoxiupaidan;
    @BindView(R.id.jiaoshiyeji)
    TextView jiaoshiyeji;
    @BindView(R.id.shenggoushenpi)
    TextView shenggoushenpi;
    @BindView(R.id.anzuangjindu)
    TextView anzuangjindu;
    @BindView(R.id.msg_publish)
    TextView msg_publish;

    /**
     * Badge that shows the unread chat message count; it is set only by updateUnreadLabel.
     */
    @BindView(R.id.unreadLabel)
    TextView unreadLabel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks up the annotated ids
        // in this content view.
        setContentView(R.layout.activity_all_app);
        StatusBarUtils.setColor(MTAllAppActivity.this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);
        // This registration pairs with the unregister in onDestroy; without that unregister the
        // default bus would keep a reference to the finished activity.
        EventBus.getDefault().register(this);
        // initView runs after bind so that every view it configures is already injected.
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each listed view gets this activity as its click listener, so its taps reach onClick, which
     * switches on the view id.
     */
    private void initView() {
        // The right part of the top bar is hidden, and onClickRightButton does nothing.
        all_app_top.setrightLayoutShow(false);
        all_app_top.setOnTopBarClickListener(this);
        attendance.setOnClickListener(this);
        my_qingjiaj.setOnClickListener(this);
        wangluoxiangche.setOnClickListener(this);
        banjijishi.setOnClickListener(this);
        banjibaoxiu.setOnClickListener(this);
        kechezhantai.setOnClickListener(this);
        jiaoshiyeji.setOnClickListener(this);
        baoxiupaidan.setOnClickListener(this);
        shenggou.setOnClickListener(this);
        shenggoushenpi.setOnClickListener(this);
    }

    @Override
    public void onClickLeftButton() {
        SystemUtils.getInstance().finishActivity(this);
    }

    @Override
    public void onClickRightButton() {

    }

    @OnClick(R.id.parent_meet_tv)
    public void onParentMeet() {
        SystemUtils.getInstance().showActivity(MTParentActivity.class, this);
    }


    /**
     * The stored attendance flag picks the screen: a value of 0 opens MTStudentAttendanceActivity,
     * and any other value, for example 1, opens MTOtherAttendanceActivity.
     */
    @OnClick(R.id.studentAttendance)
    public void studentAttendanc() {
        Log.e("hcc", "todo -->>>" + SharePrefenceUtils.readInt(this, "sp_user_info", "SP_IS_Attendance"));
        if (SharePrefenceUtils.readInt(this, "sp_user_info", "SP_IS_Attendance") == 0) {
            SystemUtils.getInstance().showActivity(MTStudentAttendanceActivity.class, this);
        } else {
            SystemUtils.getInstance().showActivity(MTOtherAttendanceActivity.class, this);

        }

    }

    @OnClick(2131689703)
    public void classWork() {
        SystemUtils.getInstance().showActivity(WorkRecordActivity.class, this);
    }

    @OnClick(R.id.on_line_class)
    public void onLineClass() {//在线互动

        SystemUtils.getInstance().showActivity(ConversationListActivity.class, this);
    }

    @OnClick(R.id.securityAgreement)
    public void securityAgreement() {
        SystemUtils.getInstance().showActivity(SecurityAgreementActivity.class, this);

    }

    @OnClick(2131689705)
    public void courseActivity() {
        SystemUtils.getInstance().showActivity(MTCourseActivity.class, this);
    }

    @OnClick(R.id.studentScore)
    public void studentScore() {//学生成绩
        SystemUtils.getInstance().showActivity(StudentScoreActivity.class, this);
    }

    @OnClick(R.id.leaveApproval)
    public void leaveApproval() {//请假审批
        SystemUtils.getInstance().showActivity(MTLeaveApprovalActivity.class, this);
    }

    @OnClick(R.id.notifyRelease)
    public void notifyRelease() {//通知发布
        SystemUtils.getInstance().showActivity(MTReleaseReminderActivity.class, this);

    }

    @OnClick(R.id.btn_address)
    public void btn_address() {
        SystemUtils.getInstance().showActivity(AddressBookActivity.class, this);
    }

    /**
     * Only head teachers get through: the stored uid is appended as a query parameter to the stats
     * page address, and the page opens in the web view screen with flag "install" and isUrl true;
     * any other user only sees a toast.
     */
    @OnClick(R.id.btn_Installs)
    public void installTime() {
        String uid = SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid");
        boolean isHeadTeacher = SharePrefenceUtils.readBoolean(this, "sp_user_info", "sp_is_head_teacher");
        if (isHeadTeacher) {
            Bundle bundle = new Bundle();
            bundle.putString("install", "http://api.campus.example/h5/installstats.aspx?uid=" + uid);
            bundle.putString("flag", "install");
            bundle.putBoolean("isUrl", true);
            SystemUtils.getInstance().showActivity(IndexDetailWebViewActivity.class, bundle, this);
        } else
            Toast.makeText(this, "您还不是班主任，不能使用此功能哟~", Toast.LENGTH_SHORT).show();

    }

    @OnClick(R.id.btn_family)
    public void familyAddress() {
        SystemUtils.getInstance().showActivity(AddressBookFamilyActivity.class, this);
    }

    @OnClick(R.id.clothesTongJi)
    public void clothesTongJi() {
        SystemUtils.getInstance().showActivity(CloseProgressActivity.class, this);

    }


    @OnClick(R.id.msg_publish)
    public void msgPublish() {
    }

    /**
     * Delivered on the main thread for each EMNotifierEvent posted to the default bus; the method
     * only logs the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresMessage(EMNotifierEvent event) {
        LogUtil.e("--------会话---refresMessage()-------------");
    }

    /**
     * Posts updateUnreadLabel to the UI thread so that callers on any thread can request a badge
     * refresh.
     */
    private void refreshUI() {
        runOnUiThread(new Runnable() {
            public void run() {
                // 刷新消息未读数
                updateUnreadLabel();

            }
        });
    }
    /**
     * A positive count shows the badge, with the text capped: 5 shows "5" and 120 shows "99+".
     * Zero or less hides the badge with INVISIBLE, which keeps its layout space.
     */
    public void updateUnreadLabel() {

        int count = getUnreadMsgCountTotal();
        if (count > 0) {
            // The ternary mixes a String and an int, so its type is Object and String.valueOf
            // prints either form.
            unreadLabel.setText(String.valueOf(count > 99 ? "99+" : count));

            unreadLabel.setVisibility(View.VISIBLE);
        } else {
            unreadLabel.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Returns the total unread messages minus those in chat-room conversations; for example, 12
     * unread overall with 4 of them in chat rooms gives 8.
     */
    public int getUnreadMsgCountTotal() {
        int unreadMsgCountTotal = 0;
        int chatroomUnreadMsgCount = 0;
        unreadMsgCountTotal = EMChatManager.getInstance().getUnreadMsgsCount();
        // Only conversations of type ChatRoom add to the amount that is subtracted.
        for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
            if (conversation.getType() == EMConversation.EMConversationType.ChatRoom)
                chatroomUnreadMsgCount = chatroomUnreadMsgCount + conversation.getUnreadMsgCount();
        }
        return unreadMsgCountTotal - chatroomUnreadMsgCount;
    }
    /**
     * Handles only the views that were given listeners in initView; any other id matches no case
     * and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.attendance:
                SystemUtils.getInstance().showActivity(TeacherCheckInOthActivity.class, this);
                break;
            case R.id.my_qingjia:
                Toast.makeText(MTAllAppActivity.this, "此应用将下学期开通!", Toast.LENGTH_SHORT).show();

                break;
            // These entries all fall through to the same not-yet-available toast.
            case R.id.wangluoxiangche:
            case R.id.banjibaoxiu:
            case R.id.banjijishi:
            case R.id.jiaoshiyeji:
            case R.id.kechezhantai:
            case R.id.baoxiupaidan:
            case R.id.shenggou:
            case R.id.shenggoushenpi:
                Toast.makeText(MTAllAppActivity.this, "此应用将下学期开通!", Toast.LENGTH_SHORT).show();
                break;

        }
    }
    @OnClick(R.id.xiaofutongji)
    void xiaofu_jiaofei(){
        RoutingHome();
    }
    /**
     * Asks the UniformFee/RoutingHome endpoint, with an empty parameter map, which fee screen
     * applies to this user.
     */
    private void RoutingHome() {
        Map<String, String> map = new HashMap<>();
        HttpEntity httpEntity = new HttpEntity();
        httpEntity.setTag("UniformFee/RoutingHome?");
        httpEntity.setMap(map);
        GetRequest request = HttpUtils.get(httpEntity);
        // The request is tagged with this activity, so it can be looked up or cancelled by that
        // tag.
        request.tag(this);
        request.execute(new DialogCallback<CloseJiaoFeiIsOpen>(this, true) {
            @Override
            public void onSuccess(CloseJiaoFeiIsOpen managerClosInfo, Call call, Response response) {
                Bundle bundle = new Bundle();
                // When the response carries no school id, the id stored in preferences under
                // "sp_schoolinfoid" is used instead.
                if (TextUtils.isEmpty(managerClosInfo.getSchoolId())) {
                    bundle.putString(AppConact.SchoolId, SharePrefenceUtils.readString(MTAllAppActivity.this, "sp_user_info", "sp_schoolinfoid"));
                } else
                    bundle.putString(AppConact.SchoolId, managerClosInfo.getSchoolId());
                // Nothing opens when the feature is closed, or when it is open but neither flag is
                // set. When both flags are true, goFee wins, and only that path adds TYPE "0" to
                // the bundle.
                if (managerClosInfo.isIsOpen()) {
                    if (managerClosInfo.isGoFee()) {
                        bundle.putString(AppConact.TYPE, "0");
                        SystemUtils.getInstance().showActivity(CLoseJiaoFeiActivity.class, bundle, MTAllAppActivity.this);
                    } else if (managerClosInfo.isGoReport()) {
                        SystemUtils.getInstance().showActivity(JiaoFeiHuiZongActivity.class, bundle, MTAllAppActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(TentativeJson message) {
            }
        });
    }
}
