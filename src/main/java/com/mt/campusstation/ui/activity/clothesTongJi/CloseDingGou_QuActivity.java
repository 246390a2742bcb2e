/*
 * Shows county-level uniform ordering progress: a paged list of schools plus four totals (schools,
 * students, order sets and amount received), filtered by county, year batch, status and project.
 * initView reads the starting filters from the launching Intent, loads the year and county option
 * lists, installs the list adapter and fires the first progress request. Each filter popup,
 * pull-to-refresh and load-more change the shared filter fields and PageIndex, then call
 * GetUniformProgressByCounty. Its success callback replaces the school list on page 1 and appends
 * to it on later pages. Tapping a school opens a detail screen with that school's id and name.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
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
import com.mt.campusstation.ui.activity.clothesTongJi.adapter.QuDingGouJinDuAdapter;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;
import com.mt.campusstation.utils.weight.animator.SpaceItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Acts as the top bar listener for back navigation and as the XRecyclerView loading listener for
 * paging.
 */
public class CloseDingGou_QuActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener, XRecyclerView.LoadingListener {

    /**
     * Year/batch options from GetYearInfos; choose_riqi lists their titles and reads Year and
     * ProjectYearPart from the chosen entry.
     */
    List<CloseDingGouProgressBean> closeDingGouProgressBeen = new ArrayList<>();
    /**
     * County areas from GetCountyAreas; choose_provice lists their AreaName values and takes the
     * chosen AreaId as the new CountiesId.
     */
    List<CloseDingGouProgressBean> provinceBean = new ArrayList<>();
    /**
     * School rows shown by the adapter; this same instance is handed to the adapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    List<CloseDingGouProgressBean> closeDingGouProgressBeenList = new ArrayList<>();
    /**
     * Labels of the current selections, each passed to its popup together with the options.
     */
    private String checkPro = "";
    private String checkStatu = "";
    private String checkZdX = "";
    /**
     * Request filters; they start from the Intent extras, and each popup overwrites one of them.
     */
    private String ProjectId = "";
    private String ProvinceId = "";
    private String CityId = "";
    private String QuName = "";
    private String CountiesId = "";
    /**
     * Holds the display label, not the code; GetUniformProgressByCounty maps it to the number that
     * is sent.
     */
    private String StatisticsStatus = "";
    private String Year = "";
    private String YearPart = "";
    /**
     * 1-based number of the 20-row page; every filter change and refresh resets it to 1.
     */
    private int PageIndex = 1;
    @BindView(R.id.msg_top)
    TopBarViewWithLayout mmsg_top;
    @BindView(R.id.xr_msg_readless_list)
    XRecyclerView xr_msg_readless_list;
    @BindView(R.id.choose_layout)
    LinearLayout mchoose_layout;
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
     * Project options for choose_zdx; only GetProjectList fills this list.
     */
    private List<ProjectListBean> projectListBean = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_closedinggou_qu);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Loads the starting filters from the extras and shows their labels, then starts the option
     * and progress requests.
     */
    private void initView() {
        // Without extras every filter keeps its empty default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ProjectId = bundle.getString(AppConact.Projectid);
            CountiesId = bundle.getString(AppConact.QuId);
            CityId = bundle.getString(AppConact.CityId);
            ProvinceId = bundle.getString(AppConact.ProVinceId);
            QuName = bundle.getString(AppConact.QuName);
            StatisticsStatus = bundle.getString(AppConact.StatusDingGou);
            Year = bundle.getString(AppConact.Year);
            YearPart = bundle.getString(AppConact.YearPart);
            checkStatu = bundle.getString(AppConact.YearTitle);
            // The county label also serves as the current selection for the county popup.
            checkPro = QuName;
            mclass_choose.setText(QuName);
            mdinggou_address.setText(StatisticsStatus);
            mpici_choose.setText(checkStatu);
        }
        // The two option requests are asynchronous, so a popup opened before its response arrives
        // finds an empty list.
        GetYearInfos();
        UNIGetUniformInfo();
        // Installs the adapter that the progress request's success callback later reaches through
        // getAdapter().notifyDataSetChanged().
        setRefresh();
        setTitle();
        GetUniformProgressByCounty();
    }

    /**
     * Sets the four column headings for the totals and registers this activity for the top bar's
     * buttons.
     */
    private void setTitle() {
        mdinggou_one.setText("订购学校");
        mdinggou_two.setText("订购人数");
        mdinggou_three.setText("订购套数");
        mdinggou_four.setText("收款金额");
        mmsg_top.setOnTopBarClickListener(this);
    }


    private void setRefresh() {
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space);
        xr_msg_readless_list.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        xr_msg_readless_list.setRefreshProgressStyle(22);
        xr_msg_readless_list.setLoadingMoreProgressStyle(7);
        xr_msg_readless_list.setArrowImageView(R.drawable.iconfont_downgrey);
        xr_msg_readless_list.setLoadingListener(this);
        xr_msg_readless_list.setLoadingMoreEnabled(true);

        // The adapter gets the live list, so later clear/addAll calls followed by
        // notifyDataSetChanged update the screen.
        QuDingGouJinDuAdapter adapter = new QuDingGouJinDuAdapter(this, closeDingGouProgressBeenList);
        xr_msg_readless_list.setLayoutManager(new LinearLayoutManager(this));
        xr_msg_readless_list.setAdapter(adapter);
        adapter.setOnitemClick(new QuDingGouJinDuAdapter.OnitemClick() {
            @Override
            public void oncheckchange(int position) {
                if (closeDingGouProgressBeenList.size() > 0) {
                    // position is offset by one for the XRecyclerView refresh header
                    Bundle bundle = new Bundle();
                    // Example: a tap on the first school row arrives as position 1 and reads index
                    // 0.
                    bundle.putString(AppConact.SchoolId, closeDingGouProgressBeenList.get(position - 1).getSchoolId());
                    bundle.putString(AppConact.SchoolName, closeDingGouProgressBeenList.get(position - 1).getSchoolName());
                    // Opens CloseDingGouProgress_Principal with the chosen school's id and name.
                    startBundleActivity(CloseDingGouProgress_Principal.class, bundle);
                }
            }
        });
    }

    @OnClick(R.id.choose_provice)
    void choose_provice() {
        // Does nothing until GetCountyAreas has returned at least one county.
        if (projectListBean != null && provinceBean.size() >= 1) {
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < provinceBean.size(); i++) {
                strings.add(provinceBean.get(i).getAreaName());
            }
            // checkPro, the current county label, is passed along with the options.
            OfficeChoosePopuwindow popuwindow = new OfficeChoosePopuwindow(this, checkPro, 1);
            popuwindow.setListData(strings);
            popuwindow.show(mchoose_layout);
            popuwindow.setOnitemClick(new OfficeChoosePopuwindow.OnitemClick() {
                @Override
                public void oncheckchange(String checkvalue, int position) {
                    checkPro = checkvalue;
                    popuwindow.dismiss();
                    mclass_choose.setText(checkvalue);
                    // position indexes provinceBean directly because the popup lists the names in
                    // provinceBean's order.
                    CountiesId = provinceBean.get(position).getAreaId();
                    // Going back to page 1 makes the success callback clear the list instead of
                    // appending to rows from the old filter.
                    PageIndex = 1;
                    GetUniformProgressByCounty();

                }
            });
        }

    }

    @OnClick(R.id.choose_riqi)
    void choose_riqi() {
        List<String> strings = new ArrayList<>();
        // Unlike the county popup there is no size check here, so with no years loaded the popup
        // opens with no entries.
        for (int i = 0; i < closeDingGouProgressBeen.size(); i++) {
            strings.add(closeDingGouProgressBeen.get(i).getTitle());
        }
        OfficeChoosePopuwindow popuwindow = new OfficeChoosePopuwindow(this, checkStatu, 1);
        popuwindow.setListData(strings);
        popuwindow.show(mchoose_layout);
        popuwindow.setOnitemClick(new OfficeChoosePopuwindow.OnitemClick() {
            @Override
            public void oncheckchange(String checkvalue, int position) {
                checkStatu = checkvalue;
                popuwindow.dismiss();
                mpici_choose.setText(checkvalue);
                // Year and ProjectYearPart are turned into strings with + "" so they can go into
                // the request map.
                Year = closeDingGouProgressBeen.get(position).getYear() + "";
                YearPart = closeDingGouProgressBeen.get(position).getProjectYearPart() + "";
                PageIndex = 1;
                GetUniformProgressByCounty();
            }
        });
    }

    @OnClick(R.id.choose_dg_statu)
    void choose_dg_statu() {
        List<String> strings = new ArrayList<>();
        // Only these three labels are offered, and each one matches a case in
        // GetUniformProgressByCounty's switch.
        strings.add("全部");
        strings.add("进行中");
        strings.add("已结束");
        // StatisticsStatus, the current status label, is passed as the current selection.
        OfficeChoosePopuwindow popuwindow = new OfficeChoosePopuwindow(this, StatisticsStatus, 1);
        popuwindow.setListData(strings);
        popuwindow.show(mchoose_layout);
        popuwindow.setOnitemClick(new OfficeChoosePopuwindow.OnitemClick() {
            @Override
            public void oncheckchange(String checkvalue, int position) {
                popuwindow.dismiss();
                mdinggou_address.setText(checkvalue);
                StatisticsStatus = checkvalue;
                PageIndex = 1;
                GetUniformProgressByCounty();
            }
        });
    }

    @OnClick(R.id.choose_zdx)
    void choose_zdx() {
        // Needs GetProjectList to have filled projectListBean; until then the tap is ignored.
        if (projectListBean != null && projectListBean.size() >= 1) {
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < projectListBean.size(); i++) {
                strings.add(projectListBean.get(i).getProjectName());
            }
            OfficeChoosePopuwindow popuwindow = new OfficeChoosePopuwindow(this, checkZdX, 1);
            popuwindow.setListData(strings);
            // This popup is anchored to the project row, while the other three are anchored to
            // mchoose_layout.
            popuwindow.show(mchoose_zdx);
            popuwindow.setOnitemClick(new OfficeChoosePopuwindow.OnitemClick() {
                @Override
                public void oncheckchange(String checkvalue, int position) {
                    checkZdX = checkvalue;
                    popuwindow.dismiss();
                    mtv_zdx.setText(checkvalue);
                    ProjectId = projectListBean.get(position).getProjectId();
                    PageIndex = 1;
                    GetUniformProgressByCounty();

                }
            });
        }
    }

    @Override
    public void onClickLeftButton() {
        // The left top-bar button closes the screen; the right button has no action.
        finish();
    }

    @Override
    public void onClickRightButton() {

    }

    /**
     * 获取订购进度（区级数据）
     */
    private void GetUniformProgressByCounty() {
        // Builds the query for one page: county, page size 20, page index, status code, year and
        // batch.
        Map map = new HashMap();
        HttpEntity entity = new HttpEntity();
        map.put("CountiesId", CountiesId);
        map.put("PageSize", "20");
        map.put("PageIndex", PageIndex + "");
        // Maps the label to a status code: 全部→0, 未开始→1, 进行中→2, 已结束→3. Any other label, including
        // the empty default, sends no StatisticsStatus parameter.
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
        entity.setTag("UniformReport/GetUniformProgressByCounty?");
        entity.setMap(map);
        HttpUtils.get(entity)//
                .tag(this).execute(new DialogCallback<CloseDingGouProgressBean>(this, false) {

            @Override
            public void onSuccess(CloseDingGouProgressBean closeDetailsBean, Call call, Response response) {
                // Page 1 replaces the rows and later pages append. Example: after a refresh
                // returns 20 rows, a load-more for page 2 that returns 5 rows leaves 25.
                if (PageIndex == 1) {
                    closeDingGouProgressBeenList.clear();
                }
                closeDingGouProgressBeenList.addAll(closeDetailsBean.getSchoolUniformProgress());
                // The totals are overwritten by every response, page 1 or not, so they show the
                // latest response's figures.
                mclass_count.setText(closeDetailsBean.getAtatisticsInfo().getSchoolNumber() + "");
                mdinggou_count.setText(closeDetailsBean.getAtatisticsInfo().getStudentNumber() + "");
                mdinggou_tao_count.setText(closeDetailsBean.getAtatisticsInfo().getOrderNumber() + "");
                // Always two decimals: 1234.5 shows as 1234.50, and 0 shows as 0.00.
                DecimalFormat df = new DecimalFormat(("######0.00"));
                mshoukuan_money.setText(df.format(closeDetailsBean.getAtatisticsInfo().getOrderPrice()) + "");


                xr_msg_readless_list.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onAfter(@Nullable CloseDingGouProgressBean closeDingGouProgressBean, @Nullable Exception e) {
                super.onAfter(closeDingGouProgressBean, e);
                // Both indicators are stopped because this one callback serves the first load,
                // refresh and load-more alike.
                xr_msg_readless_list.refreshComplete();
                xr_msg_readless_list.loadMoreComplete();
            }

            @Override
            public void onFailure(TentativeJson json) {
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed load-more steps PageIndex back so the next load-more asks for the same
                // page again. Example: a failure on page 3 leaves PageIndex at 2, and the next
                // onLoadMore retries 3. Page 1 is never decremented.
                if (PageIndex > 1) {
                    PageIndex--;
                }
            }
        });
    }

    /**
     * Fetches the counties for the Intent's province and city, replacing provinceBean (not merging
     * into it) for the county popup.
     */
    private void UNIGetUniformInfo() {
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        map.put("CityId", CityId);
        map.put("ProvinceId", ProvinceId);
        entity.setTag("UniformReport/GetCountyAreas?");
        entity.setMap(map);
        HttpUtils.get(entity)//
                .tag(this).execute(new DialogCallback<List<CloseDingGouProgressBean>>(this, false) {

            @Override
            public void onSuccess(List<CloseDingGouProgressBean> closeDetailsBean, Call call, Response response) {
                provinceBean.clear();
                provinceBean.addAll(closeDetailsBean);
            }

            @Override
            public void onFailure(TentativeJson json) {
            }
        });
    }

    /**
     * Fetches the year/batch options with no parameters, replacing closeDingGouProgressBeen for
     * the batch popup.
     */
    private void GetYearInfos() {
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        entity.setTag("UniformReport/GetYearInfos?");
        entity.setMap(map);
        HttpUtils.get(entity)//
                .tag(this).execute(new DialogCallback<List<CloseDingGouProgressBean>>(this, false) {

            @Override
            public void onSuccess(List<CloseDingGouProgressBean> closeDetailsBean, Call call, Response response) {
                closeDingGouProgressBeen.clear();
                closeDingGouProgressBeen.addAll(closeDetailsBean);
            }

            @Override
            public void onFailure(TentativeJson json) {
            }
        });
    }

    /**
     * 获取项目列表
     */
    private void GetProjectList() {
        // Requests projects for the school id stored under sp_schoolinfoid in the sp_user_info
        // preferences, with an empty GradeId, and replaces projectListBean for the project popup.
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        map.put("SchoolId", SharePrefenceUtils.readString(MyApplication.getContext(),
                "sp_user_info", "sp_schoolinfoid"));
        map.put("GradeId", "");
        entity.setTag("UniformReport/GetProjectList?");
        entity.setMap(map);
        HttpUtils.get(entity)//
                .tag(this).execute(new DialogCallback<List<ProjectListBean>>(this, true) {

            @Override
            public void onSuccess(List<ProjectListBean> projectListben, Call call, Response response) {
                projectListBean.clear();
                projectListBean.addAll(projectListben);
            }

            @Override
            public void onAfter(@Nullable List<ProjectListBean> projectListBeen, @Nullable Exception e) {
                super.onAfter(projectListBeen, e);
            }

            @Override
            public void onFailure(TentativeJson json) {
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1, which clears the list on success.
        PageIndex = 1;
        GetUniformProgressByCounty();
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request, and onError rolls it back if the call
        // fails.
        PageIndex++;
        GetUniformProgressByCounty();
    }
}
