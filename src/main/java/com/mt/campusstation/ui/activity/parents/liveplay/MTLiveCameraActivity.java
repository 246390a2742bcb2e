/*
 * Runs a fullscreen live broadcast: it captures camera and microphone through a media recorder and
 * pushes the stream to a URL passed in the launching intent. It also reports the parents' meeting
 * status to a server: status "1" when the screen opens and status "2" once the user confirms
 * leaving. startActivity packs the extras, and onCreate reads them into fields, picks the layout,
 * checks permissions, creates the recorder and fills a shared configuration map. Creating the
 * preview surface calls startPreview, which re-posts itself every 100 ms until mHasPermission is
 * set and then prepares the recorder; the session-attach callback then starts the push if
 * isRecording is set. onPause stops pushing, drops event subscriptions and resets the recorder,
 * and onResume prepares it again with the saved surface and the same map.
 */
package com.mt.campusstation.ui.activity.parents.liveplay;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.duanqu.qupai.logger.DataStatistics;
import com.duanqu.qupai.sdk.qupailiverecord.event.DQLiveEvent;
import com.duanqu.qupai.sdk.qupailiverecord.event.DQLiveEventResponse;
import com.duanqu.qupai.sdk.qupailiverecord.event.DQLiveEventSubscriber;
import com.duanqu.qupai.sdk.qupailiverecord.live.DQLiveMediaRecorder;
import com.duanqu.qupai.sdk.qupailiverecord.live.DQLiveMediaRecorderFactory;
import com.duanqu.qupai.sdk.qupailiverecord.live.DQLiveRecordReporter;
import com.duanqu.qupai.sdk.qupailiverecord.live.OnLiveRecordErrorListener;
import com.duanqu.qupai.sdk.qupailiverecord.live.OnNetworkStatusListener;
import com.duanqu.qupai.sdk.qupailiverecord.live.OnRecordStatusListener;
import com.duanqu.qupai.sdk.qupailiverecord.model.DQLiveWatermark;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.entity.GetInfoEntity;
import com.mt.campusstation.mvp.presenter.userinfo.GetInfoPresenterImp;
import com.mt.campusstation.mvp.presenter.userinfo.IGetInfoPresenter;
import com.mt.campusstation.mvp.view.IGetInfoView;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.CustomDialogSecond;
import com.mt.campusstation.utils.weight.CustomToast;

import java.util.HashMap;
import java.util.Map;

public class MTLiveCameraActivity extends BaseActivity {

    /**
     * Intent extra keys written by startActivity and read back by getExtraData; both sides must
     * use the same constants or the value arrives as null or 0.
     */
    public static final String URL = "url";
    public static final String VIDEO_RESOLUTION = "video_resolution";
    public static final String SCREENORIENTATION = "screen_orientation";
    public static final String FRONT_CAMERA_FACING = "front_camera_face";
    public static final String WATERMARK_PATH = "watermark_path";
    public static final String WATERMARK_DX = "watermark_dx";
    public static final String WATERMARK_DY = "watermark_dy";
    public static final String WATERMARK_SITE = "watermark_site";
    public static final String PARENT_MEET_ID = "parent_meet_id";
    private static final String TAG = "DQLiveLiveDemo";
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Both permissions are requested together on API 23 and above, and mHasPermission becomes true
     * only when neither is missing.
     */
    private static final String[] permissionManifest = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Recorder configuration passed to every prepare call; onCreate fills it, and the camera
     * switch rewrites "camera-facing" so a later prepare in onResume reopens the camera that was
     * last chosen.
     */
    private Map<String, Object> mConfigure = new HashMap<String, Object>();

    private SurfaceView cameraSurface;

    private CheckBox live_light_img, live_biling_img, live_camera_change_img, live_start_or_pause_img;
    private ImageView live_end_img;
    /**
     * Starts true so the first session attach begins pushing; pushOnCheckedChange keeps it in step
     * with the pause box and onPause reads it to decide whether to stop.
     */
    private boolean isRecording = true;// 是否开启录制了视频
    /**
     * Set only by onPause when a push was running; from then on surfaceChanged stops forwarding
     * sizes to the recorder, though the width and height fields are still updated.
     */
    private boolean isFirstInto = false;// 是否是第一次进入

    /**
     * Preview size in pixels as last reported by surfaceChanged; both stay 0 until then, and
     * onSingleTapUp skips focusing while either is 0 so it never divides by zero.
     */
    private int mPreviewWidth = 0;
    private int mPreviewHeight = 0;
    /**
     * Created with 1000, started in onCreate and stopped in onDestroy; its report listener posts
     * mLoggerReportRunnable to the UI thread.
     */
    private DataStatistics mDataStatistics = new DataStatistics(1000);
    private DQLiveMediaRecorder mMediaRecorder;
    private DQLiveRecordReporter mRecordReporter;
    /* video params */
    private String pushUrl;// 推流的url
    private int resolution;// 视频质量
    private int cameraFrontFacing;//摄像头id
    private boolean screenOrientation;//视频录制方向

    private GestureDetector mDetector;
    private ScaleGestureDetector mScaleDetector;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; onResume prepares only while it is
     * non-null, so on first launch the surface does not exist yet and preparing is left to
     * startPreview.
     */
    private Surface mPreviewSurface;
    private IGetInfoPresenter mGetInfoPresenter;
    private String parentMeetId;
    /**
     * Milliseconds between startPreview retries while the permission result is still pending or
     * negative.
     */
    private final int PERMISSION_DELAY = 100;
    /*watremark params*/
    private DQLiveWatermark mWatermark;
    /**
     * Gate for every prepare call: true below API 23, true when permissionCheck finds both
     * granted, otherwise whatever onRequestPermissionsResult decides.
     */
    private boolean mHasPermission = false;
    /**
     * Carries only the delayed startPreview retries; onResume and onDestroy clear all of its
     * messages.
     */
    private final Handler mHandler = new Handler();

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-activity context; the watermark path,
     * offsets and site are rebuilt into a watermark object by getExtraData.
     */
    public static void startActivity(Context context, String parentMeetId, String rtmpUrl, int videoResolution,
                                     boolean screenOrientation, int cameraFacingFront,
                                     String watermark, int dx, int dy, int site) {
        Intent intent = new Intent(context, MTLiveCameraActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(URL, rtmpUrl);
        intent.putExtra(VIDEO_RESOLUTION, videoResolution);
        intent.putExtra(SCREENORIENTATION, screenOrientation);
        intent.putExtra(FRONT_CAMERA_FACING, cameraFacingFront);
        intent.putExtra(WATERMARK_PATH, watermark);
        intent.putExtra(WATERMARK_DX, dx);
        intent.putExtra(WATERMARK_DY, dy);
        intent.putExtra(WATERMARK_SITE, site);
        intent.putExtra(PARENT_MEET_ID, parentMeetId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView and the configuration map, because screenOrientation
        // chooses the layout and the other extras fill the map.
        getExtraData();
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (screenOrientation) {
            setContentView(R.layout.activity_live_camera_land);
        } else {
            setContentView(R.layout.activity_live_camera);
        }
        // Runtime permissions exist only from API 23; older devices granted them at install, so
        // the gate opens at once.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            permissionCheck();
        } else {
            mHasPermission = true;
        }
        initView();
        // Sends the "meeting started" status as soon as the screen is created, before any stream
        // is pushed.
        initNetData();
        MTLiveCameraActivity.this.setRequestedOrientation(screenOrientation ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        cameraSurface = (SurfaceView) findViewById(R.id.camera_surface);
        // The callback added here drives the whole preview path: surfaceCreated calls
        // startPreview, and surfaceDestroyed stops and resets the recorder.
        cameraSurface.getHolder().addCallback(cameraSurfaceCallback);
        cameraSurface.setOnTouchListener(mOnTouchListener);

        mDetector = new GestureDetector(cameraSurface.getContext(), mGestureDetector);
        mScaleDetector = new ScaleGestureDetector(cameraSurface.getContext(), mScaleGestureListener);

        // The recorder and its listeners are set up here, before any prepare call, since prepare
        // only happens later from startPreview or onResume.
        mMediaRecorder = DQLiveMediaRecorderFactory.createMediaRecorder();
        mMediaRecorder.init(this);

        mDataStatistics.setReportListener(mReportListener);
        mRecordReporter = mMediaRecorder.getRecordReporter();
        mDataStatistics.start();

        mMediaRecorder.setOnRecordStatusListener(mRecordStatusListener);
        mMediaRecorder.setOnNetworkStatusListener(mOnNetworkStatusListener);
        mMediaRecorder.setOnRecordErrorListener(mOnErrorListener);

        // Example: a landscape launch with the front camera puts camera-facing 1 and
        // display-rotation 90; the bitrate cap is 800 * 1000 = 800000.
        mConfigure.put("camera-facing", cameraFrontFacing);//it's front facing when value equal to 1
        mConfigure.put("max-zoom-level", 3);
        mConfigure.put("output-resolution", resolution);
        mConfigure.put("max-video-bitrate", 800 * 1000);
        mConfigure.put("display-rotation", screenOrientation ? 90 : 0);
        mConfigure.put("exposure-compensation", -1);
        mConfigure.put("watermark", mWatermark);
    }

    /**
     * The presenter callback acts only on success with tag 1002, the "ended" report; tag 1001 here
     * is the "started" report, and every progress, error and failure callback is left empty.
     */
    private void initNetData() {
        mGetInfoPresenter = new GetInfoPresenterImp(this, new IGetInfoView() {
            @Override
            public void showProgress(int requestTag) {

            }

            @Override
            public void hideProgress(int requestTag) {

            }

            @Override
            public void loadDataSuccess(GetInfoEntity data, int requestTag) {
                // Only a successful end report closes the screen, so if the server call fails the
                // user stays in the broadcast.
                if (requestTag == 1002) {
                    SystemUtils.getInstance().finishActivity(MTLiveCameraActivity.this);
                }
            }

            @Override
            public void loadDataError(Throwable e, int requestTag) {

            }

            @Override
            public void loadDataFailure(String code, String message, int requestTag) {

            }
        });
        // Constants.map is cleared first so keys left over from earlier requests are not sent with
        // this one.
        Constants.map.clear();
        Constants.map.put("action", "EditStatusParentsMeeting");
        Constants.map.put("ParentsMeetingID", parentMeetId);
        Constants.map.put("status", "1");
        mGetInfoPresenter.getGetInfo(Constants.map, 1001);
    }

    /**
     * With no extras every field keeps its default: pushUrl null (so onSessionAttach never
     * pushes), resolution 0, portrait, camera-facing 0 and mWatermark null.
     */
    private void getExtraData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pushUrl = bundle.getString(MTLiveCameraActivity.URL);
            resolution = bundle.getInt(MTLiveCameraActivity.VIDEO_RESOLUTION);
            screenOrientation = bundle.getBoolean(MTLiveCameraActivity.SCREENORIENTATION);
            cameraFrontFacing = bundle.getInt(MTLiveCameraActivity.FRONT_CAMERA_FACING);
            parentMeetId = bundle.getString(MTLiveCameraActivity.PARENT_MEET_ID);
            mWatermark = new DQLiveWatermark.Builder()
                    .watermarkUrl(bundle.getString(MTLiveCameraActivity.WATERMARK_PATH))
                    .paddingX(bundle.getInt(MTLiveCameraActivity.WATERMARK_DX))
                    .paddingY(bundle.getInt(MTLiveCameraActivity.WATERMARK_DY))
                    .site(bundle.getInt(MTLiveCameraActivity.WATERMARK_SITE))
                    .build();
        }
    }

    /**
     * Checks every permission before deciding, then requests the whole list if any is missing; the
     * answer arrives later in onRequestPermissionsResult while startPreview keeps retrying.
     */
    private void permissionCheck() {
        boolean hasPermission = true;
        for (String permission : permissionManifest) {
            if (PermissionChecker.checkSelfPermission(this, permission) != PermissionChecker.PERMISSION_GRANTED) {
                hasPermission = false;
            }
        }
        if (!hasPermission) {
            ActivityCompat.requestPermissions(this,
                    permissionManifest,
                    PERMISSION_REQUEST_CODE);
        } else {
            mHasPermission = true;
        }
    }

    /** 初始化控制按钮 */
    private void initView() {
        // Binds the control boxes and attaches their listeners; this runs before the recorder is
        // created in onCreate.
        live_light_img = (CheckBox) findViewById(R.id.live_light_img);
        live_biling_img = (CheckBox) findViewById(R.id.show_biling_img);
        live_camera_change_img = (CheckBox) findViewById(R.id.change_camera_img);
        live_end_img = (ImageView) findViewById(R.id.live_end_img);
        live_start_or_pause_img = (CheckBox) findViewById(R.id.start_or_pause_img);
        live_light_img.setOnCheckedChangeListener(switchFlashLightOnCheckedChange);
        live_biling_img.setOnCheckedChangeListener(switchBeautyOnCheckedChange);
        live_camera_change_img.setOnCheckedChangeListener(cameraOnCheckedChange);
        live_start_or_pause_img.setOnCheckedChangeListener(pushOnCheckedChange);
        // 设置默认的为开始状态
        live_start_or_pause_img.setChecked(false);
        live_end_img.setOnClickListener(showEndDialog);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Checked adds recorder flag 8 and unchecked removes it; no other code in this class touches
     * flag 8.
     */
    private final CompoundButton.OnCheckedChangeListener switchFlashLightOnCheckedChange = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                mMediaRecorder.addFlag(8);
            } else {
                mMediaRecorder.removeFlag(8);
            }
        }
    };

    /**
     * Flag 1 is also added by the camera switch and by startPreview whenever the front camera is
     * selected, so it can be on while this box shows unchecked.
     */
    private final CompoundButton.OnCheckedChangeListener switchBeautyOnCheckedChange = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                mMediaRecorder.addFlag(1);
            } else {
                mMediaRecorder.removeFlag(1);
            }
        }
    };

    /**
     * Ignores isChecked: every toggle switches the camera. The facing returned by switchCamera is
     * stored back into the map so the next prepare keeps it, and switching to facing 1 adds flag 1
     * again.
     */
    private final CompoundButton.OnCheckedChangeListener cameraOnCheckedChange = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int currFacing = mMediaRecorder.switchCamera();
            if (currFacing == 1) {
                mMediaRecorder.addFlag(1);
            }
            mConfigure.put("camera-facing", currFacing);
        }
    };

    private final CompoundButton.OnCheckedChangeListener pushOnCheckedChange = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecked means pushing and checked means paused. isRecording follows the box even
            // when startRecord throws, so the next onSessionAttach starts the push; a failure is
            // shown to the user.
            if (!isChecked) {
                try {
                    mMediaRecorder.startRecord(pushUrl);
                } catch (Exception e) {
                    CustomToast.makeText(MTLiveCameraActivity.this, "直播开启失败，请稍后重试~");
                }
                isRecording = true;
                return;
            }
            // Clearing isRecording before stopping means a later onPause skips its own stopRecord
            // and leaves isFirstInto unchanged.
            isRecording = false;
            mMediaRecorder.stopRecord();
            CustomToast.makeText(MTLiveCameraActivity.this, "直播暂停啦~");
        }
    };
    /**
     * The positive button labelled cancel does nothing; the negative one sends status "2" with tag
     * 1002 in a fresh map, and the screen closes only when that request succeeds.
     */
    private final View.OnClickListener showEndDialog = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new CustomDialogSecond.Builder(MTLiveCameraActivity.this)
                    .setTitle("提示")
                    .setTitleColor(R.color.color_ff3a30)
                    .setMessage("您确定要退出直播吗？")
                    .setBtnColor(R.color.white)
                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("action", "EditStatusParentsMeeting");
                            map.put("ParentsMeetingID", parentMeetId);
                            map.put("status", "2");
                            mGetInfoPresenter.getGetInfo(map, 1002);
                        }
                    }).create().show();
        }
    };

    /**
     * Of the gesture callbacks only single tap acts; the rest return false or do nothing.
     */
    private GestureDetector.OnGestureListener mGestureDetector = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {

            // Converts the tap to fractions of the preview, e.g. a tap at (540, 960) on a
            // 1080x1920 preview focuses at (0.5, 0.5).
            if (mPreviewWidth > 0 && mPreviewHeight > 0) {
                float x = motionEvent.getX() / mPreviewWidth;
                float y = motionEvent.getY() / mPreviewHeight;
                mMediaRecorder.focusing(x, y);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent moveEvent, float distanceX,
                                float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent moveEvent, float velocityX,
                               float velocityY) {
            return false;
        }
    };

    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Every event goes to both detectors so taps and pinches are recognised from the same
            // stream; returning true claims the down event so the view keeps receiving the rest of
            // the gesture.
            mDetector.onTouchEvent(motionEvent);
            mScaleDetector.onTouchEvent(motionEvent);
            return true;
        }
    };

    private ScaleGestureDetector.OnScaleGestureListener mScaleGestureListener =
            new ScaleGestureDetector.OnScaleGestureListener() {

                @Override
                public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
                    // getScaleFactor is the change since the previous scale event, so a slow pinch
                    // passes values near 1, such as 1.05, on each step.
                    mMediaRecorder.setZoom(scaleGestureDetector.getScaleFactor());
                    return true;
                }

                @Override
                public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
                    // Returning true lets the detector go on to deliver onScale calls for this
                    // pinch.
                    return true;
                }

                @Override
                public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

                }
            };

    private final SurfaceHolder.Callback cameraSurfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Keeps the display awake for as long as the preview surface exists.
            holder.setKeepScreenOn(true);
            mPreviewSurface = holder.getSurface();
            startPreview(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Before the first recording pause, each size change is forwarded to the recorder;
            // afterwards only the fields used for tap focusing are updated.
            if (!isFirstInto) {
                mMediaRecorder.setPreviewSize(width, height);
            }
            mPreviewWidth = width;
            mPreviewHeight = height;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Clearing the surface stops onResume from preparing on a destroyed surface; the push
            // is stopped before the recorder is reset.
            mPreviewSurface = null;
            mMediaRecorder.stopRecord();
            mMediaRecorder.reset();
        }
    };

    private OnRecordStatusListener mRecordStatusListener = new OnRecordStatusListener() {

        @Override
        public void onDeviceAttach() {
            // Recorder flag 4 is added each time the capture device attaches.
            mMediaRecorder.addFlag(4);
        }

        @Override
        public void onDeviceAttachFailed(int errorCode) {
        }

        @Override
        public void onDeviceDetach() {
        }

        @Override
        public void onSessionAttach() {
            // This is the only place a push starts after a prepare, so a resumed session resumes
            // pushing when isRecording is still set and a URL was supplied.
            if (isRecording && !TextUtils.isEmpty(pushUrl)) {
                mMediaRecorder.startRecord(pushUrl);
            }

            // Focuses on the preview centre, in the same fractional coordinates as onSingleTapUp.
            mMediaRecorder.autoFocus(0.5f, 0.5f);
        }

        @Override
        public void onSessionDetach() {

        }

        @Override
        public void onIllegalOutputResolution() {
            Log.d(TAG, "selected illegal output resolution");
            CustomToast.makeText(MTLiveCameraActivity.this, "selected illegal output resolution");
        }
    };

    private OnNetworkStatusListener mOnNetworkStatusListener = new OnNetworkStatusListener() {

        @Override
        public boolean onNetworkReconnect() {
            return true;
        }

        @Override
        public void onNetworkBusy() {
            Log.d("network_status", "==== on network busy ====");

            // The toast is placed at the top centre, and its text is centred by finding the
            // platform message TextView inside the toast's default view.
            android.widget.Toast toast = android.widget.Toast.makeText(MTLiveCameraActivity.this, "当前网络状态极差，已无法正常流畅直播，确认要继续直播吗？", android.widget.Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                    0, 0);
            TextView tv = (TextView) toast.getView().findViewById(android.R.id.message);
            tv.setGravity(Gravity.CENTER);
            toast.show();
        }

        @Override
        public void onNetworkFree() {
            android.widget.Toast toast = android.widget.Toast.makeText(MTLiveCameraActivity.this, "network free", android.widget.Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                    0, 0);
            TextView tv = (TextView) toast.getView().findViewById(android.R.id.message);
            tv.setGravity(Gravity.CENTER);
            toast.show();

            Log.d("network_status", "===== on network free ====");
        }

        @Override
        public void onConnectionStatusChange(int connectId) {
            // Status 1 is only logged, 2 tells the user they can start, and 4 shows a disconnect
            // notice and stops recording; any other value is ignored.
            switch (connectId) {
                case 1:
                    Log.i(TAG, "Start live stream connection!");
                    break;

                case 2:
                    CustomToast.makeText(MTLiveCameraActivity.this, "可以开始直播啦~");
                    break;

                case 4:
                    Log.i(TAG, "Live stream connection is closed!");
                    CustomToast.makeText(MTLiveCameraActivity.this, "直播连接断开了，请检查下您的网络看看~");
                    // isRecording is left unchanged here, so the next session attach, for example
                    // after a resume, starts the push again.
                    mMediaRecorder.stopRecord();
                    break;
            }
        }
    };

    private OnLiveRecordErrorListener mOnErrorListener = new OnLiveRecordErrorListener() {

        @Override
        public void onError(int errorCode) {
            // Each listed code is logged and shown to the user with its number; any other code is
            // dropped without notice.
            switch (errorCode) {
                case -110:
                case -104:
                case -101:
                case -32:
                case -22:
                case -12:
                case -5:
                    Log.i(TAG, "Live stream connection error-->" + errorCode);
                    CustomToast.makeText(MTLiveCameraActivity.this, "Live stream connection error-->" + errorCode);
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("hcc", "mPreviewSurface-->>>" + mPreviewSurface);
        // Skipped on first launch because the surface does not exist yet; pending startPreview
        // retries are cancelled first so prepare is not run twice for the same surface.
        if (mPreviewSurface != null && mHasPermission) {
            mHandler.removeCallbacksAndMessages(null);
            mMediaRecorder.prepare(mConfigure, mPreviewSurface);
            Log.d("DQLiveMediaRecorder", " onResume==== isRecording =" + isRecording + "=====");
        }

        // Each event id subscribed here is unsubscribed by the same id in onPause; adding a
        // handler means updating both lists.
        mMediaRecorder.subscribeEvent(new DQLiveEventSubscriber(9, mBitrateDownRes));
        mMediaRecorder.subscribeEvent(new DQLiveEventSubscriber(8, mBitrateUpRes));
        mMediaRecorder.subscribeEvent(new DQLiveEventSubscriber(1, mAudioCaptureSuccRes));
        mMediaRecorder.subscribeEvent(new DQLiveEventSubscriber(7, mDataDiscardRes));
        mMediaRecorder.subscribeEvent(new DQLiveEventSubscriber(4, mInitDoneRes));
        mMediaRecorder.subscribeEvent(new DQLiveEventSubscriber(3, mVideoEncoderSuccRes));
        mMediaRecorder.subscribeEvent(new DQLiveEventSubscriber(18, mVideoEncoderFailedRes));
        mMediaRecorder.subscribeEvent(new DQLiveEventSubscriber(24, mVideoEncodeFrameFailedRes));
        mMediaRecorder.subscribeEvent(new DQLiveEventSubscriber(25, mAudioEncodeFrameFailedRes));
        mMediaRecorder.subscribeEvent(new DQLiveEventSubscriber(16, mAudioCaptureOpenFailedRes));
    }

    @Override
    protected void onPause() {
        // Stops only an active push and marks the pause in isFirstInto; the recorder is reset
        // after the subscriptions are dropped, and the next onResume prepares it again.
        if (isRecording) {
            isFirstInto = true;
            mMediaRecorder.stopRecord();
        }
        mMediaRecorder.unSubscribeEvent(9);
        mMediaRecorder.unSubscribeEvent(8);
        mMediaRecorder.unSubscribeEvent(1);
        mMediaRecorder.unSubscribeEvent(7);
        mMediaRecorder.unSubscribeEvent(4);
        mMediaRecorder.unSubscribeEvent(3);
        mMediaRecorder.unSubscribeEvent(18);
        mMediaRecorder.unSubscribeEvent(24);
        mMediaRecorder.unSubscribeEvent(25);
        mMediaRecorder.unSubscribeEvent(16);

        mMediaRecorder.reset();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending preview retry so it cannot run after the recorder is released.
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        mDataStatistics.stop();
        mMediaRecorder.release();
    }

    /**
     * Polls mHasPermission every 100 ms; if permission is never granted it keeps re-posting until
     * onResume or onDestroy clears the handler.
     */
    private void startPreview(final SurfaceHolder holder) {

        if (!mHasPermission) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startPreview(holder);
                }
            }, PERMISSION_DELAY);
        } else {
            mMediaRecorder.prepare(mConfigure, mPreviewSurface);
            // Uses the view's measured size rather than surfaceChanged's arguments, which may not
            // have arrived yet.
            mMediaRecorder.setPreviewSize(cameraSurface.getMeasuredWidth(), cameraSurface.getMeasuredHeight());

            // The cast unboxes the Integer stored in onCreate, and "camera-facing" is always
            // present because onCreate puts it before any preview can start.
            if (((Integer) mConfigure.get("camera-facing")) == 1) {
                mMediaRecorder.addFlag(1);
            }
        }
    }

    /**
     * Posts the report to the UI thread because the statistics callback is not assumed to arrive
     * on it.
     */
    DataStatistics.ReportListener mReportListener = new DataStatistics.ReportListener() {
        @Override
        public void onInfoReport() {
            MTLiveCameraActivity.this.runOnUiThread(mLoggerReportRunnable);
        }
    };

    private Runnable mLoggerReportRunnable = new Runnable() {
        @Override
        public void run() {
            // Only checks that the reporter exists; no report values are read or shown.
            if (mRecordReporter != null) {

            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                // Starts true only when results exist, so an empty result array counts as not
                // granted. Example: camera granted and audio denied shows the no-audio toast and
                // leaves the gate false, so startPreview keeps waiting.
                boolean hasPermission = grantResults.length > 0;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        int toastTip = 0;
                        if (Manifest.permission.CAMERA.equals(permissions[i])) {
                            toastTip = R.string.no_camera_permission;
                        } else if (Manifest.permission.RECORD_AUDIO.equals(permissions[i])) {
                            toastTip = R.string.no_record_audio_permission;
                        }
                        // A denial of any permission other than camera or audio neither shows a
                        // toast nor closes the gate.
                        if (toastTip != 0) {
                            Toast.makeText(this, toastTip, Toast.LENGTH_SHORT).show();
                            hasPermission = false;
                        }
                    }
                }

                /*
                 * Set mHasPermission to true if user granted the camera and
                 * record audio permission; otherwise, set it to false.
                 */
                mHasPermission = hasPermission;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Reads the previous and current bitrate from the event bundle and only logs them; a missing
     * key reads as 0.
     */
    private DQLiveEventResponse mBitrateUpRes = new DQLiveEventResponse() {
        @Override
        public void onEvent(final DQLiveEvent event) {

            Bundle b = event.getBundle();
            int preBitrate = b.getInt("pre-bitrate");
            int currBitrate = b.getInt("curr-bitrate");
            Log.d(TAG, "event->up bitrate, previous bitrate is " + preBitrate + "current bitrate is " + currBitrate);
        }
    };

    /**
     * Same handling as mBitrateUpRes, for the event subscribed as id 9.
     */
    private DQLiveEventResponse mBitrateDownRes = new DQLiveEventResponse() {
        @Override
        public void onEvent(final DQLiveEvent event) {

            Bundle b = event.getBundle();
            int preBitrate = b.getInt("pre-bitrate");
            int currBitrate = b.getInt("curr-bitrate");
            Log.d(TAG, "event->down bitrate, previous bitrate is " + preBitrate + "current bitrate is " + currBitrate);
        }
    };

    /**
     * Logging-only event handlers; none of them change recorder or screen state.
     */
    private DQLiveEventResponse mAudioCaptureSuccRes = new DQLiveEventResponse() {
        @Override
        public void onEvent(final DQLiveEvent event) {
            Log.d(TAG, "event->audio recorder start success");
        }
    };

    private DQLiveEventResponse mVideoEncoderSuccRes = new DQLiveEventResponse() {
        @Override
        public void onEvent(final DQLiveEvent event) {
            Log.d(TAG, "event->video encoder start success");
        }
    };

    private DQLiveEventResponse mVideoEncoderFailedRes = new DQLiveEventResponse() {
        @Override
        public void onEvent(final DQLiveEvent event) {
            Log.d(TAG, "event->video encoder start failed");
        }
    };

    private DQLiveEventResponse mVideoEncodeFrameFailedRes = new DQLiveEventResponse() {
        @Override
        public void onEvent(final DQLiveEvent event) {
            Log.d(TAG, "event->video encode frame failed");
        }
    };

    private DQLiveEventResponse mInitDoneRes = new DQLiveEventResponse() {
        @Override
        public void onEvent(final DQLiveEvent event) {
            Log.d(TAG, "event->live recorder initialize completely");
        }
    };

    /**
     * Unlike the bitrate handlers, this checks for a null bundle and then logs 0 frames.
     */
    private DQLiveEventResponse mDataDiscardRes = new DQLiveEventResponse() {
        @Override
        public void onEvent(final DQLiveEvent event) {
            Bundle b = event.getBundle();
            int num = 0;
            if (b != null) {
                num = b.getInt("discard-frames");
            }
            Log.d(TAG, "event->data discard, the frames num is " + num);
        }
    };

    private DQLiveEventResponse mAudioCaptureOpenFailedRes = new DQLiveEventResponse() {
        @Override
        public void onEvent(final DQLiveEvent event) {
            Log.d(TAG, "event-> audio capture device open failed");
        }
    };

    private DQLiveEventResponse mAudioEncodeFrameFailedRes = new DQLiveEventResponse() {
        @Override
        public void onEvent(final DQLiveEvent event) {
            Log.d(TAG, "event-> audio encode frame failed");
        }
    };

    /**
     * Never calls super, so back cannot close the screen directly; it shows the same exit
     * confirmation as the end button, and closing happens only after the end report succeeds.
     */
    @Override
    public void onBackPressed() {
        new CustomDialogSecond.Builder(MTLiveCameraActivity.this)
                .setTitle("提示")
                .setTitleColor(R.color.color_ff3a30)
                .setMessage("您确定要退出直播吗？")
                .setBtnColor(R.color.white)
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("action", "EditStatusParentsMeeting");
                        map.put("ParentsMeetingID", parentMeetId);
                        map.put("status", "2");
                        mGetInfoPresenter.getGetInfo(map, 1002);
                    }
                }).create().show();
    }
}
