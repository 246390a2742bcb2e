/*
 * Shows a teacher's attendance check-in screen: a map with the school boundary drawn as a polygon,
 * the device's location fix, a clock driven by server time and one card per check-in period with
 * its reminder time. On start it waits for location permission, then sets up the map and asks the
 * presenter for today's records with request tag 1. The tag-1 response fills the cards, stores the
 * school boundary in pts and starts a one-second ticker. Each location fix is tested against pts
 * to set isStateInSchool, which the check-in button (tag 2) requires. Successes of tag 2 and of
 * reminder changes (tag 3) both request tag 1 again, so the cards are rebuilt.
 */
package com.mt.campusstation.ui.activity.attendance.teacher;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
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
import android.view.LayoutInflater;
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
 * 校园考勤卡片式教师手机签到
 */
public class TeacherCheckInOthActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener, LocationSource,
        AMapLocationListener, IBaseView<BaseBean>, View.OnClickListener {

    @BindView(R.id.id_topBar)
    TopBarViewWithLayout idTopBar;
    @BindView(R.id.phone_check)
    TextView phoneCheck;
    /**
     * Shows whether the latest location fix lies inside the school boundary; it is set only from
     * the handler's handleWhat branch.
     */
    @BindView(R.id.my_station)
    TextView myStation;
    /**
     * Checked in initView; phoneCheck refuses to submit while it is unchecked.
     */
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    // 地图
    @BindView(R.id.map)
    MapView mapView;
    /**
     * Obtained in init only after permission is granted and before the first presenter request, so
     * the location and polygon code that use it run after it is set.
     */
    private AMap aMap;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    @BindView(R.id.mapContainer)
    MapContainer mapContainer;

    // 定位
    private OnLocationChangedListener mListener;
    /**
     * Created in activate and destroyed and set to null in deactivate, so its null check in
     * activate decides whether a new client is built and started.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Last fix whose error code was 0, stored in onLocationChanged.
     */
    private AMapLocation amapLocation;
    /*防止重复渲染*/
    private boolean isPaint = false;
    /**
     * Created in onCreate; only addPolygon touches it.
     */
    private CoordinateConverter converter;

    /**
     * Gate for init: false until permissionCheck finds all three permissions granted, or
     * onRequestPermissionsResult reports no denial of the two location permissions; set true
     * directly below API 23.
     */
    private boolean mHasPermission = false;
    /**
     * Milliseconds between init retries while permission is still missing.
     */
    private final int PERMISSION_DELAY = 100;
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to permissionCheck's request.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    @BindView(R.id.root_view)
    LinearLayout rootView; // 根布局
    @BindView(R.id.check_in_layout)
    LinearLayout check_in_layout; // 动态布局
    // 定位圆圈的颜色
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    /**
     * Alpha 10 out of 255 keeps the accuracy circle's fill nearly transparent under the map.
     */
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    // 定位权限
    private static final String[] permissionManifest = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.CHANGE_WIFI_STATE
    };
    /**
     * Message code 0x0100 (256) posted after each fix; it differs from the ticker codes 2 and 3,
     * so the handler's switch can tell them apart.
     */
    private static final int handleWhat = 0x0100;

    /**
     * Created in init; every request goes through getTeacherCheckInfo, and the tag decides the
     * branch in loadDataSuccess and loadDataError: 1 fetch records, 2 check in, 3 set or clear a
     * reminder.
     */
    private ITeacherCheckPresenter presenter;
    // schId 学校id SchoolTeacherID 老师id
    private String schId, schoolTeacherId;
    /**
     * 1 when the stored head-teacher flag is true, otherwise 2; sent as ClockRole.
     */
    private int role;
    /**
     * Copied from each successful fix and sent with a check-in.
     */
    private double latitude, longitude;  // 老师坐标
    /**
     * Server time from the latest tag-1 response, in yyyy-MM-dd'T'HH:mm:ss; the ticker adds count
     * seconds to it and loadView compares period begin times against it.
     */
    private String systemTime;
    /**
     * School boundary vertices as (latitude, longitude); emptied and refilled on each tag-1
     * response.
     */
    private List<Point2D.Double> pts = new ArrayList<>();
    /**
     * Result of the polygon test for the latest fix; false until the first fix arrives.
     */
    private boolean isStateInSchool = false;
    @BindView(R.id.current_time)
    TextView currentTime;
    @BindView(R.id.attendance_time)
    TextView attendanceTime;
    /**
     * Seconds elapsed since systemTime was last set; reset to 0 on each tag-1 response and raised
     * by one per tick.
     */
    private int count;
    private String systeTime;
    // 时钟线程只启动一次
    private boolean clockStarted = false;
    /**
     * Started once from handler message 2 and interrupted in onDestroy.
     */
    private Thread clockThread;


    @Override
    protected void onCreate(Bundle arg0) {
        // ButterKnife.bind must come before any use of the bound views, and mapView.onCreate must
        // receive the saved state before init uses the map.
        super.onCreate(arg0);
        setContentView(R.layout.activity_teacher_other_attendance);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);
        converter = new CoordinateConverter(this);
        mapView.onCreate(arg0);
        //解决ScrollView嵌套MapView的卡顿問題
        mapContainer.setScrollView(scrollView);
        // Location permissions are requested at runtime from API 23; earlier versions grant them
        // at install, so the flag is set directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 6.0 动态申请权限
            permissionCheck();
        } else {
            mHasPermission = true;
        }
        // init either schedules a retry or, with permission, sets up the map and loads data.
        initView();
        init();
        setAlarm();


    }

    private void initView() {
        // The right button opens the check-in list; the checkbox starts checked so phoneCheck can
        // proceed unless the user unchecks it.
        idTopBar.setOnTopBarClickListener(this);
        idTopBar.setRightText(getString(R.string.check_info_txt));
        idTopBar.setrightLayoutShow(true);
        checkbox.setChecked(true);


    }


    private void init() {
        // Until mHasPermission turns true, this reschedules itself every PERMISSION_DELAY ms on a
        // new main-thread Handler, so it keeps polling for as long as the flag stays false.
        if (!mHasPermission) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    init();
                }
            }, PERMISSION_DELAY);
        } else {
            // Guards against setting up the map twice.
            if (aMap == null) {
                aMap = mapView.getMap();
                setUpMap();
            }
            presenter = new TeacherCheckPresenterImp(this, this);
            //获取登陆信息
            schId = SharePrefenceUtils.readString(this, "sp_user_info", "sp_schoolinfoid");
            schoolTeacherId = SharePrefenceUtils.readString(this, "sp_user_info", "sp_schoolteacherid");
            role = SharePrefenceUtils.readBoolean(this, "sp_user_info", "sp_is_head_teacher") ? 1 : 2;
            //老师用
            HashMap<String, String> map = new HashMap<>();
            map.put("action", "GetTeacherClockRecord2");
            map.put("SchoolInfoID", schId);
            map.put("SchoolTeacherID", schoolTeacherId);
            // KQData is the device's current date in yyyy-MM-dd, so the records are for the
            // device's today.
            map.put("KQData", ToolsUtils.formatDateToString(new Date(), "yyyy-MM-dd"));
            // Tag 1 routes the answer to the rendering branch of loadDataSuccess.
            presenter.getTeacherCheckInfo(map, 1);

        }
    }


    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Registering this activity as the location source makes the map call activate and
        // deactivate, which start and stop the location client; enabling the layer on the next
        // lines lets that happen.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // 自定义系统定位蓝点
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        setupLocationStyle();
    }

    /**
     * 设置自定义定位蓝点
     */
    private void setupLocationStyle() {
        // Uses the custom icon and the stroke and fill colours above for the accuracy circle.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));// 设置小蓝点的图标
        myLocationStyle.strokeColor(STROKE_COLOR);// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(FILL_COLOR);// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        // deactivate clears mListener and releases the location client, so no fixes are handled
        // while paused; activate builds a new client when it is next called.
        mapView.onPause();
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        // Interrupting clockThread ends the ticker loop, and removing every handler message drops
        // ticks and status updates already queued so none reach this activity's views after
        // destruction.
        super.onDestroy();
        mapView.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        if (clockThread != null) {
            clockThread.interrupt();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 需要检查的权限
     * 1. 位置权限
     */
    private void permissionCheck() {
        // Marked denied if any one of the three permissions is missing; all three are then
        // requested together, and the answer is handled in onRequestPermissionsResult.
        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        for (String permission : permissionManifest) {
            if (PermissionChecker.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionCheck = PackageManager.PERMISSION_DENIED;
            }
        }
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissionManifest, PERMISSION_REQUEST_CODE);
        } else {
            mHasPermission = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                boolean hasPermission = true;
                for (int i = 0; i < permissions.length; i += 1) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        int toastTip = 0;
                        if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissions[i])) {
                            toastTip = R.string.no_get_localtion_support;
                        } else if (Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS.equals(permissions[i])) {
                            toastTip = R.string.no_get_localtion_support;
                        }

                        if (toastTip != 0) {
                            Toast.makeText(this, toastTip, Toast.LENGTH_SHORT).show();
                            hasPermission = false;
                        }
                    }
                }
                mHasPermission = hasPermission;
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
        // Opens the check-in list screen.
        SystemUtils.getInstance().showActivity(TeacherCheckOthListActivity.class, this);
    }

    @OnClick(R.id.phone_check)
    public void phoneCheck() {

        // Submits a check-in only when the checkbox is checked and the latest fix lay inside the
        // school polygon; before any fix isStateInSchool is false, so the not-in-school toast
        // shows.
        if (checkbox.isChecked()) {
            if (isStateInSchool) {
                HashMap<String, String> map = new HashMap<>();
                map.put("action", "AddTeacherClockRecord");
                map.put("SchoolInfoID", schId);
                map.put("SchoolTeacherID", schoolTeacherId);
                // Role and coordinates are sent as decimal strings, e.g. role 1 becomes "1".
                map.put("ClockRole", "" + role);
                map.put("Latitude", latitude + "");
                map.put("Longitude", longitude + "");
                // Tag 2; on success loadDataSuccess shows a toast and reloads the records.
                presenter.getTeacherCheckInfo(map, 2);
            } else {
                Toast.makeText(this, "您目前还不在校内", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "您未同意手机签到访问您的位置", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 定位监听
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // Fixes are handled only while activated, that is while mListener is non-null.
        if (mListener != null && location != null) {
            Log.e("hcc", "get into -->>>");
            if (location != null && location.getErrorCode() == 0) {
                amapLocation = location;
                mListener.onLocationChanged(location);// 显示系统蓝点
                // Zoom level 16 is applied again on every fix.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                Point2D.Double point = new Point2D.Double(location.getLatitude(), location.getLongitude());
                // The polygon test uses the latest pts; if no tag-1 response has arrived yet, pts
                // is still empty.
                isStateInSchool = ToolsUtils.IsPtInPoly(point, pts);
                Log.e("hcc", "bool-->>>" + isStateInSchool);
                // The status text is changed in the handler's handleWhat branch, not here.
                handler.sendEmptyMessage(handleWhat);
            } else {
                // A fix with a non-zero error code is only logged; coordinates and isStateInSchool
                // keep their previous values.
                String errText = "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }


    @Override
    public void activate(OnLocationChangedListener listener) {
        // Kept so onLocationChanged can feed the map's location dot.
        mListener = listener;
        // A client is built and started only when none exists, so repeated activate calls do not
        // start a second one; cached fixes are allowed.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationOption.setLocationCacheEnable(true);
            mLocationClient.setLocationOption(mLocationOption);
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener first makes onLocationChanged ignore any fix that still arrives;
        // the client is nulled so activate creates a fresh one.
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

    @Override
    public void loadDataSuccess(BaseBean data, int requestTag) {

        // 老师
        if (data != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data.getData());
            switch (requestTag) {
                case 1:
                    Type userType = new TypeToken<TeacherCheckModel>() {
                    }.getType();
                    TeacherCheckModel datas = gson.fromJson(json, userType);
                    systemTime = datas.getSysTime();
                    // The server time is shown twice: the date with weekday in the date label and
                    // HH:mm:ss in the clock, e.g. a time part 08:05:30 shows as 08:05:30.
                    String ymde = ToolsUtils.formatDateToString(ToolsUtils.parseStringToDate(datas.getSysTime(), "yyyy-MM-dd'T'HH:mm:ss"), "yyyy年MM月dd日 EE");
                    String hms = ToolsUtils.formatDateToString(ToolsUtils.parseStringToDate(datas.getSysTime(), "yyyy-MM-dd'T'HH:mm:ss"), "HH:mm:ss");
                    attendanceTime.setText(ymde);
                    currentTime.setText(String.format(getString(R.string.current_time_txt), hms));
                    // 新的系统时间，从零重新计秒
                    count = 0;
                    // Only the first response starts the ticker; later responses just reset count,
                    // so the running clock continues from the new server time.
                    if (!clockStarted) {
                        clockStarted = true;
                        handler.sendEmptyMessage(2);
                    }
                    systemTime = datas.getSysTime();
                    // Old cards are removed before adding so a refresh does not duplicate them;
                    // each card's index i becomes its alarm id.
                    check_in_layout.removeAllViews();
                    for (int i = 0; i < datas.getTeacherRecordModel().size(); i++) {
                        TeacherCheckModel.TeacherRecordModelBean bean = datas.getTeacherRecordModel().get(i);
                        check_in_layout.addView(loadView(bean, i));
                    }
                    List<LatLng> latLngs = new ArrayList<>();
                    pts.clear();
                    for (TeacherCheckModel.SchoolGeologyLocationListBean locationListBean : datas.getSchoolGeologyLocationList()) {
                        // Points are built as (latitude, longitude), the same order used for the
                        // device fix in onLocationChanged. IsPtInPoly compares the two, so both
                        // places must keep this order. Each tag-1 response replaces the vertices.
                        pts.add(new Point2D.Double(locationListBean.getLATITUDE(), locationListBean.getLONGITUDE()));
                        latLngs.add(new LatLng(locationListBean.getLATITUDE(), locationListBean.getLONGITUDE()));
                    }
                    // The boundary is drawn only from the first response; later responses update
                    // pts for the polygon test but not the drawn shape.
                    if (!isPaint) {
                        addPolygon(latLngs);
                        isPaint = true;
                    }

                    break;
                case 2:
                    Toast.makeText(this, "签到成功", Toast.LENGTH_SHORT).show();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("action", "GetTeacherClockRecord2");
                    map.put("SchoolInfoID", schId);
                    map.put("SchoolTeacherID", schoolTeacherId);
                    map.put("KQData", ToolsUtils.formatDateToString(new Date(), "yyyy-MM-dd"));
                    presenter.getTeacherCheckInfo(map, 1);
                    break;
                case 3:
                    Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
                    HashMap<String, String> map2 = new HashMap<>();
                    map2.put("action", "GetTeacherClockRecord2");
                    map2.put("SchoolInfoID", schId);
                    map2.put("SchoolTeacherID", schoolTeacherId);
                    map2.put("KQData", ToolsUtils.formatDateToString(new Date(), "yyyy-MM-dd"));
                    presenter.getTeacherCheckInfo(map2, 1);
                    break;

                default:
                    break;
            }
        }

    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        // Errors for tags 1, 2 and 3 are handled here, by closing the dialog and showing a message.
        switch (requestTag) {
            case 1:
            case 2:
                dismissProgressDialog();
                Toast.makeText(this, "请求失败，请检查下网络哟！", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                dismissProgressDialog();
                Toast.makeText(this, "设置失败，请检查下网络哟！", Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
        }
    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
        showToast(message);
    }


    /**
     * 画学校范围的多边形
     *
     * @param latLngs
     */
    private void addPolygon(List<LatLng> latLngs) {
        // Draws the closed boundary from the vertices in response order, with a translucent fill
        // (alpha 80), a blue outline and width 1.
        converter.from(CoordinateConverter.CoordType.BAIDU);
        aMap.addPolygon(new PolygonOptions()
                .addAll(latLngs)
                .fillColor(Color.argb(80, 0, 0, 25))
                .strokeColor(Color.BLUE)
                .strokeWidth(1));
    }


    /**
     * 1.自定义的控件集成布局
     *
     * @return
     */
    public View loadView(final TeacherCheckModel.TeacherRecordModelBean datas, final int tag) {
        // Builds one card for a check-in period, inflated without a parent and added by the
        // caller. Tapping the time row opens onTimePicker for this card with the same tag.
        LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.item_teacher_check_in, null, false);
        //打卡时间选择
        RelativeLayout swdk_layout = (RelativeLayout) view.findViewById(R.id.swdk_layout);
        //打卡时间标题
        TextView swdk = (TextView) view.findViewById(R.id.swdk);
        //打卡阶段事件
        TextView swDkTime = (TextView) view.findViewById(R.id.sw_dk_time);
        //打卡提醒时间
        TextView tvSwTx = (TextView) view.findViewById(R.id.tv_sw_tx);
        //是否已签到
        TextView isCheck = (TextView) view.findViewById(R.id.is_check);
        //签到状况
        TextView check_state = (TextView) view.findViewById(R.id.check_state);
        swdk.setText(datas.getText() + "打卡时间");
        //可修改  闹钟设置

        if (!datas.getTxTime().equals("")) {
            String[] time = datas.getTxTime().split(":");
            Log.e("hcc", "time[0]-->>" + time[0] + " -->>time[1]--->>" + time[1]);
            AlarmManagerUtil.setAlarm(this, 1, Integer.parseInt(time[0]), Integer.parseInt(time[1]), tag, 0, "记得要签到哟！", 1);
            tvSwTx.setText(ToolsUtils.formatStringWithColorSize(datas.getTxTime() + " 提醒", "", " ", "#ff3a30", DensityUtils.sp2px(this, 16)));
        }
        //上午 07:30-12:10
        swDkTime.setText(String.format(getString(R.string.time_to_time_txt),
                ToolsUtils.formatDateToString(ToolsUtils.parseStringToDate(datas.getBeginTime(), "yyyy-MM-dd'T'HH:mm:ss"), "HH:mm"),
                ToolsUtils.formatDateToString(ToolsUtils.parseStringToDate(datas.getEndTime(), "yyyy-MM-dd'T'HH:mm:ss"), "HH:mm")));
        // The timestamps are compared as strings, which orders them correctly because both share
        // the zero-padded yyyy-MM-dd'T'HH:mm:ss layout, e.g. "...T07:30:00" sorts after
        // "...T07:05:00"; a period not yet begun shows no status line.
        if (datas.getBeginTime().compareTo(systemTime) > 0) {
            isCheck.setText("未到打卡时间");
            check_state.setVisibility(View.GONE);
        } else {
            // ClockMode 0 means not signed and is shown in red; any other value is signed, with
            // the mode text and clock time in HH:mm.
            if (datas.getClockMode() == 0) {
                check_state.setVisibility(View.GONE);
                isCheck.setText("未签到");
                isCheck.setTextColor(ContextCompat.getColor(this, R.color.color_ff3a30));
            } else {
                check_state.setVisibility(View.VISIBLE);
                isCheck.setText("已签到");
                isCheck.setTextColor(ContextCompat.getColor(this, R.color.color_1d8ae7));
                check_state.setText(String.format(getString(R.string.check_state_txt),
                        datas.getClockModeText(),
                        ToolsUtils.formatDateToString(ToolsUtils.parseStringToDate(datas.getClockFullTime(), "yyyy-MM-dd'T'HH:mm:ss"), "HH:mm")));
            }
        }

        swdk_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTimePicker(tvSwTx, datas, tag);
            }
        });
        return view;
    }

    /**
     * 2.弹出时间选择
     *
     * @param tvSwTx
     * @param bean
     */
    public void onTimePicker(final TextView tvSwTx, final TeacherCheckModel.TeacherRecordModelBean bean, final int tag) {
        // Opens a bottom hour and minute picker limited to 06:00 to 19:00. Confirming schedules
        // the local alarm and sends the chosen time with tag 3; the cancel button sends an empty
        // time and cancels the alarm. Both end in a tag-1 refresh on success, which rebuilds the
        // card from the server's reminder time.
        final TimePicker picker = new TimePicker(this, 3);

        picker.setRangeStart(6, 0);
        picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.color_1d8ae7));
        picker.setCancelTextColor(ContextCompat.getColor(this, R.color.color_1d8ae7));
        picker.setGravity(Gravity.BOTTOM);
        picker.setSubmitTextSize(16);
        picker.setCancelTextSize(16);
        picker.setLineVisible(true);
        picker.setRangeEnd(19, 0);
        picker.setTopLineVisible(false);
        picker.setLineVisible(false);
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {

                showToast(hour + ":" + minute);
                String s = hour + ":" + minute;
                // The picked strings are parsed to ints, e.g. "08" and "30" give 8 and 30, and the
                // alarm reuses the card's tag as its id, replacing that card's earlier alarm.
                AlarmManagerUtil.setAlarm(TeacherCheckInOthActivity.this
                        , 1, Integer.parseInt(hour), Integer.parseInt(minute), tag, 0, "记得要签到哟！", 1);
                String str = hour + ":" + minute + " 提醒";
                String strTime = hour + ":" + minute;
                tvSwTx.setText(ToolsUtils.formatStringWithColorSize(str, "", " ", "#ff3a30", DensityUtils.sp2px(TeacherCheckInOthActivity.this, 16)));
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("action", "SetSchoolTeacherAwake2");
                map2.put("SchoolInfoID", schId);
                map2.put("SchoolTeacherID", schoolTeacherId);
                // IsAwake is passed through unchanged from the card's data.
                map2.put("IsAwake", bean.getIsAwake());
                map2.put("Time", strTime);//	提醒时间
                presenter.getTeacherCheckInfo(map2, 3);
            }
        });
        picker.setCancelText("取消提醒");
        picker.setTextSize(24);
        picker.setTextColor(ContextCompat.getColor(this, R.color.color_ff3a30));
        picker.show();


        // The listener is replaced after show, so this handler has to dismiss the picker itself.
        picker.getCancelButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showToast("取消提醒");
                picker.dismiss();
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("action", "SetSchoolTeacherAwake2");
                map2.put("SchoolInfoID", schId);
                map2.put("SchoolTeacherID", schoolTeacherId);
                map2.put("IsAwake", bean.getIsAwake());
                map2.put("Time", "");//	提醒时间
                presenter.getTeacherCheckInfo(map2, 3);
                // Cancels the alarm with the same tag used when it was scheduled.
                AlarmManagerUtil.cancelAlarm(TeacherCheckInOthActivity.this, "com.loonggg.alarm.clock", tag);
                SharePrefenceUtils.write(TeacherCheckInOthActivity.this, "sp_user_info", "sp_sw_tx_time", "");
                tvSwTx.setText("提醒设置");
            }
        });
    }


    /**
     * Ticker that runs until interrupted. Each pass sleeps about one second and then posts message 3 to
     * the UI handler, which advances the shown clock.
     */
    public class MyThread implements Runnable {

        @Override
        public void run() {
            // Thread.sleep clears the interrupt flag when it throws, so the break is what ends the
            // loop after an interrupt during sleep.
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(1000);
                    Message message = new Message();
                    message.what = 3;
                    handler.sendMessage(message);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }

    }


    public void setAlarm() {
    }

    /**
     * Created while the activity is constructed on the main thread, so every branch runs on the UI
     * thread and may touch views.
     */
    private Handler handler = new Handler() {
        @SuppressLint("StringFormatMatches")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case handleWhat: //当前位置签到状态
                    Log.e("hcc", "bool-->>>" + isStateInSchool);
                    if (isStateInSchool) {
                        // The in-school text is dark grey and the out-of-school text red, both at
                        // 15sp.
                        myStation.setText(ToolsUtils.formatStringWithColorSize(String.format(getString(R.string.my_station_txt), "已在校内 "), ":", " "
                                , "#333333", DensityUtil.sp2px(TeacherCheckInOthActivity.this, 15)));
                    } else {
                        myStation.setText(ToolsUtils.formatStringWithColorSize(String.format(getString(R.string.my_station_txt), "未在校内 "), ":", " "
                                , "#ff3a30", DensityUtil.sp2px(TeacherCheckInOthActivity.this, 15)));
                    }
                    break;
                case 2: //启动计时
                    // Message 2 is sent once because of clockStarted, so only one ticker thread
                    // runs.
                    clockThread = new Thread(new MyThread());
                    clockThread.start();
                    break;
                case 3: //系统时间
                    count++;
                    // The shown time is recomputed from systemTime on each tick rather than
                    // carried forward: systemTime 08:00:00 with count 5 gives 08:00:05.
                    long timeStart = (ToolsUtils.parseStringToDate(systemTime, "yyyy-MM-dd'T'HH:mm:ss").getTime()) + count * 1000;
                    currentTime.setText(String.format(getString(R.string.current_time_txt), ToolsUtils.formatDateToString(new Date(timeStart), "HH:mm:ss")));
                    break;

                default:
                    break;
            }
        }
    };


}
