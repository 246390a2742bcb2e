/*
 * Shows a school's fee summary: a header with the school name, period and total, above an
 * expandable list of grades whose class rows load only when a grade is opened. Startup reads
 * SchoolId from the extras, sets up the title bar and the list, then fetches the year list; when
 * that request ends, the summary request follows. Year and XueQi are shared state: the two popups
 * change them and re-request the summary, and every request, the header and the class screen read
 * them. The grade list is cleared and refilled in place, then the adapter is notified.
 */
package com.mt.campusstation.ui.activity.xiaofu_jiaofei;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.request.GetRequest;
import com.mt.campusstation.R;
import com.mt.campusstation.View.OfficeChoosePopuwindow;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.JiaoFeiHuiZongEntity;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.ui.activity.xiaofu_jiaofei.adapter.JiaoFeiHuiZongAdaoter;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class JiaoFeiHuiZongActivity extends BaseActivity {
    @BindView(R.id.close_dinggou_list)
    ExpandableListView mExpandableListView;
    @BindView(R.id.tv_top)
    TopBarViewWithLayout msg_top;
    @BindView(R.id.year_choose)
    TextView myear_choose;
    @BindView(R.id.xieqi_choose)
    TextView mxieqi_choose;
    @BindView(R.id.choose_layout)
    LinearLayout mchoose_layout;
    /**
     * Built over jiaofeiHuiZongList; the list object is never replaced, only cleared and refilled,
     * and each change is followed by notifyDataSetChanged.
     */
    JiaoFeiHuiZongAdaoter adapter;

    private TextView head_schooName, head_time_class, head_money;
    private View headview;
    private List<String> years = new ArrayList<>();
    /**
     * Empty until GetYears succeeds with at least one entry; then it holds the first year
     * returned.
     */
    String Year = "";
    /**
     * Must equal one of the three labels in choose_type for YearPart to be sent; any other value
     * leaves YearPart out of both requests.
     */
    String XueQi = "全部";

    private List<JiaoFeiHuiZongEntity.GradeInfosBean> jiaofeiHuiZongList = new ArrayList<>();
    private String SchoolId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiaofeihuizong);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // SchoolId stays "" when the activity is started without extras.
            SchoolId = bundle.getString(AppConact.SchoolId);
        }
        setTitle();
        setAdapter();
        // The summary is not requested here; GetYears requests it from onAfter, so the first
        // summary uses the first returned year.
        GetYears();
    }

    private void setAdapter() {
        adapter = new JiaoFeiHuiZongAdaoter(this, jiaofeiHuiZongList);
        mExpandableListView.setAdapter(adapter);
        headview = View.inflate(this, R.layout.layout_jiaofeijilu_head, null);
        head_schooName = (TextView) headview.findViewById(R.id.school_name);
        head_time_class = (TextView) headview.findViewById(R.id.time_class);
        head_money = (TextView) headview.findViewById(R.id.money);
        //借助HeaderView显示汇总信息
        mExpandableListView.addHeaderView(headview);
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so the list never expands a group by itself.
                // Expansion waits until GetReportClassInfos has stored that grade's classes, and
                // the classes are fetched again each time a group is reopened.
                if (mExpandableListView.isGroupExpanded(groupPosition)) {
                    mExpandableListView.collapseGroup(groupPosition);
                } else {
                    GetReportClassInfos(jiaofeiHuiZongList.get(groupPosition).getGradeId(), groupPosition);
                }
                return true;
            }
        });

        adapter.setOnChildClick(new JiaoFeiHuiZongAdaoter.OnChildClick() {
            @Override
            public void onItemClick(int groupPosition, int childPosition) {
                Bundle bundle = new Bundle();
                bundle.putString(AppConact.Year, Year);
                bundle.putString(AppConact.XueQi, XueQi);
                bundle.putString(AppConact.CLassID, jiaofeiHuiZongList.get(groupPosition).getClassList().get(childPosition).getClassId());
                // The name shown on the next screen is the grade name and class name joined with
                // no separator; Money is the class total turned into a string.
                bundle.putString(AppConact.ClassName, jiaofeiHuiZongList.get(groupPosition).getGradeName() + jiaofeiHuiZongList.get(groupPosition).getClassList().get(childPosition).getClassName());
                bundle.putString(AppConact.Money, jiaofeiHuiZongList.get(groupPosition).getClassList().get(childPosition).getTotalFee() + "");
                startBundleActivity(ClassJiaoFeiHuiZongActivity.class,bundle);
            }
        });
    }

    @OnClick(R.id.choose_year)
    void choose_year() {
        // Does nothing until the year list has loaded, because there would be nothing to choose.
        if (years == null || years.size() < 1) {
            return;
        }
        OfficeChoosePopuwindow popuwindow = new OfficeChoosePopuwindow(this, Year, 1);
        popuwindow.setListData(years);
        popuwindow.show(mchoose_layout);
        popuwindow.setOnitemClick(new OfficeChoosePopuwindow.OnitemClick() {
            @Override
            public void oncheckchange(String checkvalue, int position) {
                // Choosing updates the shared Year, the label and then the summary, in that order,
                // so the new request and header use the new year.
                Year = checkvalue;
                myear_choose.setText(checkvalue);
                popuwindow.dismiss();
                GetReportHomeInfo();
            }
        });
    }

    @OnClick(R.id.choose_type)
    void choose_type() {
        // The order of these labels matters: the requests map them to YearPart 0, 1 and 2 in this
        // same order.
        List<String> niandu = new ArrayList<>();
        niandu.add("全部");
        niandu.add("上半年");
        niandu.add("下半年");
        OfficeChoosePopuwindow popuwindow = new OfficeChoosePopuwindow(this, XueQi, 1);
        popuwindow.setListData(niandu);
        popuwindow.show(mchoose_layout);
        popuwindow.setOnitemClick(new OfficeChoosePopuwindow.OnitemClick() {
            @Override
            public void oncheckchange(String checkvalue, int position) {
                XueQi = checkvalue;
                mxieqi_choose.setText(checkvalue);
                popuwindow.dismiss();
                GetReportHomeInfo();
            }
        });
    }

    /**
     * 设置title
     */
    private void setTitle() {
        msg_top.setrightLayoutShow(true);
        msg_top.setRightText("我的代缴");
        msg_top.setOnTopBarClickListener(new TopBarViewWithLayout.onTopBarClickListener() {
            @Override
            public void onClickLeftButton() {
                finish();
            }

            @Override
            public void onClickRightButton() {
                Bundle bundle = new Bundle();
                bundle.putString(AppConact.SchoolId, SchoolId);
                // Opens the payment record screen for this school, passing TYPE "1" along with the
                // SchoolId.
                bundle.putString(AppConact.TYPE, "1");
                startBundleActivity(JiaoFeiJiLuActivity.class, bundle);
            }
        });
    }

    //获取列表数据
    private void GetReportHomeInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("Year", Year);
        map.put("SchoolId", SchoolId);
        // Turns the chosen label into the numeric YearPart. For example, picking the second label
        // in choose_type sends YearPart "1", and the first sends "0".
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
        HttpEntity entity = new HttpEntity();
        entity.setTag("UniformFee/GetReportHomeInfo?");
        entity.setMap(map);
        ((GetRequest) HttpUtils.get(entity).tag(this))
                .execute(new DialogCallback<JiaoFeiHuiZongEntity>(this, true) {
                    @Override
                    public void onSuccess(JiaoFeiHuiZongEntity jiaoFeiListBean, Call call, Response response) {
                        // The whole grade list is replaced, which also drops any class lists
                        // loaded earlier; expanded groups then show only what the new entries
                        // hold.
                        jiaofeiHuiZongList.clear();
                        jiaofeiHuiZongList.addAll(jiaoFeiListBean.getGradeInfos());
                        setHeaddata(jiaoFeiListBean);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // A failed request leaves the list and header unchanged.
                    @Override
                    public void onFailure(TentativeJson json) {

                    }

                });
    }

    /**
     * 头部的信息
     *
     * @param jiaoFeiListBean
     */
    private void setHeaddata(JiaoFeiHuiZongEntity jiaoFeiListBean) {
        head_schooName.setText(jiaoFeiListBean.getSchoolName());
        // The period line is built from the current Year and XueQi, not from the response, so it
        // reflects the selection made when the header is drawn.
        head_time_class.setText(Year + "年" + XueQi + " 缴费合计");
        head_schooName.setText(jiaoFeiListBean.getSchoolName());
        head_money.setText("￥" + jiaoFeiListBean.getTotalFee());
    }


    //获取班级列表
    private void GetReportClassInfos(String GradeId, final int Groupposition) {
        Map<String, String> map = new HashMap<>();
        map.put("Year", Year);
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
        map.put("GradeId", GradeId);
        HttpEntity entity = new HttpEntity();
        entity.setTag("UniformFee/GetReportClassInfos?");
        entity.setMap(map);
        ((GetRequest) HttpUtils.get(entity).tag(this))
                .execute(new DialogCallback<List<JiaoFeiHuiZongEntity.GradeInfosBean>>(this, true) {
                    @Override
                    public void onSuccess(List<JiaoFeiHuiZongEntity.GradeInfosBean> classList, Call call, Response response) {
                        // Stores the classes on the grade entry, so the adapter can show them and
                        // the child click handler can index into them.
                        jiaofeiHuiZongList.get(Groupposition).setClassList(classList);
                        adapter.notifyDataSetChanged();
                        // 选择展开
                        mExpandableListView.expandGroup(Groupposition, true);
                    }

                    @Override
                    public void onFailure(TentativeJson json) {

                    }

                });
    }

    //获取年份
    private void GetYears() {
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        entity.setTag("UniformFee/GetYears?");
        entity.setMap(map);
        ((GetRequest) HttpUtils.get(entity).tag(this))
                .execute(new DialogCallback<List<String>>(this, true) {
                    @Override
                    public void onSuccess(List<String> yearsList, Call call, Response response) {
                        years.clear();
                        // A null body is treated as an empty year list.
                        if (yearsList != null) years.addAll(yearsList);
                        if (years != null && years.size() > 0) {
                            Year = years.get(0);
                            myear_choose.setText(Year);
                        }
                    }

                    @Override
                    public void onAfter(@Nullable List<String> stringList, @Nullable Exception e) {
                        super.onAfter(stringList, e);
                        GetReportHomeInfo();
                    }

                    @Override
                    public void onFailure(TentativeJson json) {

                    }
                });
    }
}
