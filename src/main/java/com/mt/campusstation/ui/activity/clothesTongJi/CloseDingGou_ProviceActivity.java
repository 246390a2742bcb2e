/*
 * Builds a screen of order-progress statistics by province, filtered by province, year batch,
 * order status and key project. On start, GetYearInfos runs first, then UNIGetUniformInfo, then
 * GetProvincialUniformProgress; each next step is started from the previous callback's onAfter,
 * not from onSuccess. Each pick in a filter popup stores the new value in a field and sends the
 * progress request again with all current filters. The progress response's first item fills the
 * four total views and is removed; the rest are the rows of the RecyclerView. Tapping a row opens
 * CloseDingGou_CityActivity with the current filters plus that row's city name and id.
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
import com.mt.campusstation.ui.activity.clothesTongJi.adapter.ProVinceDingGouJinDuAdapter;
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

public class CloseDingGou_ProviceActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener {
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
     * Labels currently shown for province, year batch and key project; each is passed to its popup
     * as the current choice and replaced by the picked text.
     */
    private String checkPro = "";
    private String checkYear = "";
    private String checkZdX = "";
    /**
     * Request parameters stay empty strings until a response or a popup pick fills them, so a
     * progress request sent before that carries empty ProvinceId, Year and YearPart.
     */
    private String ProjectId = "";
    private String ProvinceId = "";
    /**
     * Holds the shown status label, not the request code; GetProvincialUniformProgress turns the
     * label into a code, so this default sends "0".
     */
    private String StatisticsStatus = "全部";
    private String Year = "";
    private String YearPart = "";
    //重点项目
    private List<ProjectListBean> projectListBean = new ArrayList<>();
    //统一订购年
    List<CloseDingGouProgressBean> closeDingGouProgressBeen = new ArrayList<>();
    //获取到的省份
    List<CloseDingGouProgressBean> provinceBean = new ArrayList<>();
    //省份进度
    List<CloseDingGouProgressBean> closeDingGouProgressBeenList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_closedinggou_provice);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //年份 -> 省份 -> 省份进度，依次请求
        GetYearInfos();
        // The four captions are set here in code, so the headers for the totals always come from
        // these strings.
        mdinggou_address.setText(StatisticsStatus);
        mdinggou_one.setText("订购学校");
        mdinggou_two.setText("订购人数");
        mdinggou_three.setText("订购套数");
        mdinggou_four.setText("收款金额");
        mmsg_top.setOnTopBarClickListener(this);
        // The adapter gets the same list object that the progress callback clears and refills in
        // place, so notifyDataSetChanged is enough to redraw it; putting a new list in the field
        // would leave the adapter showing the old one.
        ProVinceDingGouJinDuAdapter adapter = new ProVinceDingGouJinDuAdapter(this, closeDingGouProgressBeenList);
        mlist_provice.setLayoutManager(new LinearLayoutManager(this));
        mlist_provice.setAdapter(adapter);
        mlist_provice.setNestedScrollingEnabled(false);
        adapter.setOnitemClick(new ProVinceDingGouJinDuAdapter.OnitemClick() {
            @Override
            public void oncheckchange(String checkvalue, int position) {
                //传入项目， 地区Id，订购状态
                Bundle bundle = new Bundle();
                bundle.putString(AppConact.Projectid, ProjectId);
                bundle.putString(AppConact.ProVinceId, ProvinceId);
                // position counts from the list after the summary item has been removed, so row 0
                // is the first real area, not the totals.
                bundle.putString(AppConact.CityName, closeDingGouProgressBeenList.get(position).getCityName());
                bundle.putString(AppConact.CityId, closeDingGouProgressBeenList.get(position).getAreaId());
                // The status is forwarded as its label text, the same form it is stored in here.
                bundle.putString(AppConact.StatusDingGou, StatisticsStatus);
                bundle.putString(AppConact.Year, Year);
                bundle.putString(AppConact.YearPart, YearPart);
                bundle.putString(AppConact.YearTitle, checkYear);
                startBundleActivity(CloseDingGou_CityActivity.class, bundle);
            }
        });
    }

    //选择省份
    @OnClick(R.id.choose_provice)
    void choose_provice() {
        // Nothing opens until the province response has filled provinceBean, because the picked
        // position is used to index that list.
        if (projectListBean == null || provinceBean.size() < 1) {
            return;
        }
        final List<String> strings = new ArrayList<>();
        // Names are added in the same order as provinceBean, so the popup position maps straight
        // back to the matching bean.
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
                // Only the id changes here; the year, status and project filters stay as they are
                // for the new request.
                ProvinceId = provinceBean.get(position).getAreaId();
                GetProvincialUniformProgress();
            }
        });
    }

    //选择年份
    @OnClick(R.id.choose_riqi)
    void choose_riqi() {
        // This list is not guarded, so before the year response arrives the popup opens with no
        // items.
        final List<String> strings = new ArrayList<>();
        for (int i = 0; i < closeDingGouProgressBeen.size(); i++) {
            strings.add(closeDingGouProgressBeen.get(i).getTitle());
        }
        final OfficeChoosePopuwindow popuwindow = new OfficeChoosePopuwindow(this, checkYear, 1);
        popuwindow.setListData(strings);
        popuwindow.show(mchoose_layout);
        popuwindow.setOnitemClick(new OfficeChoosePopuwindow.OnitemClick() {
            @Override
            public void oncheckchange(String checkvalue, int position) {
                checkYear = checkvalue;
                popuwindow.dismiss();
                mpici_choose.setText(checkvalue);
                // Appending "" turns each getter's value into its text form, because the request
                // map holds only strings.
                Year = closeDingGouProgressBeen.get(position).getYear() + "";
                YearPart = closeDingGouProgressBeen.get(position).getProjectYearPart() + "";
                GetProvincialUniformProgress();
            }
        });
    }

    //选择订购状态
    @OnClick(R.id.choose_dg_statu)
    void choose_dg_statu() {
        final List<String> strings = new ArrayList<String>();
        // These three are the labels this menu offers; the request switch also knows "未开始", which
        // this menu cannot produce, so only codes 0, 2 and 3 are sent from here.
        strings.add("全部");
        strings.add("进行中");
        strings.add("已结束");
        final OfficeChoosePopuwindow popuwindow = new OfficeChoosePopuwindow(this, StatisticsStatus, 1);
        popuwindow.setListData(strings);
        popuwindow.show(mchoose_layout);
        popuwindow.setOnitemClick(new OfficeChoosePopuwindow.OnitemClick() {
            @Override
            public void oncheckchange(String checkvalue, int position) {
                popuwindow.dismiss();
                mdinggou_address.setText(checkvalue);
                // The label is stored as picked; it is turned into a code only when the request is
                // built.
                StatisticsStatus = checkvalue;
                GetProvincialUniformProgress();
            }
        });
    }

    //重点项目
    @OnClick(R.id.choose_zdx)
    void choose_zdx() {
        // Returns silently when there are no projects, since a pick would index projectListBean.
        if (projectListBean == null || projectListBean.size() < 1) {
            return;
        }
        final List<String> strings = new ArrayList<>();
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
                // ProjectId is not put in the progress request map; it is only passed on in the
                // bundle for the city screen.
                ProjectId = projectListBean.get(position).getProjectId();
                GetProvincialUniformProgress();
            }
        });
    }


    @Override
    public void onClickLeftButton() {
        finish();
    }

    @Override
    public void onClickRightButton() {

    }

    //省份订购进度
    private void GetProvincialUniformProgress() {
        Map<String, String> map = new HashMap<>();
        HttpEntity httpEntity = new HttpEntity();
        map.put("ProvinceId", ProvinceId);
        // Turns the label into the request code: "全部" gives 0, "未开始" 1, "进行中" 2, "已结束" 3. Any
        // other label leaves StatisticsStatus out of the map altogether.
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
            default:
                break;
        }
        map.put("Year", Year);
        map.put("YearPart", YearPart);
        // The tag carries the endpoint path and the map carries the query values; the request is
        // tagged with this activity.
        httpEntity.setTag("UniformReport/GetProvincialUniformProgress?");
        httpEntity.setMap(map);
        HttpUtils.get(httpEntity)
                .tag(this)
                .execute(new DialogCallback<List<CloseDingGouProgressBean>>(this, false) {
                    @Override
                    public void onFailure(TentativeJson json) {
                    }

                    @Override
                    public void onSuccess(List<CloseDingGouProgressBean> closeDetailsBean, Call call, Response response) {
                        // The list is cleared and refilled in place because the adapter holds this
                        // same list object.
                        closeDingGouProgressBeenList.clear();
                        closeDingGouProgressBeenList.addAll(closeDetailsBean);
                        //第一条为汇总信息，不进入列表
                        if (closeDingGouProgressBeenList.size() > 0) {
                            mclass_count.setText(closeDingGouProgressBeenList.get(0).getAtatisticsInfo().getSchoolNumber() + "");
                            mdinggou_count.setText(closeDingGouProgressBeenList.get(0).getAtatisticsInfo().getStudentNumber() + "");
                            mdinggou_tao_count.setText(closeDingGouProgressBeenList.get(0).getAtatisticsInfo().getOrderNumber() + "");
                            // The pattern always prints two decimals and at least one integer
                            // digit: 1234.5 becomes "1234.50" and 0.456 becomes "0.46".
                            DecimalFormat df = new DecimalFormat("######0.00");
                            mshoukuan_money.setText(df.format(closeDingGouProgressBeenList.get(0).getAtatisticsInfo().getOrderPrice()) + "");
                            // The summary is removed only after its values are read, so the
                            // adapter never shows it as an area row.
                            closeDingGouProgressBeenList.remove(0);
                        }

                        mlist_provice.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    //获取 统一订购省数据
    private void UNIGetUniformInfo() {
        Map<String, String> map = new HashMap<>();
        HttpEntity httpEntity = new HttpEntity();
        httpEntity.setTag("UniformReport/GetProvinceAreas?");
        httpEntity.setMap(map);
        HttpUtils.get(httpEntity)
                .tag(this)
                .execute(new DialogCallback<List<CloseDingGouProgressBean>>(this, false) {
                    @Override
                    public void onFailure(TentativeJson json) {

                    }

                    @Override
                    public void onSuccess(List<CloseDingGouProgressBean> closeDetailsBean, Call call, Response response) {
                        provinceBean.clear();
                        provinceBean.addAll(closeDetailsBean);
                        // The first province is selected by default so that the progress request
                        // started from onAfter has a ProvinceId to send.
                        if (provinceBean != null && provinceBean.size() > 0) {
                            ProvinceId = provinceBean.get(0).getAreaId();
                            checkPro = provinceBean.get(0).getAreaName();
                            mclass_choose.setText(checkPro);
                        }

                    }

                    @Override
                    public void onAfter(@Nullable List<CloseDingGouProgressBean> closeDingGouProgressBeen, @Nullable Exception e) {
                        super.onAfter(closeDingGouProgressBeen, e);
                        // Starts the progress request from the completion hook, which gets either
                        // the result or an exception, so the chain goes on even when this call did
                        // not succeed.
                        GetProvincialUniformProgress();
                    }
                });
    }

    // 获取统一订购年
    private void GetYearInfos() {
        Map<String, String> map = new HashMap<>();
        HttpEntity httpEntity = new HttpEntity();
        httpEntity.setTag("UniformReport/GetYearInfos?");
        httpEntity.setMap(map);
        HttpUtils.get(httpEntity)
                .tag(this)
                .execute(new DialogCallback<List<CloseDingGouProgressBean>>(this, false) {
                    @Override
                    public void onFailure(TentativeJson json) {

                    }

                    @Override
                    public void onSuccess(List<CloseDingGouProgressBean> closeDetailsBean, Call call, Response response) {
                        closeDingGouProgressBeen.clear();
                        closeDingGouProgressBeen.addAll(closeDetailsBean);
                        //默认取第一个
                        if (closeDingGouProgressBeen != null && closeDingGouProgressBeen.size() > 0) {
                            checkYear = closeDingGouProgressBeen.get(0).getTitle();
                            mpici_choose.setText(checkYear);
                            Year = closeDingGouProgressBeen.get(0).getYear() + "";
                            YearPart = closeDingGouProgressBeen.get(0).getProjectYearPart() + "";
                        }
                    }


                    @Override
                    public void onAfter(@Nullable List<CloseDingGouProgressBean> closeDingGouProgressBeen, @Nullable Exception e) {
                        super.onAfter(closeDingGouProgressBeen, e);
                        // Moves the startup chain on to the province request once the year call
                        // completes.
                        UNIGetUniformInfo();
                    }
                });
    }

    //获取重点项目列表
    private void GetProjectList() {
        // Reads the school id from the "sp_user_info" preferences under "sp_schoolinfoid"; GradeId
        // is sent empty.
        Map<String, String> map = new HashMap<>();
        HttpEntity httpEntity = new HttpEntity();
        map.put("SchoolId", SharePrefenceUtils.readString(MyApplication.getContext(), "sp_user_info", "sp_schoolinfoid"));
        map.put("GradeId", "");
        httpEntity.setTag("UniformReport/GetProjectList?");
        httpEntity.setMap(map);
        HttpUtils.get(httpEntity)
                .tag(this)
                .execute(new DialogCallback<List<ProjectListBean>>(this, true) {

                    @Override
                    public void onFailure(TentativeJson json) {
                    }


                    @Override
                    public void onSuccess(List<ProjectListBean> projectListben, Call call, Response response) {
                        projectListBean.clear();
                        projectListBean.addAll(projectListben);
                        // The first project becomes the current choice, filling ProjectId and the
                        // shown label.
                        if (projectListben != null && projectListben.size() > 0) {
                            ProjectId = projectListben.get(0).getProjectId();
                            checkZdX = projectListben.get(0).getProjectName();
                            mtv_zdx.setText(checkZdX);
                        }

                    }

                    @Override
                    public void onAfter(@Nullable List<ProjectListBean> projectListBeen, @Nullable Exception e) {
                        super.onAfter(projectListBeen, e);
                        // Chains on to the year request, so this call's sequence runs project,
                        // year, province, then progress.
                        GetYearInfos();
                    }
                });
    }
}
