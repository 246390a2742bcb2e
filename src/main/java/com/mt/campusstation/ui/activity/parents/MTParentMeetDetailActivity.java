/*
 * Shows one parent meeting's details and lets its creator start a live stream of it. onCreate
 * binds the views, then initView reads the user id and the meeting id from the launching intent.
 * initNet then builds the presenter, whose view callbacks receive every result, told apart by
 * request tag. Tag 101 fills the detail texts and sets the live button's state. A click on that
 * button gets a push address, either from the loaded record or from a new live created through
 * LiveService, and uploads it under tag 102; that upload's success opens MTLiveCameraActivity. All
 * requests share the static Constants.map, which is cleared and refilled before each call.
 */
package com.mt.campusstation.ui.activity.parents;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duanqu.qupai.live.CreateLiveListener;
import com.duanqu.qupai.live.LiveService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.entity.ParentMeetEntity;
import com.mt.campusstation.mvp.presenter.parentmeet.IParentMeetPresenter;
import com.mt.campusstation.mvp.presenter.parentmeet.ParentMeetPresenterImp;
import com.mt.campusstation.mvp.view.IParentMeetView;
import com.mt.campusstation.ui.activity.parents.liveplay.MTLiveCameraActivity;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.ToolsUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Also acts as the top bar listener: the left button closes the screen, and the right one, which
 * is revealed only to the meeting's creator, opens the edit screen.
 */
public class MTParentMeetDetailActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener {

    @BindView(R.id.detail_subject)
    TextView detail_subject;
    @BindView(R.id.detail_teacher_time)
    TextView detail_teacher_time;
    @BindView(R.id.detail_start_time)
    TextView detail_start_time;
    @BindView(R.id.detail_class_name)
    TextView detail_class_name;
    @BindView(R.id.detail_dsc)
    TextView detail_dsc;
    @BindView(R.id.start_live_play)
    TextView start_live_play;
    @BindView(R.id.is_start_live)
    TextView is_start_live;
    @BindView(R.id.parent_meet_detail_top)
    TopBarViewWithLayout parent_meet_detail_top;
    /**
     * Meeting id taken from the intent extras; it is sent with both the detail request and the
     * address upload.
     */
    private String parentMeetId;
    /**
     * First record of the detail response; it stays null until tag 101 succeeds, and the edit
     * button that passes it on is only revealed after that load.
     */
    private ParentMeetEntity mParentMeetEntitie;
    private IParentMeetPresenter mParentMeetPresenter;
    /**
     * Derived from viewAngle in startLiveVideo; it is true when viewAngle equals 2.
     */
    private boolean screenOrientation = true;
    /**
     * Never changed in this class, so startLiveVideo always computes screenOrientation as true.
     */
    private int viewAngle = 2;
    private boolean isStartLive = false;
    /**
     * Push address, set from ADDRESS1 when the detail loads or from a newly created live; when it
     * is non-empty, a click skips creating a live.
     */
    private String myPushUrl;
    private int cameraFrontFacing = 0;
    /**
     * dx, dy, site, watermark, videoResolution and cameraFrontFacing are passed unchanged to
     * MTLiveCameraActivity; none of them is assigned anywhere else here.
     */
    int dx = 14;
    int dy = 14;
    int site = 1;
    private String watermark;
    private String streamName;
    private int videoResolution = 1;
    private String myPullUrl;
    String uid;
    /**
     * The tags tell the shared view callbacks which request finished: 101 is the detail load and
     * 102 is the address upload.
     */
    private int requestMeetDetailTag = 101;
    private int requestUpLiveAddressTag = 102;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_meet_detail);
        StatusBarUtils.setColor(MTParentMeetDetailActivity.this,
                ContextCompat.getColor(MTParentMeetDetailActivity.this, R.color.color_1d8ae7));
        // Binding must come before initView, which uses the bound top bar and live button.
        ButterKnife.bind(this);
        initView();
        // Must run after initView because the detail request needs parentMeetId.
        initNet();
    }

    private void initNet() {
        mParentMeetPresenter = new ParentMeetPresenterImp(this, new IParentMeetView() {
            @Override
            public void showProgress(int requestTag) {
                showProgressDialog();
            }

            @Override
            public void hideProgress(int requestTag) {
                dismissProgressDialog();
            }

            @Override
            public void loadDataSuccess(ParentMeetEntity parentMeetEntity, int requestTag) {
                dismissProgressDialog();
                if (requestTag == requestMeetDetailTag) {
                    // The data payload is written back to JSON and parsed as a list of entities,
                    // which turns the untyped getData result into typed objects. Only element 0 is
                    // used, so the list must hold at least one record.
                    Gson gson = new Gson();
                    String string = gson.toJson(parentMeetEntity.getData());
                    Type userType = new TypeToken<List<ParentMeetEntity>>() {}.getType();
                    ArrayList<ParentMeetEntity> list = gson.fromJson(string, userType);
                    mParentMeetEntitie = list.get(0);
                    // Server times carry a T separator and seconds; they are shown as date plus
                    // hours and minutes, with the seconds dropped.
                    java.util.Date beginTime = ToolsUtils.parseStringToDate(mParentMeetEntitie.getBEGINTIME(), "yyyy-MM-dd'T'HH:mm:ss");
                    String beginTimeConvert = ToolsUtils.formatDateToString(beginTime, "yyyy-MM-dd HH:mm");
                    java.util.Date creatTime = ToolsUtils.parseStringToDate(mParentMeetEntitie.getCREATETIME(), "yyyy-MM-dd'T'HH:mm:ss");
                    String creattimeConvert = ToolsUtils.formatDateToString(creatTime, "yyyy-MM-dd HH:mm");
                    // Keeping the saved address lets startLivePlay open the camera directly
                    // instead of creating another live.
                    myPushUrl = mParentMeetEntitie.getADDRESS1();
                    detail_subject.setText(mParentMeetEntitie.getSUBJECT());
                    detail_teacher_time.setText(getString(R.string.parent_detail_name_time, mParentMeetEntitie.getTEACHERNAME(), creattimeConvert));
                    detail_start_time.setText(getString(R.string.detail_start_time, beginTimeConvert));
                    detail_class_name.setText(getString(R.string.detail_class_name, mParentMeetEntitie.getCLASSNAME()));
                    detail_dsc.setText(getString(R.string.detail_dsc, mParentMeetEntitie.getMS()));
                    // ISLIVE 0 marks the live as not started and hides the button, and 1 shows it;
                    // any other value leaves the visibility that initView chose.
                    if (mParentMeetEntitie.getISLIVE() == 0) {
                        is_start_live.setText("未开启");
                        is_start_live.setBackgroundResource(R.drawable.shape_stroke_red);
                        is_start_live.setTextColor(ContextCompat.getColor(MTParentMeetDetailActivity.this, R.color.color_ff3a30));
                        start_live_play.setVisibility(View.GONE);
                    } else if (mParentMeetEntitie.getISLIVE() == 1) {
                        is_start_live.setText("已开启");
                        is_start_live.setBackgroundResource(R.drawable.shape_stroke_blue_readuis_3);
                        start_live_play.setVisibility(View.VISIBLE);
                    }

                    // A non-creator always loses the button here. For the creator, the overtime
                    // check below can turn it into a disabled gray label; otherwise the ISLIVE
                    // result stands.
                    if (mParentMeetEntitie.getCREATER().equals(uid)) {
                        java.util.Date beginTime1 = ToolsUtils.parseStringToDate(mParentMeetEntitie.getBEGINTIME(), "yyyy-MM-dd'T'HH:mm:ss");
                        //家长会的开始时间
                        long startTime = beginTime1.getTime();
                        //系统的当前时间
                        long endTime = System.currentTimeMillis();
                        // Example: a meeting that began 30 hours ago gives 30 hours, so overTime
                        // is true and the button becomes the disabled notice.
                        boolean overTime = isOverTime(startTime, endTime);
                        //判断家长会时间是否已过，若已过，不能发起直播
                        if (overTime) {
                            start_live_play.setVisibility(View.VISIBLE);
                            start_live_play.setText("家长会时间已过，不可直播");
                            start_live_play.setBackgroundResource(R.drawable.bg_readuis_rounded_gray);
                            start_live_play.setEnabled(false);
                        }
                    } else {
                        start_live_play.setVisibility(View.GONE);
                    }
                    //创建者本人可编辑家长会
                    if (mParentMeetEntitie.getCREATER().equals(uid)) {
                        // Only the creator gets the edit entry in the top bar; initView hid it for
                        // everyone.
                        parent_meet_detail_top.setrightLayoutShow(true);
                    }
                }
                // The address upload succeeded, so the camera screen opens with myPushUrl already
                // set by onCreateLiveSuccess.
                if (requestTag == requestUpLiveAddressTag) {
                    //调用直播页面
                    startLiveVideo(viewAngle);
                }
            }

            @Override
            public void loadDataError(Throwable throwable, int requestTag) {

            }

            @Override
            public void loadDataFailure(String code, String msg, int requestTag) {

            }
        });
        // Cleared first because the map is static and shared; leftover keys from an earlier
        // request would otherwise be sent along.
        Constants.map.clear();
        Constants.map.put("action", "ParentsMeetingDetail");
        Constants.map.put("ParentsMeetingID", parentMeetId);
        mParentMeetPresenter.getParentMeetList(Constants.map, requestMeetDetailTag);
    }

    /**
     * startTime 家长会的开始时间
     * endTime   系统的当前时间
     * 判断家长会时间是否已过，若已过，不能发起直播
     * return 24小时未超过视为不超时
     */
    private boolean isOverTime(long startTime, long endTime) {
        // The difference is in milliseconds and is divided by 3,600,000 to get hours. Started 23.5
        // hours ago gives 23.5 and returns false; exactly 24 hours gives 24.0 and returns true. A
        // start in the future gives a negative value and also returns false.
        long cha = endTime - startTime;
        double result = cha * 1.0 / (1000 * 60 * 60);
        if (result < 24) {
            return false;
        }
        return true;
    }

    private void initView() {
        // uid is compared with the meeting's CREATER once the detail loads.
        uid = SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid");
        parent_meet_detail_top.setrightLayoutShow(false);
        parent_meet_detail_top.setOnTopBarClickListener(this);
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras; if getExtras returns null, this line throws.
        parentMeetId = bundle.getString("parentMeetId");
        // First guess at the button's visibility from the stored head-teacher flag; the detail
        // response later overrides it.
        if (SharePrefenceUtils.readBoolean(this, "sp_user_info", "sp_is_head_teacher")) {
            //判断是否为班主任,若是显示直播按钮
            start_live_play.setVisibility(View.VISIBLE);
        } else {
            start_live_play.setVisibility(View.GONE);
        }
    }

    /**
     * 先创建直播,成功后再上行参数给后台
     **/
    private void createLive() {
        try {
            // The result is reported through the listener registered below. On error, the flag
            // resets and nothing is uploaded.
            LiveService.getInstance().createLive(Constants.accessToken, Constants.SPACE, "http://live-space.example");
            Log.e("hcc", "Constant.SPACE :" + Constants.SPACE);
            LiveService.getInstance().setCreateLiveListener(new CreateLiveListener() {
                @Override
                public void onCreateLiveError(final int errorCode, final String message) {
                    dismissProgressDialog();
                    isStartLive = false;
                    Log.e("hcc", "errorCode: " + errorCode + " message :" + message);
                }

                @Override
                public void onCreateLiveSuccess(String pushUrl, String playUrl) {
                    Log.e("live", "pushUrl:" + pushUrl + " playUrl : " + playUrl);
                    myPushUrl = pushUrl;
                    myPullUrl = playUrl;
                    // The stream name is the text between the last slash and the last question
                    // mark, so an address ending in /room42?k=v yields room42. The address must
                    // therefore contain a ? after its final slash.
                    streamName = myPushUrl.substring(myPushUrl.lastIndexOf("/") + 1, myPushUrl.lastIndexOf("?"));
                    Log.e("hcc", "streamName-->>" + streamName);
                    // The addresses are uploaded before the camera opens; the tag 102 success
                    // callback then launches it.
                    createLiveVideo(myPushUrl, myPullUrl);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //上行直播的地址给后台
    public void createLiveVideo(String myPushUrl, String myPullUrl) {
        // address1 carries the push address and address2 the play address; the detail load reads
        // address1 back as ADDRESS1.
        Constants.map.clear();
        Constants.map.put("action", "EditParentsMeetingUrlAddress");
        Constants.map.put("ParentsMeetingID", parentMeetId);
        Constants.map.put("address1", myPushUrl);
        Constants.map.put("address2", myPullUrl);
        mParentMeetPresenter.uploadParentMeet(Constants.map, requestUpLiveAddressTag);
    }

    //开始直播
    public void startLiveVideo(int viewAngle) {
        screenOrientation = viewAngle == 2;
        // The push address, not the play address, is handed over, because the camera screen
        // publishes the stream.
        MTLiveCameraActivity.startActivity(this, parentMeetId, myPushUrl, videoResolution, screenOrientation, cameraFrontFacing, watermark, dx, dy, site);
    }

    @OnClick(R.id.start_live_play)
    public void startLivePlay() {
        // The CPU ABIs are copied into a list so that contains can test for x86.
        String[] abis = SystemUtils.returnCpuInfo();
        List<String> abiStr = new ArrayList<>();
        for (String abi : abis) {
            abiStr.add(abi);
        }
        // Refuses API level 19 and below, and any device that reports an x86 ABI, before any live
        // work starts.
        if (Build.VERSION.SDK_INT <= 19 || abiStr.contains("x86")) {
            Toast.makeText(this, "对不起，您目前的手机版本不支持该直播功能", Toast.LENGTH_SHORT).show();
            return;
        }
        // The head-teacher flag is checked again at click time, even though initView already used
        // it for visibility.
        if (SharePrefenceUtils.readBoolean(this, "sp_user_info", "sp_is_head_teacher")) {
            if (myPushUrl == null || myPushUrl.equals("")) {
                createLive();
            } else {
                //调用直播页面
                startLiveVideo(viewAngle);
            }
        } else {
            Toast.makeText(this, "对不起，您还不是班主任，无法发起班主任直播", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the LiveService listener before destruction, so the service no longer holds a
        // callback into this activity.
        LiveService.getInstance().setCreateLiveListener(null);
        super.onDestroy();
    }

    @Override
    public void onClickLeftButton() {
        // Closing goes through SystemUtils rather than calling finish directly.
        SystemUtils.getInstance().finishActivity(this);
    }

    @Override
    public void onClickRightButton() {
        Bundle mBundle = new Bundle();
        // Passes the loaded entity to the publish screen for editing; the button is shown only
        // after the creator check in the detail load.
        mBundle.putSerializable("parentMeetEntity", mParentMeetEntitie);
        SystemUtils.getInstance().showActivity(MTParentMeetPublishActivity.class, mBundle, this);
    }
}
