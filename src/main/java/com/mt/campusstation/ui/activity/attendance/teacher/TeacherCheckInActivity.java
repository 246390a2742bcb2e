/*
 * Shows a teacher's attendance check-in screen: a map of the user's position, the school boundary
 * polygon, the morning and afternoon clock-in windows with their status, a running clock based on
 * server time, and local reminder alarms. Once location permission is known, init asks the
 * presenter for today's record with request tag 1. loadDataSuccess then fills the labels, stores
 * the boundary points in pts and starts the one-second tick thread. Each location fix from the
 * AMap client updates latitude, longitude and isStateInSchool, which phoneCheck reads before it
 * submits a clock-in with tag 2; success on tag 2 reloads the record with tag 1. The Handler
 * serialises tick, station-label and thread-start work onto the main thread by message code.
 */
package com.mt.campusstation.ui.activity.attendance.teacher;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.TimePicker;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.easemob.util.DensityUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loonggg.lib.alarmmanager.clock.AlarmManagerUtil;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.TeacherCheckModel;
import com.mt.campusstation.mvp.presenter.attendance.ITeacherCheckPresenter;
import com.mt.campusstation.mvp.presenter.attendance.TeacherCheckPresenterImp;
import com.mt.campusstation.utils.DensityUtils;
import com.mt.campusstation.utils.Point2D;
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

/**
* <p>
* 类描述: 老师考勤签到
* <p>
*/
public class TeacherCheckInActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener,
        LocationSource, AMapLocationListener, IBaseView<BaseBean>, View.OnClickListener {

    @BindView(R.id.id_topBar)
    TopBarViewWithLayout     idTopBar;
    /**
     * Custom map wrapper; onCreate hands it scrollView so map gestures can be coordinated with the
     * surrounding scroll view.
     */
    @BindView(R.id.mapContainer)
    MapContainer             mapContainer;
    @BindView(R.id.map)
    MapView                  mapView;
    @BindView(R.id.attendance_time)
    TextView                 attendanceTime;
    @BindView(R.id.current_time)
    TextView                 currentTime;
    @BindView(R.id.is_check)
    TextView                 isCheck;
    @BindView(R.id.check_state)
    TextView                 checkState;
    @BindView(R.id.check_state_xw)
    TextView                 checkStateXw;
    @BindView(R.id.is_check_xw)
    TextView                 isCheckXw;
    @BindView(R.id.sw_dk_time)
    TextView                 swDkTime;
    @BindView(R.id.xw_dk_time)
    TextView                 xwDkTime;
    @BindView(R.id.checkbox)
    CheckBox                 checkbox;
    @BindView(R.id.scrollview)
    ScrollView               scrollView;
    @BindView(R.id.my_station)
    TextView                 myStation;
    @BindView(R.id.root_view)
    LinearLayout             rootView;
    @BindView(R.id.tv_sw_tx)
    TextView                 tvSwTx;
    @BindView(R.id.tv_xw_tx)
    TextView                 tvXwTx;
    @BindView(R.id.phone_check)
    TextView                 phoneCheck;
    @BindView(R.id.swdk_layout)
    RelativeLayout           swdkLayout;
    @BindView(R.id.xw_dk_layout)
    RelativeLayout           xwDkLayout;

    /**
     * Message code for refreshing the "my station" label after a location fix; the other codes
     * used by handler are 2 (start the tick thread) and 3 (one clock tick).
     */
    private static final int handleWhat           = 0x100;
    private static final int STROKE_COLOR         = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR           = Color.argb(10, 0, 0, 180);
    private final static int PERMISSION_REQUEST_CODE = 1;

    /**
     * Seconds elapsed since systemTime was last received; the displayed clock is systemTime plus
     * count seconds, and it is reset to 0 on every tag 1 load.
     */
    private int                          count;
    private OnLocationChangedListener    mListener;
    private AMapLocationClient           mLocationClient;
    private AMapLocationClientOption     mLocationOption;
    private AMap                         aMap;
    private CoordinateConverter          converter;
    /**
     * Last successful fix, sent with the clock-in request; both stay 0.0 until the first fix with
     * error code 0 arrives.
     */
    private double latitude;
    private double longitude;
    private ITeacherCheckPresenter       presenter;
    /**
     * Server time string in the pattern yyyy-MM-dd'T'HH:mm:ss from the last tag 1 response, used
     * as the base of the ticking clock.
     */
    private String systemTime;
    /**
     * Permissions checked together by permissionCheck and requested as one group when any of them
     * is missing.
     */
    private static final String[]        permissionManifest = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.CHANGE_WIFI_STATE
    };
    /**
     * Gate for init: until it is true, init re-posts itself every PERMISSION_DELAY ms instead of
     * touching the map or the network.
     */
    private boolean                      mHasPermission     = false;
    private AMapLocation amapLocation;
    private String schId;
    private String schoolTeacherId;
    private int role;
    private final int PERMISSION_DELAY = 100;
    /**
     * Vertices of the school boundary as (latitude, longitude) pairs, rebuilt on each tag 1 load
     * and used for the in-school test on every location fix.
     */
    private List<Point2D.Double> pts = new ArrayList<>();
    /**
     * Result of the last point-in-polygon test; phoneCheck only submits a clock-in when this is
     * true.
     */
    private boolean isStateInSchool = false;
    /**
     * Set after the boundary polygon is first drawn, so later reloads refill pts but do not add
     * another polygon to the map.
     */
    private boolean isPaint = false;
    // 时钟线程只启动一次
    private boolean isTicking = false;
    /**
     * Handle to the running tick thread so onDestroy can interrupt it and end its loop.
     */
    private Thread tickThread;

    /**
     * The MapView gets onCreate before the permission check, and init runs after initView, so the
     * top bar and checkbox are already set when data arrives.
     */
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_teacher_attendance);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);
        converter = new CoordinateConverter(this);
        mapView.onCreate(arg0);
        mapContainer.setScrollView(scrollView);

        // Runtime permissions exist only from Android 6.0 (M); on older versions they are granted
        // at install, so the flag is set directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionCheck();
        } else {
            mHasPermission = true;
        }
        initView();
        init();

        // Re-registers any reminder times saved in preferences and shows them, independent of the
        // network load.
        setAlarm();

    }

    /**
     * Tag 1 marks the morning reminder; it selects which preference key, label and alarm id
     * onTimePicker uses.
     */
    @OnClick(R.id.swdk_layout)
    public void swdkLayout() {
        onTimePicker(rootView, 1);
    }

    /**
     * Tag 2 marks the afternoon reminder, handled the same way as tag 1.
     */
    @OnClick(R.id.xw_dk_layout)
    public void xwdkLayout() {
        Log.e("hcc", "xwd-->>>");
        onTimePicker(rootView, 2);
    }

    private void initView() {
        idTopBar.setOnTopBarClickListener(this);
        idTopBar.setRightText(getString(R.string.check_info_txt));
        idTopBar.setrightLayoutShow(true);
        checkbox.setChecked(true);

    }

    /**
     * Polls every PERMISSION_DELAY (100 ms) until mHasPermission is true;
     * onRequestPermissionsResult sets the flag, so the first request goes out only after the user
     * answers the dialog.
     */
    private void init() {
        if (!mHasPermission) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    init();
                }
            }, PERMISSION_DELAY);
        } else {
            // The map is fetched and configured only once, even if init is called again.
            if (aMap == null) {
                aMap = mapView.getMap();
                setUpMap();
            }
            // The presenter is built before the request and kept in the field, because phoneCheck
            // and the tag 2 success path reuse it.
            presenter = new TeacherCheckPresenterImp(this, this);
            schId = SharePrefenceUtils.readString(this, "sp_user_info", "sp_schoolinfoid");
            schoolTeacherId = SharePrefenceUtils.readString(this, "sp_user_info", "sp_schoolteacherid");
            // ClockRole is 1 when the stored head-teacher flag is true, otherwise 2; the same
            // value is sent with the clock-in.
            role = SharePrefenceUtils.readBoolean(this, "sp_user_info", "sp_is_head_teacher") ? 1 : 2;
            HashMap<String, String> map = new HashMap<>();
            map.put("action", "GetTeacherClockRecord");
            map.put("SchoolInfoID", schId);
            map.put("SchoolTeacherID", schoolTeacherId);
            // KQData is today's device date in yyyy-MM-dd, while the clock and slot states come
            // from the server time in the response.
            map.put("KQData", ToolsUtils.formatDateToString(new Date(), "yyyy-MM-dd"));
            map.put("ClockRole", role + "");
            // Tag 1 routes the reply to the record-display branch of loadDataSuccess.
            presenter.getTeacherCheckInfo(map, 1);
        }
    }

    /**
     * Registers this activity as the map's location source, so the map calls activate to start
     * fixes and onLocationChanged feeds the blue dot.
     */
    private void setUpMap() {
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);// 设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
        setupLocationStyle();
    }
    /**
     * 设置自定义定位蓝点
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR);
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(1);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR);
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Posts message code 3 to handler about once a second; the count of these messages drives the
     * displayed clock.
     */
    public class MyThread implements Runnable{
        @Override
        public void run() {
            // The loop has no exit condition of its own; it leaves only when an interrupt wakes
            // sleep, which onDestroy triggers through tickThread.interrupt.
            while (true){

                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 3;
                    handler.sendMessage(msg);
                }catch (InterruptedException e){
                    break;
                }catch (Exception e){

                }

            }
        }
    }

    /**
     * Runs on the thread that created the activity, so views are changed only from the main thread
     * even when messages come from the tick thread.
     */
    private Handler handler = new Handler() {
        @SuppressLint("StringFormatMatches")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    count++;
                    // Re-parses systemTime on each tick and adds count seconds; for example, a
                    // server time ending 08:00:00 with count 5 displays 08:00:05.
                    long time = ToolsUtils.parseStringToDate(systemTime,
                            "yyyy-MM-dd'T'HH:mm:ss").getTime() + count * 1000;
                    currentTime.setText(String.format(getString(R.string.current_time_txt),
                            ToolsUtils.formatDateToString(new Date(time), "HH:mm:ss")));
                    break;
                case handleWhat:
                    Log.e("hcc","bool-->>>" + isStateInSchool);
                    // Chooses dark text for inside the school and red for outside, with the same
                    // label format for both.
                    if (isStateInSchool){
                        myStation.setText(ToolsUtils.formatStringWithColorSize(String.format(getString(R.string.my_station_txt),
                                "已在校内 "), ":", " ",
                                "#333333", DensityUtil.sp2px(TeacherCheckInActivity.this, 15)));
                    }else {
                        myStation.setText(ToolsUtils.formatStringWithColorSize(String.format(getString(R.string.my_station_txt),
                                "未在校内 "),":", " ",
                                "#ff3a30", DensityUtil.sp2px(TeacherCheckInActivity.this, 15)));
                    }
                    break;
                // Sent only once, guarded by isTicking in loadDataSuccess, so a reload resets
                // count but does not start a second thread.
                case 2:
                    tickThread = new Thread(new MyThread());
                    tickThread.start();
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops and destroys the location client on every pause; deactivate also nulls it so a
        // later activate builds a new client.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupts the tick loop and then clears queued messages, so no tick or label update
        // reaches views after the map is destroyed.
        if (tickThread != null) {
            tickThread.interrupt();
        }
        handler.removeCallbacksAndMessages(null);
        mapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * android  6.0  权限检查
     */
    private void permissionCheck() {
        // Any single missing permission leads to requesting the whole group; the flag is set here
        // only when all three are already granted.
        boolean permissionCheck = true;
        for (String per : permissionManifest) {
            if (PermissionChecker.checkSelfPermission(this, per) != PermissionChecker.PERMISSION_GRANTED) {
                permissionCheck = false;
            }
        }
        if (!permissionCheck) {
            ActivityCompat.requestPermissions(this, permissionManifest, PERMISSION_REQUEST_CODE);
        } else {
            mHasPermission = true;
        }
    }

    /**
     * Only denials of the two location permissions show a toast and clear the flag; a denied
     * CHANGE_WIFI_STATE leaves it true.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                boolean mHasPermission = true;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PermissionChecker.PERMISSION_DENIED) {
                        int msgInt = 0;
                        if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissions[i])) {
                            msgInt = R.string.no_get_localtion_support;
                        } else if (Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS.equals(permissions[i])) {
                            msgInt = R.string.no_get_localtion_support;
                        }
                        if (msgInt != 0) {
                            Toast.makeText(this, msgInt, Toast.LENGTH_SHORT).show();
                            mHasPermission = false;
                        }
                    }
                }
                // The local variable shadows the field, so the result is written back here, which
                // lets the polling init proceed.
                this.mHasPermission = mHasPermission;
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickLeftButton() {
        onBackPressed();
    }

    @Override
    public void onClickRightButton() {
        // The top bar's right text opens the attendance list screen.
        SystemUtils.getInstance().showActivity(TeacherCheckListActivity.class, this);
    }

    @OnClick(R.id.phone_check)
    public void phoneCheck() {
        // Clock-in needs both the consent checkbox, checked by default in initView, and an
        // in-school result from the last fix; otherwise a toast explains which one failed.
        if (checkbox.isChecked()) {
            if (isStateInSchool){
                HashMap<String, String> map = new HashMap<>();
                map.put("action", "AddTeacherClockRecord");
                map.put("SchoolInfoID", schId);
                map.put("SchoolTeacherID", schoolTeacherId);
                map.put("ClockRole", role + "");
                // Coordinates are sent as plain double strings from the last good fix; tag 2 sends
                // the reply to the success toast and reload branch.
                map.put("Latitude", latitude + "");
                map.put("Longitude", longitude + "");
                presenter.getTeacherCheckInfo(map, 2);
            }else {
                Toast.makeText(this, "您目前还不在校内", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, "您未同意手机签到访问您的位置", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored when no listener is attached, for example after deactivate, so a late
        // callback does not touch the map.
        if (mListener != null && amapLocation != null) {
            Log.e("hcc", "get into -->>>");
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                this.amapLocation = amapLocation;
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                // Zooms to level 16 on every successful fix, which re-applies the zoom each time a
                // new position arrives.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
                // The point is built as (latitude, longitude), the same order used for pts in
                // loadDataSuccess, so both axes match in the polygon test.
                Point2D.Double point = new Point2D.Double(amapLocation.getLatitude(), amapLocation.getLongitude() );
                isStateInSchool = ToolsUtils.IsPtInPoly(point, pts);
                Log.e("hcc","bool-->>>" + isStateInSchool);
                // The label is updated through the handler using the flag just computed, keeping
                // the view change on the main thread.
                handler.sendEmptyMessage(handleWhat);

            } else {
                // A non-zero error code keeps the previous position and in-school state; only the
                // code and text are logged.
                String errText = "定位失败," + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr",errText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map may call this more than once; a new listener always replaces the old one, but a
        // client is created only when none exists.
        mListener = listener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // High-accuracy mode with the location cache enabled; the client keeps sending fixes
            // to onLocationChanged until stopped.
            mLocationOption.setLocationCacheEnable(true);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }
    /**
     * Clears the listener before destroying the client, so onLocationChanged drops any further
     * callbacks.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void showProgress(int requestTag) {
        showProgressDialog();
    }

    @Override
    public void hideProgress(int requestTag) {
        dismissProgressDialog();
    }

    /**
     * Both tags share one Gson: data.getData() is serialised back to JSON and then parsed as
     * TeacherCheckModel for tag 1.
     */
    @Override
    public void loadDataSuccess(BaseBean data, int requestTag) {
        if(data != null){
            Gson gson = new Gson();
            String json = gson.toJson(data.getData());
            switch (requestTag) {
                case 1: //  获取老师签到信息
                    Type userType = new TypeToken<TeacherCheckModel>() {}.getType();
                    TeacherCheckModel datas = gson.fromJson(json, userType);
                    systemTime = datas.getSysTime();
                    // Restarting the offset at 0 makes the running clock continue from the fresh
                    // server time rather than the old one.
                    count = 0;
                    String ymde = ToolsUtils.formatDateToString(ToolsUtils.parseStringToDate(datas.getSysTime(),
                            "yyyy-MM-dd'T'HH:mm:ss"), "yyyy年MM月dd日 EE");
                    String hms = ToolsUtils.formatDateToString(ToolsUtils.parseStringToDate(datas.getSysTime(),
                            "yyyy-MM-dd'T'HH:mm:ss"), "HH:mm:ss");
                    attendanceTime.setText(ymde);
                    currentTime.setText(String.format(getString(R.string.current_time_txt),hms));
                    // isTicking makes sure only the first successful load sends message 2 and
                    // starts the tick thread.
                    if (!isTicking) {
                        isTicking = true;
                        handler.sendEmptyMessage(2);
                    }

                    swDkTime.setText(String.format(getString(R.string.time_to_time_txt),
                            ToolsUtils.formatDateToString(ToolsUtils.parseStringToDate(datas.getAMBeginTime(),
                                    "yyyy-MM-dd'T'HH:mm:ss"), "HH:mm"),
                            ToolsUtils.formatDateToString(ToolsUtils.parseStringToDate(datas.getAMEndTime(),
                                    "yyyy-MM-dd'T'HH:mm:ss"), "HH:mm")));
                    xwDkTime.setText(String.format(getString(R.string.time_to_time_txt),
                            ToolsUtils.formatDateToString(ToolsUtils.parseStringToDate(datas.getPMBeginTime(),
                                    "yyyy-MM-dd'T'HH:mm:ss"), "HH:mm"),
                            ToolsUtils.formatDateToString(ToolsUtils.parseStringToDate(datas.getPMEndTime(),
                                    "yyyy-MM-dd'T'HH:mm:ss"), "HH:mm")));
                    // Compares raw timestamp strings, which orders them correctly only while both
                    // use the same fixed-width pattern; a begin time with hour 08 and a server
                    // time with hour 07 on the same day shows the morning slot as not yet open.
                    if (datas.getAMBeginTime().compareTo(datas.getSysTime()) > 0) {
                        isCheck.setText("未到打卡时间");
                        checkState.setVisibility(View.GONE);
                    } else if (datas.getAMClockMode() == 0) {
                        checkState.setVisibility(View.GONE);
                        isCheck.setText("未签到");
                        isCheck.setTextColor(ContextCompat.getColor(this, R.color.color_ff3a30));
                    } else {
                        checkState.setVisibility(View.VISIBLE);
                        isCheck.setText("已签到");
                        isCheck.setTextColor(ContextCompat.getColor(this, R.color.color_1d8ae7));
                        checkState.setText(String.format(getString(R.string.check_state_txt),
                                datas.getAMClockModeText(), ToolsUtils.formatDateToString(ToolsUtils.parseStringToDate(datas.getAMClockFullTime(), "yyyy-MM-dd'T'HH:mm:ss"), "HH:mm")));
                    }
                    // Same three-way check as the morning slot, applied to the afternoon fields
                    // and labels.
                    if (datas.getPMBeginTime().compareTo(datas.getSysTime()) > 0) {
                        isCheckXw.setText("未到打卡时间");
                        checkStateXw.setVisibility(View.GONE);
                    } else if (datas.getPMClockMode() == 0) {
                        checkStateXw.setVisibility(View.GONE);
                        isCheckXw.setText("未签到");
                        isCheckXw.setTextColor(ContextCompat.getColor(this, R.color.color_ff3a30));
                    } else {
                        checkStateXw.setVisibility(View.VISIBLE);
                        isCheckXw.setText("已签到");
                        isCheckXw.setTextColor(ContextCompat.getColor(this, R.color.color_1d8ae7));
                        checkStateXw.setText(String.format(getString(R.string.check_state_txt),
                                datas.getPMClockModeText(), ToolsUtils.formatDateToString(ToolsUtils.parseStringToDate(datas.getPMClockFullTime(), "yyyy-MM-dd'T'HH:mm:ss"), "HH:mm")));
                    }
                     List<LatLng> latLngs = new ArrayList<>();
                    // pts is cleared and refilled from the response, so the in-school test always
                    // uses the latest boundary even though the drawn polygon is not redrawn.
                    pts.clear();
                    for (TeacherCheckModel.SchoolGeologyLocationListBean locationListBean : datas.getSchoolGeologyLocationList()){
                        pts.add(new Point2D.Double(locationListBean.getLATITUDE(), locationListBean.getLONGITUDE()));
                        latLngs.add(new LatLng(locationListBean.getLATITUDE(), locationListBean.getLONGITUDE()));
                    }

                    // The polygon is drawn from the first response only; isPaint blocks redraws on
                    // later reloads.
                    if (!isPaint){
                        addPolygon(latLngs);
                        isPaint = true;
                    }


                    break;
                case 2: //  老师签到
                    Toast.makeText(this, "签到成功", Toast.LENGTH_SHORT).show();
                    // After a successful clock-in, the same tag 1 request as in init reloads the
                    // record, so the slot labels reflect the new state.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("action", "GetTeacherClockRecord");
                    map.put("SchoolInfoID", schId);
                    map.put("SchoolTeacherID", schoolTeacherId);
                    map.put("KQData", ToolsUtils.formatDateToString(new Date(), "yyyy-MM-dd"));
                    map.put("ClockRole", role + "");
                    presenter.getTeacherCheckInfo(map, 1);
                    break;
            }
        }
    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        showToast("网络连接失败，请稍后重试");
    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
        showToast(message);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Draws the boundary with a translucent fill and a 1 px blue outline.
     */
    private void addPolygon(List<LatLng> latLngs) {

        converter.from(CoordinateConverter.CoordType.BAIDU);
        aMap.addPolygon(new PolygonOptions()
                .addAll(latLngs)
                .fillColor(Color.argb(80,0,0,25)).strokeColor(Color.BLUE)
                .strokeWidth(1));
    }

    /**
     * 通过WheelPicker选择时间
     */
    public void onTimePicker(View view, final int tag) {
        // Opens a bottom time wheel limited to 06:00 to 19:00; picking a time sets a daily
        // reminder alarm whose id is the tag and saves the HH:mm text for setAlarm to restore. The
        // cancel button cancels that alarm and clears the saved text.
        final TimePicker picker = new TimePicker(this, 3);
        picker.setRangeStart(6, 00);
        picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.color_1d8ae7));
        picker.setCancelTextColor(ContextCompat.getColor(this, R.color.color_1d8ae7));
        picker.setGravity(Gravity.BOTTOM);
        picker.setSubmitTextSize(16);
        picker.setCancelTextSize(16);
        picker.setLineVisible(true);
        picker.setRangeEnd(19, 00);
        picker.setTopLineVisible(false);
        picker.setLineVisible(false);
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                showToast(hour + ":" + minute);
                String ss=hour + ":" + minute;
                // The alarm id is tag (1 or 2), which is also the id cancelAlarm uses below, so
                // each slot has at most one reminder.
                AlarmManagerUtil.setAlarm(TeacherCheckInActivity.this, 0, Integer.parseInt(hour), Integer.parseInt(minute), tag, 0, "记得要签到哟！", 1);
                String str = hour + ":" + minute + " 提醒";
                // Tag 1 writes to sp_sw_tx_time and tvSwTx, and tag 2 to sp_xw_tx_time and tvXwTx;
                // any other tag sets the alarm but saves nothing.
                if (tag == 1) {
                    SharePrefenceUtils.write(TeacherCheckInActivity.this, "sp_user_info", "sp_sw_tx_time", ss);
                    tvSwTx.setText(ToolsUtils.formatStringWithColorSize(str, "", " ",
                            "#ff3a30", DensityUtils.sp2px(TeacherCheckInActivity.this, 16)));

                } else if (tag == 2) {
                    SharePrefenceUtils.write(TeacherCheckInActivity.this, "sp_user_info", "sp_xw_tx_time", ss);
                    tvXwTx.setText(ToolsUtils.formatStringWithColorSize(str, "", " ",
                            "#ff3a30", DensityUtils.sp2px(TeacherCheckInActivity.this, 16)));
                }

            }
        });

        picker.setCancelText("取消提醒");
        picker.setTextSize(24);
        picker.setTextColor(ContextCompat.getColor(this, R.color.color_ff3a30));
        picker.show();
        // The cancel listener is set after show, which replaces the picker's default cancel
        // handling, so the dismiss is done here explicitly.
        picker.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("取消提醒");
                picker.dismiss();
                AlarmManagerUtil.cancelAlarm(TeacherCheckInActivity.this, "com.loonggg.alarm.clock", tag);
                if (tag == 1) {
                    // An empty string marks no reminder, and setAlarm skips keys with that value
                    // on the next start.
                    SharePrefenceUtils.write(TeacherCheckInActivity.this, "sp_user_info", "sp_sw_tx_time", "");
                    tvSwTx.setText("提醒设置");

                } else if (tag == 2) {
                    SharePrefenceUtils.write(TeacherCheckInActivity.this, "sp_user_info", "sp_xw_tx_time", "");
                    tvXwTx.setText("提醒设置");


                }
            }
        });
    }

    /**
     * Restores saved reminders on create: each non-empty HH:mm value is split at the colon and the
     * alarm is set again under the same id, so "07:45" becomes hour 7 and minute 45 for alarm 1.
     */
    public void setAlarm() {
        // The first read with a default of "" tests for presence; the second read fetches the
        // value actually used.
        if (!SharePrefenceUtils.readString(TeacherCheckInActivity.this, "sp_user_info", "sp_sw_tx_time", "").equals("")) {
            String swTime = SharePrefenceUtils.readString(TeacherCheckInActivity.this, "sp_user_info", "sp_sw_tx_time");
            if (swTime != null && swTime.length() > 0) {
                String[] times = swTime.split(":");
                AlarmManagerUtil.setAlarm(TeacherCheckInActivity.this, 0, Integer.parseInt(times[0]), Integer.parseInt(times[1]), 1, 0, "记得要签到哟！", 1);
                String str = swTime + " 提醒";
                tvSwTx.setText(ToolsUtils.formatStringWithColorSize(str, "", " ", "#ff3a30", DensityUtils.sp2px(TeacherCheckInActivity.this, 16)));
            }
        }
        // The afternoon reminder is restored with alarm id 2 and shown in tvXwTx.
        if (!SharePrefenceUtils.readString(TeacherCheckInActivity.this, "sp_user_info", "sp_xw_tx_time", "").equals("")) {
            String swTime = SharePrefenceUtils.readString(TeacherCheckInActivity.this, "sp_user_info", "sp_xw_tx_time");
            if (swTime != null && swTime.length() > 0) {
                String[] times = swTime.split(":");
                AlarmManagerUtil.setAlarm(TeacherCheckInActivity.this, 0, Integer.parseInt(times[0]), Integer.parseInt(times[1]), 2, 0, "记得要签到哟！", 1);
                String str = swTime + " 提醒";
                tvXwTx.setText(ToolsUtils.formatStringWithColorSize(str, "", " ", "#ff3a30", DensityUtils.sp2px(TeacherCheckInActivity.this, 16)));
            }
        }

    }


}
