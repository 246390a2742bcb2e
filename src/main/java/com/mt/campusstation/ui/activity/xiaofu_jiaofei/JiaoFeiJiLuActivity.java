/*
 * Shows a paged list of fee payment records under a summary header, filtered by class, year and
 * half-year. Setup starts two requests, for the year list and the class list, and the `type` extra
 * decides which of their callbacks triggers the first header load. Each filter change or pull-down
 * sets PageIndex to 1 and calls GetClassReportHomeInfo, which fills the header and replaces the
 * list. Each pull-up increments PageIndex and calls GetClassReportItems to append a further page.
 * All requests share the filter fields ClassId, Year and XueQi, and the list that the adapter
 * renders.
 */
package com.mt.campusstation.ui.activity.xiaofu_jiaofei;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mt.campusstation.ClassInfoList;
import com.mt.campusstation.R;
import com.mt.campusstation.View.OfficeChoosePopuwindow;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.MyApplication;
import com.mt.campusstation.bean.XiaoFuJiaoFeiListBean;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.ui.activity.xiaofu_jiaofei.adapter.JiaoFeiListAdapter;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 *
 * 缴费记录
 */

public class JiaoFeiJiLuActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {

    /**
     * Pull-to-refresh wrapper whose mode is set to BOTH in setAdapter, so a pull-down reloads and
     * a pull-up fetches the next page.
     */
    @BindView(R.id.aq_refreshList)
    PullToRefreshListView pullListView;
    /**
     * Inner ListView taken from pullListView in setAdapter; it carries the header view and the
     * adapter.
     */
    ListView mxiaofu_jindu_list;
    JiaoFeiListAdapter adapter;
    @BindView(R.id.tv_top)
    TopBarViewWithLayout msg_top;
    @BindView(R.id.class_choose)
    TextView mchoose_class;
    @BindView(R.id.year_choose)
    TextView myear_choose;
    @BindView(R.id.xieqi_choose)
    TextView mxieqi_choose;
    @BindView(R.id.choose_layout)
    LinearLayout mchoose_layout;

    /**
     * 1-based page counter. The value 1 makes the success callbacks clear the list before adding;
     * larger values append.
     */
    int PageIndex = 1;
    /**
     * Backing list handed to the adapter by reference. It is mutated in place and followed by
     * notifyDataSetChanged, so assigning a new list here would detach it from the adapter.
     */
    private List<XiaoFuJiaoFeiListBean.UrmFeeInfosBean> xiaofuJinDuListBeen = new ArrayList<>();

    /**
     * Filled by GetMyClasses. Its order matches the popup entries built in choose_class, so a
     * popup position indexes this list directly.
     */
    private List<ClassInfoList> classlistBeen = new ArrayList<>();
    private List<String> years = new ArrayList<>();
    String ClassId = "";//班级id
    String Year = "";//年
    /**
     * Holds the popup's display text, not a number. Requests map it to YearPart "0", "1" or "2";
     * the default "全部" gives "0".
     */
    String XueQi = "全部";//学期(0:本学年  1:上半年 2:下半年)
    /**
     * Class label in the form grade name plus class name. It is passed to the popup as the current
     * value and reused in the header text.
     */
    private String CheckClass = "";//选择的班级
    /**
     * When empty, every request reads the school id from the "sp_user_info" preferences instead.
     */
    private String SchoolId = "";//学校id
    /**
     * "0" selects the class report endpoints and starts loading once the class list arrives. "1"
     * selects the fee record endpoints and starts once the year list arrives. Any other value uses
     * the fee record endpoints and loads nothing until the user picks a filter or pulls the list.
     */
    private String type = "";//来源
    private View headview;
    private TextView head_schooName,head_time_class,head_money;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiaofeijilu);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Without extras, SchoolId and type stay empty, so the school id comes from preferences
        // and no automatic first load runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            SchoolId = bundle.getString(AppConact.SchoolId);
            type = bundle.getString(AppConact.TYPE);
        }
        setTitle();
        // Both list requests start without waiting for each other, so their callbacks may arrive
        // in either order.
        GetYears();
        GetMyClasses();
        setAdapter();
    }

    //选择班级
    @OnClick(R.id.choose_class)
    void choose_class() {
        // Does nothing until GetMyClasses has filled the list. Labels are built as grade name plus
        // class name, the same form stored in CheckClass.
        if (classlistBeen != null && classlistBeen.size() >= 1) {
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < classlistBeen.size(); i++) {
                strings.add(classlistBeen.get(i).getGradeName() + classlistBeen.get(i).getClassName());
            }
            final OfficeChoosePopuwindow popuwindow = new OfficeChoosePopuwindow(this, CheckClass, 1);
            popuwindow.setListData(strings);
            popuwindow.show(mchoose_layout);
            popuwindow.setOnitemClick(new OfficeChoosePopuwindow.OnitemClick() {
                @Override
                public void oncheckchange(String checkvalue, int position) {
                    // position is valid for classlistBeen because the strings list was built in
                    // the same order.
                    ClassId = classlistBeen.get(position).getClassId();
                    mchoose_class.setText(checkvalue);
                    CheckClass = checkvalue;
                    popuwindow.dismiss();
                    // Resetting to page 1 makes the success callback replace the list instead of
                    // appending to it.
                    PageIndex = 1;
                    GetClassReportHomeInfo();
                }
            });
        }
    }

    //选择年
    @OnClick(R.id.choose_year)
    void choose_year() {
        // Does nothing until GetYears has returned at least one year.
        if (years != null && years.size() >= 1) {
            final OfficeChoosePopuwindow popuwindow = new OfficeChoosePopuwindow(this, Year, 1);
            popuwindow.setListData(years);
            popuwindow.show(mchoose_layout);
            popuwindow.setOnitemClick(new OfficeChoosePopuwindow.OnitemClick() {
                @Override
                public void oncheckchange(String checkvalue, int position) {
                    Year = checkvalue;
                    myear_choose.setText(checkvalue);
                    popuwindow.dismiss();
                    PageIndex = 1;
                    GetClassReportHomeInfo();
                }
            });
        }
    }


    //选择学期(0:本学年  1:上半年 2:下半年)
    @OnClick(R.id.choose_type)
    void choose_type() {
        // The option texts must match the strings that GetClassReportHomeInfo and
        // GetClassReportItems map to YearPart values.
        List<String> niandu = new ArrayList<>();
        niandu.add("全部");
        niandu.add("上半年");
        niandu.add("下半年");
        final OfficeChoosePopuwindow popuwindow = new OfficeChoosePopuwindow(this, XueQi, 1);
        popuwindow.setListData(niandu);
        popuwindow.show(mchoose_layout);
        popuwindow.setOnitemClick(new OfficeChoosePopuwindow.OnitemClick() {
            @Override
            public void oncheckchange(String checkvalue, int position) {

                XueQi = checkvalue;
                mxieqi_choose.setText(checkvalue);
                popuwindow.dismiss();
                PageIndex = 1;
                GetClassReportHomeInfo();

            }
        });


    }


    private void setTitle() {
        msg_top.setOnTopBarClickListener(new TopBarViewWithLayout.onTopBarClickListener() {
            @Override
            public void onClickLeftButton() {
                finish();
            }

            @Override
            public void onClickRightButton() {

            }
        });
    }


    private void setAdapter() {
        // BOTH enables pull-down and pull-up, and this activity handles both.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullListView.setOnRefreshListener(this);
        mxiaofu_jindu_list = pullListView.getRefreshableView();
        // The header shows the school name, a summary of the current filters and the total fee;
        // setHeaddata fills it after each successful home call.
        headview = LayoutInflater.from(this).inflate(R.layout.layout_jiaofeijilu_head, null);
        head_schooName = (TextView) headview.findViewById(R.id.school_name);
        head_time_class = (TextView) headview.findViewById(R.id.time_class);
        head_money = (TextView) headview.findViewById(R.id.money);
        mxiaofu_jindu_list.addHeaderView(headview);
        adapter = new JiaoFeiListAdapter(this, xiaofuJinDuListBeen);
        mxiaofu_jindu_list.setAdapter(adapter);


    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down reloads both the header and the first page.
        PageIndex = 1;
        GetClassReportHomeInfo();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Incremented before the request so it asks for the next page; onError in
        // GetClassReportItems undoes the step.
        PageIndex = PageIndex + 1;
        GetClassReportItems();
    }


    //获取缴费信息列表(头部)
    private void GetClassReportHomeInfo() {
        // No PageIndex or PageSize is sent here. PageIndex is only read locally, to choose between
        // clearing and appending.
        Map<String, String> map = new HashMap<>();
        map.put("Year", Year);
        if (TextUtils.isEmpty(SchoolId)) {
            map.put("SchoolId", SharePrefenceUtils.readString(MyApplication.getContext(), "sp_user_info",
                    "sp_schoolinfoid"));
        } else {
            map.put("SchoolId", SchoolId);
        }
        // Example: XueQi "上半年" adds YearPart "1". Text outside the three cases adds no YearPart at
        // all.
        if (!TextUtils.isEmpty(XueQi)) {
            switch (XueQi) {
                case "全部":
                    map.put("YearPart", "0");
                    break;
                case "上半年":
                    map.put("YearPart", "1");
                    break;
                case "下半年":
                    map.put("YearPart", "2");
                    break;
            }
        }
        // For type "1", ClassId stays empty until the user picks a class.
        map.put("ClassId", ClassId);

        HttpEntity entity = new HttpEntity();

        // `type` picks the endpoint: "0" uses the class report, anything else uses the fee
        // records.
        if ("0".equals(type)) {
            entity.setTag("UniformFee/GetClassReportHomeInfo?");
        } else {
            entity.setTag("UniformFee/GetFeeRecordHomeInfo?");
        }
        entity.setMap(map);
        HttpUtils.get(entity).tag(this)
                .execute(new DialogCallback<XiaoFuJiaoFeiListBean>(this, true) {
                    @Override
                    public void onFailure(TentativeJson tentativeJson) {

                    }



                    @Override
                    public void onSuccess(XiaoFuJiaoFeiListBean jiaoFeiListBean, Call call, Response response) {

                        // The header is refreshed on every successful home call, whatever the
                        // page.
                        setHeaddata(jiaoFeiListBean);

                        // The filter handlers and pull-down set PageIndex to 1 first, so those
                        // calls replace the list.
                        if (PageIndex == 1) {
                            xiaofuJinDuListBeen.clear();
                        }
                        xiaofuJinDuListBeen.addAll(jiaoFeiListBean.getUrmFeeInfos());


                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onAfter(@Nullable XiaoFuJiaoFeiListBean jiaoFeiListBean, @Nullable Exception e) {
                        super.onAfter(jiaoFeiListBean, e);
                        // Ends the pull animation so the list can be pulled again.
                        pullListView.onRefreshComplete();
                    }
                });

    }

    private void setHeaddata(XiaoFuJiaoFeiListBean jiaoFeiListBean) {
        head_schooName.setText(jiaoFeiListBean.getSchoolName());
        // Joins the year, the half-year text and the class label. If no class was chosen,
        // CheckClass is empty and only the surrounding spaces remain.
        head_time_class.setText(Year+"年"+XueQi+" "+CheckClass+" 缴费合计");
        // Total fee prefixed with the yuan sign.
        head_money.setText("￥"+jiaoFeiListBean.getTotalFee());
    }


    //获取缴费信息列表(内容)
    private void GetClassReportItems() {
        // Raw Map, but it holds only string values, like the other requests.
        Map map = new HashMap<>();
        map.put("Year", "" + Year);
        if (TextUtils.isEmpty(SchoolId)) {
            map.put("SchoolId", SharePrefenceUtils.readString(MyApplication.getContext(), "sp_user_info",
                    "sp_schoolinfoid"));
        } else {
            map.put("SchoolId", SchoolId);
        }
        // Fixed page size of 10; PageIndex was already advanced by onPullUpToRefresh.
        map.put("PageIndex", "" + PageIndex);
        map.put("PageSize", "10");
        if (!TextUtils.isEmpty(XueQi)) {
            // Same mapping as the switch in GetClassReportHomeInfo, except that any text other
            // than "全部" or "上半年" becomes "2" instead of being left out.
            map.put("YearPart", "全部".equals(XueQi) ? "0" : "上半年".equals(XueQi) ? "1" : "2");
        }
        map.put("ClassId", ClassId);
        HttpEntity entity = new HttpEntity();
        if ("0".equals(type)) {
            entity.setTag("UniformFee/GetClassReportItems?");
        } else {
            entity.setTag("UniformFee/GetFeeRecords?");
        }
        entity.setMap(map);
        HttpUtils.get(entity).tag(this)
                .execute(new DialogCallback<List<XiaoFuJiaoFeiListBean.UrmFeeInfosBean>>(this, true) {
                    @Override
                    public void onFailure(TentativeJson tentativeJson) {

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Rolls the counter back so the next pull-up asks for the same page again.
                        // For example, a failed request for page 3 leaves PageIndex at 2, and the
                        // next pull-up requests page 3. The counter never drops below 1.
                        if (PageIndex > 1) {
                            PageIndex = PageIndex - 1;
                        }
                    }

                    @Override
                    public void onSuccess(List<XiaoFuJiaoFeiListBean.UrmFeeInfosBean> jiaoFeiListBean, Call call, Response response) {
                        if (PageIndex == 1) {
                            xiaofuJinDuListBeen.clear();
                        }
                        // Appends the page to the shared list that the adapter renders.
                        xiaofuJinDuListBeen.addAll(jiaoFeiListBean);
                        adapter.notifyDataSetChanged();;
                    }

                    @Override
                    public void onAfter(@Nullable List<XiaoFuJiaoFeiListBean.UrmFeeInfosBean> jiaoFeiListBean, @Nullable Exception e) {
                        super.onAfter(jiaoFeiListBean, e);
                        pullListView.onRefreshComplete();
                    }
                });
    }


    //获取班级列表
    private void GetMyClasses() {
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();

        // Same school id fallback as the other requests.
        if (TextUtils.isEmpty(SchoolId)) {
            map.put("SchoolId", SharePrefenceUtils.readString(MyApplication.getContext(), "sp_user_info",
                    "sp_schoolinfoid"));
        } else {
            map.put("SchoolId", SchoolId);
        }

        entity.setTag("UniformFee/GetMyClasses?");
        entity.setMap(map);
        HttpUtils.get(entity).tag(this)
                .execute(new DialogCallback<List<ClassInfoList>>(this, true) {
                    @Override
                    public void onFailure(TentativeJson tentativeJson) {

                    }

                    @Override
                    public void onSuccess(List<ClassInfoList> classInfoLists, Call call, Response response) {
                        // A null or empty result keeps the previous class list.
                        if (classInfoLists != null && classInfoLists.size() >= 1) {
                            classlistBeen.clear();
                            classlistBeen.addAll(classInfoLists);
                        }
                    }

                    @Override
                    public void onAfter(@Nullable List<ClassInfoList> classInfoLists, @Nullable Exception e) {
                        super.onAfter(classInfoLists, e);

                        // Only for type "0": selects the first class, shows its label and starts
                        // the first header load. It reads classlistBeen rather than the callback
                        // argument, so an earlier list is used when this result was empty.
                        if ("0".equals(type) && classlistBeen != null && classlistBeen.size() > 0) {
                            ClassId = classlistBeen.get(0).getClassId();
                            mchoose_class.setText(classlistBeen.get(0).getGradeName() + classlistBeen.get(0).getClassName());
                            CheckClass = classlistBeen.get(0).getGradeName() + classlistBeen.get(0).getClassName();
                            GetClassReportHomeInfo();
                        }

                    }
                });

    }

    //获取年份列表
    private void GetYears() {
        // Sent with no parameters.
        Map<String, String> map = new HashMap<>();

        HttpEntity entity = new HttpEntity();
        entity.setTag("UniformFee/GetYears?");
        entity.setMap(map);
        HttpUtils.get(entity).tag(this)
                .execute(new DialogCallback<List<String>>(this, true) {
                    @Override
                    public void onFailure(TentativeJson tentativeJson) {

                    }

                    @Override
                    public void onSuccess(List<String> yearsList, Call call, Response response) {
                        // The list is cleared before refilling, and its first entry becomes the
                        // selected Year.
                        years.clear();
                        if (yearsList != null) years.addAll(yearsList);
                        if (years != null && years.size() > 0) {
                            Year = years.get(0);
                            myear_choose.setText(Year);
                        }
                    }

                    @Override
                    public void onAfter(@Nullable List<String> stringList, @Nullable Exception e) {
                        super.onAfter(stringList, e);

                        // For type "1" the first load waits for this callback, so Year is already
                        // set whenever the server returned any years.
                        if ("1".equals(type)) {
                            GetClassReportHomeInfo();
                        }
                    }
                });

    }


}
