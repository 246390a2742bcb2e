/*
 * Shows uniform-order progress for one city, broken down by county, and lets the user re-filter
 * it. initView reads the city, province, project, status and year filters from the launching
 * intent, starts loading the year list and the province's city list, wires the county list and
 * then requests the city report. Each popup handler updates one filter field and requests the
 * report again. The filter fields are the state every request reads, and the async callbacks
 * refill the three lists in place, so popups only show choices once their request has succeeded.
 * Tapping a county opens CloseDingGou_QuActivity with the current filters plus that county.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.mt.campusstation.ui.activity.clothesTongJi.adapter.CityDingGouJinDuAdapter;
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
 * Acts as its own top-bar listener; only the left button does anything, closing the screen.
 */
public class CloseDingGou_CityActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener {


    @BindView(R.id.msg_top)
    TopBarViewWithLayout mmsg_top;
    @BindView(R.id.list_provice)
    RecyclerView mlist_provice;
    @BindView(R.id.class_count)
    TextView mclass_count;
    @BindView(R.id.dinggou_one)
    TextView mdinggou_one;
    @BindView(R.id.dinggou_count)
    TextView mdinggou_count;
    @BindView(R.id.dinggou_two)
    TextView mdinggou_two;
    @BindView(R.id.dinggou_tao_count)
    TextView mdinggou_tao_count;
    @BindView(R.id.dinggou_three)
    TextView mdinggou_three;
    @BindView(R.id.shoukuan_money)
    TextView mshoukuan_money;
    @BindView(R.id.dinggou_four)
    TextView mdinggou_four;
    @BindView(R.id.choose_layout)
    LinearLayout mchoose_layout;
    @BindView(R.id.class_choose)
    TextView mclass_choose;
    @BindView(R.id.pici_choose)
    TextView mpici_choose;
    @BindView(R.id.dinggou_address)
    TextView mdinggou_address;
    @BindView(R.id.choose_zdx)
    LinearLayout mchoose_zdx;
    @BindView(R.id.tv_zdx)
    TextView mtv_zdx;

    /**
     * Project choices for the project popup; only GetProjectList fills it, and choose_zdx opens
     * nothing while it is empty.
     */
    private List<ProjectListBean> projectListBean = new ArrayList<>();
    /**
     * Year periods from GetYearInfos; choose_riqi reads titles, Year and ProjectYearPart from
     * these entries by the tapped index.
     */
    List<CloseDingGouProgressBean> closeDingGouProgressBeen = new ArrayList<>();//周期
    /**
     * Cities of the current province from GetCityAreas; choose_provice maps the tapped index back
     * to an AreaId here.
     */
    List<CloseDingGouProgressBean> provinceBean = new ArrayList<>();//地区
    /**
     * County rows of the last city report. The adapter is built over this very list object, which
     * is why callbacks clear and refill it instead of assigning a new list.
     */
    List<CloseDingGouProgressBean.GradeOrderInfoListBean> closeDingGouProgressBeenList = new ArrayList<>();//数据
    /**
     * Currently selected labels, handed to each popup as its current value.
     */
    private String checkPro = "";
    private String checkStatu = "";
    private String checkZdX = "";
    /**
     * Filter state read by the requests. ProjectId is only forwarded to the county screen, and
     * ProvinceId is only used for the city list; the city report itself sends neither.
     */
    private String ProjectId = "";
    private String ProvinceId = "";
    private String CityName = "";
    private String CityId = "";
    private String StatisticsStatus = "";
    private String Year = "";
    private String YearPart = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_closedinggou_city);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        // Without extras every filter stays an empty string and the labels keep their layout text.
        if (bundle != null) {
            ProjectId = bundle.getString(AppConact.Projectid);
            CityId = bundle.getString(AppConact.CityId);
            ProvinceId = bundle.getString(AppConact.ProVinceId);
            CityName = bundle.getString(AppConact.CityName);
            StatisticsStatus = bundle.getString(AppConact.StatusDingGou);
            Year = bundle.getString(AppConact.Year);
            YearPart = bundle.getString(AppConact.YearPart);
            checkStatu = bundle.getString(AppConact.YearTitle);
            // The city popup starts with the city name passed in as its current value.
            checkPro = CityName;
            mclass_choose.setText(CityName);
            mpici_choose.setText(checkStatu);
            mdinggou_address.setText(StatisticsStatus);
        }
        // Both loads are asynchronous. Until they succeed the city list is empty, so
        // choose_provice returns early, and the period popup shows no items.
        GetYearInfos();
        GetCityAreas();

        mdinggou_one.setText("订购学校");
        mdinggou_two.setText("订购人数");
        mdinggou_three.setText("订购套数");
        mdinggou_four.setText("收款金额");


        mmsg_top.setOnTopBarClickListener(this);
        final CityDingGouJinDuAdapter adapter = new CityDingGouJinDuAdapter(this, closeDingGouProgressBeenList);
        mlist_provice.setLayoutManager(new LinearLayoutManager(this));
        mlist_provice.setAdapter(adapter);
        mlist_provice.setNestedScrollingEnabled(false);
        // The tapped position is used directly as an index into closeDingGouProgressBeenList, the
        // list the adapter was built on.
        adapter.setOnitemClick(new CityDingGouJinDuAdapter.OnitemClick() {
            @Override
            public void oncheckchange(String checkvalue, int postiion) {
                // Forwards every current filter, so the county screen opens with the selections
                // made here, including ones changed through the popups.
                Bundle bundle = new Bundle();
                bundle.putString(AppConact.Projectid, ProjectId);
                bundle.putString(AppConact.CityId, CityId);
                bundle.putString(AppConact.ProVinceId, ProvinceId);
                bundle.putString(AppConact.QuId, closeDingGouProgressBeenList.get(postiion).getCountyId());
                bundle.putString(AppConact.QuName, closeDingGouProgressBeenList.get(postiion).getCountName());
                bundle.putString(AppConact.StatusDingGou, StatisticsStatus);
                bundle.putString(AppConact.Year, Year);
                bundle.putString(AppConact.YearPart, YearPart);
                bundle.putString(AppConact.YearTitle, checkStatu);

                startBundleActivity(CloseDingGou_QuActivity.class, bundle);
            }
        });
        // The adapter must already be set on the RecyclerView here, because the success callback
        // refreshes through getAdapter().
        GetUniformProgressByCity();
    }

    @OnClick(R.id.choose_provice)
    void choose_provice() {
        // Opens nothing until GetCityAreas has returned at least one city.
        if (projectListBean == null || provinceBean.size() < 1) {
            return;
        }
        // Labels are built in provinceBean order, so the popup position indexes the same entry
        // when a city is picked.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < provinceBean.size(); i++) {
            strings.add(provinceBean.get(i).getAreaName());
        }

        final OfficeChoosePopuwindow popuwindow = new OfficeChoosePopuwindow(this, checkPro, 1);
        popuwindow.setListData(strings);
        popuwindow.show(mchoose_layout);
        popuwindow.setOnitemClick(new OfficeChoosePopuwindow.OnitemClick() {
            @Override
            public void oncheckchange(String checkvalue, int position) {
                checkPro = checkvalue;
                popuwindow.dismiss();
                mclass_choose.setText(checkvalue);
                // Switching city changes only CityId; checkPro and the label carry the name.
                CityId = provinceBean.get(position).getAreaId();
                GetUniformProgressByCity();
            }
        });
    }

    @OnClick(R.id.choose_riqi)
    void choose_riqi() {
        // No emptiness check here; before GetYearInfos succeeds the popup just lists nothing.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < closeDingGouProgressBeen.size(); i++) {
            strings.add(closeDingGouProgressBeen.get(i).getTitle());
        }

        final OfficeChoosePopuwindow popuwindow = new OfficeChoosePopuwindow(this, checkStatu, 1);
        popuwindow.setListData(strings);
        popuwindow.show(mchoose_layout);
        popuwindow.setOnitemClick(new OfficeChoosePopuwindow.OnitemClick() {
            @Override
            public void oncheckchange(String checkvalue, int position) {
                checkStatu = checkvalue;
                popuwindow.dismiss();
                mpici_choose.setText(checkvalue);
                // Year and ProjectYearPart are turned into strings by concatenation; for example,
                // a YearPart of 2 is sent as "2".
                Year = closeDingGouProgressBeen.get(position).getYear() + "";
                YearPart = closeDingGouProgressBeen.get(position).getProjectYearPart() + "";
                GetUniformProgressByCity();
            }
        });
    }

    //订购状态
    @OnClick(R.id.choose_dg_statu)
    void choose_dg_statu() {
        // Offers three of the four statuses the request understands; the fourth, 未开始, can still
        // arrive through the intent extra.
        List<String> strings = new ArrayList<>();
        strings.add("全部");
        strings.add("进行中");
        strings.add("已结束");
        final OfficeChoosePopuwindow popuwindow = new OfficeChoosePopuwindow(this, StatisticsStatus, 1);
        popuwindow.setListData(strings);
        popuwindow.show(mchoose_layout);
        popuwindow.setOnitemClick(new OfficeChoosePopuwindow.OnitemClick() {
            @Override
            public void oncheckchange(String checkvalue, int position) {
                // The label itself is stored; GetUniformProgressByCity translates it into the
                // numeric code.
                StatisticsStatus = checkvalue;
                popuwindow.dismiss();
                mdinggou_address.setText(checkvalue);
                GetUniformProgressByCity();
            }
        });
    }

    @OnClick(R.id.choose_zdx)
    void choose_zdx() {
        // Returns without a popup while projectListBean is empty; only GetProjectList fills it.
        if (projectListBean == null || projectListBean.size() < 1) {
            return;
        }
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < projectListBean.size(); i++) {
            strings.add(projectListBean.get(i).getProjectName());
        }

        final OfficeChoosePopuwindow popuwindow = new OfficeChoosePopuwindow(this, checkZdX, 1);
        popuwindow.setListData(strings);
        popuwindow.show(mchoose_zdx);
        popuwindow.setOnitemClick(new OfficeChoosePopuwindow.OnitemClick() {
            @Override
            public void oncheckchange(String checkvalue, int position) {
                checkZdX = checkvalue;
                popuwindow.dismiss();
                mtv_zdx.setText(checkvalue);
                // Changing project updates ProjectId, which the city report does not send but the
                // county screen receives.
                ProjectId = projectListBean.get(position).getProjectId();
                GetUniformProgressByCity();
            }
        });
    }

    @Override
    public void onClickLeftButton() {
        this.finish();
    }

    @Override
    public void onClickRightButton() {

    }


    /**
     * Builds the city report query from the filter fields and, on success, refreshes the totals
     * and county rows.
     */
    private void GetUniformProgressByCity() {
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        map.put("CityId", CityId);
        // Maps the status label to the server code: 全部 0, 未开始 1, 进行中 2, 已结束 3. For example, 进行中
        // sends StatisticsStatus=2, and a label matching none of these sends no StatisticsStatus
        // at all.
        switch (StatisticsStatus) {
            case "全部":
                map.put("StatisticsStatus", "0");
                break;
            case "未开始":
                map.put("StatisticsStatus", "1");
                break;
            case "进行中":
                map.put("StatisticsStatus", "2");
                break;
            case "已结束":
                map.put("StatisticsStatus", "3");
                break;
        }
        map.put("Year", Year);
        map.put("YearPart", YearPart);
        entity.setTag("UniformReport/GetUniformProgressByCity?");
        entity.setMap(map);
        HttpUtils.get(entity).tag(this).execute(new DialogCallback<CloseDingGouProgressBean>(this, false) {
            @Override
            public void onFailure(TentativeJson tentativeJson) {

            }

            @Override
            public void onSuccess(CloseDingGouProgressBean closeDetailsBean, Call call, Response response) {
                // Clear and addAll keep the same list object the adapter was built on, replacing
                // the rows from the previous report.
                closeDingGouProgressBeenList.clear();
                closeDingGouProgressBeenList.addAll(closeDetailsBean.getCountyInfoList());
                mclass_count.setText(closeDetailsBean.getAtatisticsInfo().getSchoolNumber() + "");
                mdinggou_count.setText(closeDetailsBean.getAtatisticsInfo().getStudentNumber() + "");
                mdinggou_tao_count.setText(closeDetailsBean.getAtatisticsInfo().getOrderNumber() + "");
                // Formats the amount with at least one integer digit and exactly two decimals; for
                // example, 1234.5 becomes 1234.50 and 0.3 becomes 0.30.
                DecimalFormat df = new DecimalFormat("######0.00");
                mshoukuan_money.setText(df.format(closeDetailsBean.getAtatisticsInfo().getOrderPrice()) + "");
                // Refreshes through getAdapter(), which relies on initView having set the adapter
                // first.
                mlist_provice.getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * Loads the cities of ProvinceId for the city popup; until it succeeds, or if it fails,
     * choose_provice does nothing.
     */
    private void GetCityAreas() {
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        map.put("ProvinceId", ProvinceId);
        entity.setTag("UniformReport/GetCityAreas?");
        entity.setMap(map);
        HttpUtils.get(entity).tag(this).execute(new DialogCallback<List<CloseDingGouProgressBean>>(this, false) {
            @Override
            public void onFailure(TentativeJson tentativeJson) {

            }

            @Override
            public void onSuccess(List<CloseDingGouProgressBean> closeDetailsBean, Call call, Response response) {
                provinceBean.clear();
                provinceBean.addAll(closeDetailsBean);
            }
        });
    }

    /**
     * Loads the year periods with no query parameters; the list feeds choose_riqi.
     */
    private void GetYearInfos() {

        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        entity.setTag("UniformReport/GetYearInfos?");
        entity.setMap(map);
        HttpUtils.get(entity).tag(this).execute(new DialogCallback<List<CloseDingGouProgressBean>>(this, false) {
            @Override
            public void onFailure(TentativeJson tentativeJson) {

            }

            @Override
            public void onSuccess(List<CloseDingGouProgressBean> closeDetailsBean, Call call, Response response) {
                closeDingGouProgressBeen.clear();
                closeDingGouProgressBeen.addAll(closeDetailsBean);
            }
        });
    }


    /**
     * Loads the project list for the school id stored in the sp_user_info preferences, with an
     * empty GradeId, into projectListBean for choose_zdx.
     */
    private void GetProjectList() {
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        map.put("SchoolId", SharePrefenceUtils.readString(MyApplication.getContext(), "sp_user_info", "sp_schoolinfoid"));
        map.put("GradeId", "");
        entity.setTag("UniformReport/GetProjectList?");
        entity.setMap(map);
        HttpUtils.get(entity).tag(this).execute(new DialogCallback<List<ProjectListBean>>(this, true) {
            @Override
            public void onFailure(TentativeJson tentativeJson) {

            }

            @Override
            public void onSuccess(List<ProjectListBean> projectListben, Call call, Response response) {
                projectListBean.clear();
                projectListBean.addAll(projectListben);
            }

            @Override
            public void onAfter(@Nullable List<ProjectListBean> projectListBeen, @Nullable Exception e) {
                super.onAfter(projectListBeen, e);
            }
        });
    }


}
