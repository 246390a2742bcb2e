/*
 * Shows one class's uniform-ordering progress for a chosen project (batch): summary counts, plus a
 * paged pull-to-refresh list of students and their order state. Identifiers arrive in the intent
 * extras. Two requests start from them: the project list for the grade, and page 1 of progress for
 * the class. PageIndex is the shared paging state. Pulling down, picking another batch, or
 * receiving the refresh event resets it to 1, and the response then replaces the list; pulling up
 * raises it and the response is appended. Tapping a student opens order details or the shop page,
 * and the other buttons pass projectId and ClasslId on to other screens.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mt.campusstation.R;
import com.mt.campusstation.View.OfficeChoosePopuwindow;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.MyApplication;
import com.mt.campusstation.bean.CloseDingGouProgressBean;
import com.mt.campusstation.bean.ProjectListBean;
import com.mt.campusstation.bean.dinggou.StudnetInfoBean;
import com.mt.campusstation.bean.dinggou.XiaofuJinDuListBean;
import com.mt.campusstation.bean.entity.UserEntity;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.ui.activity.clothesTongJi.adapter.XiaoFuJInDuListAdapter;
import com.mt.campusstation.ui.activity.index.AddStudentConfimActivity;
import com.mt.campusstation.ui.activity.newclose_dinggou.CloseDetailsWebview;
import com.mt.campusstation.ui.activity.newclose_dinggou.DingGouDetailsActivity;
import com.mt.campusstation.ui.activity.newclose_dinggou.ShopDetailsActivity;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.UniversalNetworkAccess;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 校长的进度
 */

public class CloseProgress_XiaoZhangActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.aq_refreshList)
    PullToRefreshListView pullListView;
    /**
     * Not bound from the layout; setAdapter takes it from pullListView.getRefreshableView().
     */
    ListView mxiaofu_jindu_list;
    @BindView(R.id.tv_top)
    TopBarViewWithLayout mtv_top;
    @BindView(R.id.class_count)
    TextView mclass_count;
    @BindView(R.id.dinggou_count)
    TextView mdinggou_count;
    @BindView(R.id.dinggou_tao_count)
    TextView mdinggou_tao_count;
    @BindView(R.id.shoukuan_money)
    TextView mshoukuan_money;
    @BindView(R.id.class_choose)
    TextView mchoose_class;
    @BindView(R.id.pici_choose)
    TextView mpici_choose;
    @BindView(R.id.choose_class)
    LinearLayout mchoose_class_layout;
    @BindView(R.id.choose_pici)
    LinearLayout mchoose_pici_layout;
    @BindView(R.id.show_className)
    TextView mshow_className;
    private String CheckClass = "";
    /**
     * Display name of the selected batch: first taken from the extras, then replaced by
     * choose_pici.
     */
    private String PiCi = "";
    /**
     * Sent with every progress request and passed to every screen opened from here, so changing
     * the batch changes all of them.
     */
    private String projectId = "";
    private List<UserEntity.ClasslistBean> classlistBeen = new ArrayList<>();
    private List<ProjectListBean> projectListBean = new ArrayList<>();
    /**
     * Backing list handed to the adapter; it is cleared and filled in place so
     * adapter.notifyDataSetChanged sees the changes, and reassigning it would detach the adapter.
     */
    private List<XiaofuJinDuListBean.ClassOrderInfoListBean> xiaofuJinDuListBeen = new ArrayList<>();
    private XiaoFuJInDuListAdapter adapter;
    /**
     * 1-based page number for GetUniformProgressByClass.
     */
    int PageIndex = 1;
    List<CloseDingGouProgressBean> closeDingGouProgressBeen = new ArrayList<>();
    private String GradeId = "";
    private String ClassName = "";
    private String ClasslId = "";
    private String SchoolId = "";
    private String SchoolName = "";

    /**
     * ButterKnife.bind must come before initView because getData already writes to mpici_choose;
     * registration here is paired with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clothesprogress);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    public void initView() {
        // getData fills ClassName before setTitle shows it, and setAdapter must have created the
        // adapter before a progress response reaches onSuccess, which notifies it.
        getData();
        setTitle();
        setAdapter();
    }

    private void getData() {
        // Bundle.getString gives null for a key that is absent, so a field can become null here
        // instead of keeping its "" start value.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            closeDingGouProgressBeen = (List<CloseDingGouProgressBean>) bundle.getSerializable(AppConact.ENEITY);
            GradeId = bundle.getString(AppConact.GradeId);
            ClassName = bundle.getString(AppConact.ClassName);
            ClasslId = bundle.getString(AppConact.CLassID);
            SchoolId = bundle.getString(AppConact.SchoolId);
            SchoolName = bundle.getString(AppConact.SchoolName);
            projectId = bundle.getString(AppConact.Projectid);
            PiCi = bundle.getString(AppConact.ProjectidName);
            mpici_choose.setText(PiCi);
        }
        // TextUtils.isEmpty treats both null and "" as missing, so the stored school id is used in
        // either case.
        if (TextUtils.isEmpty(SchoolId)) {
            SchoolId = SharePrefenceUtils.readString(MyApplication.getContext(), "sp_user_info", "sp_schoolinfoid");
        }
        GetProjectList(GradeId);
        GetUniformProgressByClass();
    }

    private void setTitle() {
        // The class is fixed for this screen: the static name label is shown and the class picker
        // text is hidden.
        mshow_className.setVisibility(View.VISIBLE);
        mchoose_class.setVisibility(View.GONE);
        mshow_className.setText(ClassName);
        mtv_top.setRightImageRecource(R.drawable.search_white);
        mclass_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(CloseDingGou_ProviceActivity.class);
            }
        });
        mtv_top.setOnTopBarClickListener(new TopBarViewWithLayout.onTopBarClickListener() {
            @Override
            public void onClickLeftButton() {
                finish();
            }

            @Override
            public void onClickRightButton() {
                // The search screen is scoped to the current project and class.
                Bundle bundle = new Bundle();
                bundle.putString(AppConact.Projectid, projectId);
                bundle.putString(AppConact.CLassID, ClasslId);
                startBundleActivity(FindStudentActivity.class, bundle);
            }
        });
    }

    private void setAdapter() {
        // BOTH turns on pull-down and pull-up, which arrive in onPullDownToRefresh and
        // onPullUpToRefresh.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullListView.setOnRefreshListener(this);
        mxiaofu_jindu_list = pullListView.getRefreshableView();
        adapter = new XiaoFuJInDuListAdapter(this, xiaofuJinDuListBeen);
        adapter.setOnItemClick(new XiaoFuJInDuListAdapter.OnItemClick() {
            @Override
            public void onItem(int position) {
                // An ordered student opens the order details directly; otherwise the student's
                // info is fetched first and the shop page opens once it arrives.
                if (xiaofuJinDuListBeen.get(position).isOrderStatus()) {
                    Bundle bundle = new Bundle();
                    bundle.putString(AppConact.Studnetid, xiaofuJinDuListBeen.get(position).getStudentId());
                    bundle.putString(AppConact.StudentName, xiaofuJinDuListBeen.get(position).getStudentName());
                    bundle.putString(AppConact.Projectid, projectId);
                    startBundleActivity(DingGouDetailsActivity.class, bundle);
                } else {
                    UniversalNetworkAccess.getInstance().GetStudentInfo(xiaofuJinDuListBeen.get(position).getStudentId(), CloseProgress_XiaoZhangActivity.this);
                    // The result comes back through the listener held by the shared
                    // UniversalNetworkAccess instance, and success casts it to StudnetInfoBean.
                    UniversalNetworkAccess.getInstance().setOnCollectionListen(new UniversalNetworkAccess.OnCollectionSuccess() {
                        @Override
                        public void success(Object o) {
                            StudnetInfoBean studentinfo = (StudnetInfoBean) o;
                            Bundle bundle1 = new Bundle();
                            bundle1.putSerializable(AppConact.ENEITY, studentinfo);
                            bundle1.putString(AppConact.Projectid, projectId);
                            startBundleActivity(ShopDetailsActivity.class, bundle1);
                        }
                    });
                }
            }
        });
        mxiaofu_jindu_list.setAdapter(adapter);
    }


    @OnClick(R.id.choose_pici)
    void choose_pici() {
        // Nothing to pick until GetProjectList has filled the list.
        if (projectListBean == null || projectListBean.size() < 1) {
            return;
        }
        // Names are added in the same order as projectListBean, so the popup's position indexes
        // straight back into it.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < projectListBean.size(); i++) {
            strings.add(projectListBean.get(i).getProjectName());
        }
        final OfficeChoosePopuwindow popuwindow = new OfficeChoosePopuwindow(this, PiCi, 1);
        popuwindow.setListData(strings);
        popuwindow.show(mchoose_pici_layout);
        popuwindow.setOnitemClick(new OfficeChoosePopuwindow.OnitemClick() {
            @Override
            public void oncheckchange(String checkvalue, int position) {

                PiCi = checkvalue;
                mpici_choose.setText(PiCi);
                popuwindow.dismiss();
                // PageIndex goes back to 1 so the new batch's first page replaces the old batch's
                // rows instead of being appended to them.
                projectId = projectListBean.get(position).getProjectId();
                PageIndex = 1;
                GetUniformProgressByClass();
            }
        });
    }

    @OnClick(R.id.add_student)
    void add_student() {
        Bundle bundle = new Bundle();
        bundle.putString(AppConact.Projectid, projectId);
        bundle.putString(AppConact.ClassName, ClassName);
        bundle.putString(AppConact.CLassID, ClasslId);
        bundle.putString(AppConact.SchoolId, SchoolId);
        bundle.putString(AppConact.GradeId, GradeId);
        bundle.putString(AppConact.SchoolName, SchoolName);
        bundle.putString(AppConact.TYPE, "1");
        startBundleActivity(AddStudentConfimActivity.class, bundle);
    }

    @OnClick(R.id.look_style)
    void look_style() {
        Bundle bundle = new Bundle();
        // The Strings are stored with putSerializable; a getString on the same key still returns
        // them.
        bundle.putSerializable(AppConact.CLassID, ClasslId);
        bundle.putSerializable(AppConact.Projectid, projectId);
        startBundleActivity(CloseDetailsWebview.class, bundle);
    }

    @OnClick(R.id.dinggou_tongji)
    void dinggou_tongji() {
        Bundle bundle = new Bundle();
        bundle.putString(AppConact.Projectid, projectId);
        bundle.putString(AppConact.CLassID, ClasslId);
        startBundleActivity(ClothesDingGouTongJiListActivity.class, bundle);
    }

    @OnClick(R.id.qianyue_qingkuang)
    void qianyue_qingkuang() {
        Bundle bundle = new Bundle();
        bundle.putString(AppConact.Projectid, projectId);
        bundle.putString(AppConact.CLassID, ClasslId);
        startBundleActivity(SignReadNewActivity.class, bundle);
    }


    /**
     * The parameter shadows the GradeId field. A success replaces the list's contents; a failure
     * leaves the previous list in place.
     */
    private void GetProjectList(String GradeId) {
        Map<String, String> map = new HashMap<>();
        HttpEntity httpEntity = new HttpEntity();
        map.put("SchoolId", SchoolId);
        map.put("GradeId", GradeId);
        httpEntity.setTag("UniformReport/GetProjectList?");
        httpEntity.setMap(map);
        HttpUtils.get(httpEntity).tag(this)
                .execute(new DialogCallback<List<ProjectListBean>>(this, true) {
                    @Override
                    public void onSuccess(List<ProjectListBean> projectListben, Call call, Response response) {
                        projectListBean.clear();
                        projectListBean.addAll(projectListben);
                    }

                    @Override
                    public void onFailure(TentativeJson failureJson) {

                    }
                });
    }


    private void GetUniformProgressByClass() {
        Map<String, String> map = new HashMap<>();
        HttpEntity httpEntity = new HttpEntity();
        map.put("ProjectId", projectId);
        map.put("ClasslId", ClasslId);
        map.put("PageIndex", PageIndex + "");
        // Fixed page size: PageIndex 3 asks for the third page of ten rows.
        map.put("PageSize", "10");
        httpEntity.setTag("UniformReport/GetUniformProgressByClass?");
        httpEntity.setMap(map);
        HttpUtils.get(httpEntity).tag(this)
                .execute(new DialogCallback<XiaofuJinDuListBean>(this, true) {
                    @Override
                    public void onSuccess(XiaofuJinDuListBean xiaofuJinDuListBean, Call call, Response response) {
                        // The summary counts are refreshed on every page, appended ones included.
                        setdata(xiaofuJinDuListBean);
                        // Only page 1 clears the list; later pages are added after the rows
                        // already shown.
                        if (PageIndex == 1) {
                            xiaofuJinDuListBeen.clear();
                        }
                        xiaofuJinDuListBeen.addAll(xiaofuJinDuListBean.getClassOrderInfoList());
                        adapter.notifyDataSetChanged();
                        // Stops the refresh indicator for whichever pull started the request.
                        pullListView.onRefreshComplete();
                    }

                    @Override
                    public void onFailure(TentativeJson failureJson) {

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Undoes the increment from onPullUpToRefresh so the next pull-up asks for
                        // the same page again: a failure at 3 drops back to 2, and the next pull
                        // requests 3. Page 1 is never lowered.
                        if (PageIndex > 1) {
                            PageIndex--;
                        }
                        pullListView.onRefreshComplete();
                    }
                });
    }


    /**
     * Expects getAtatisticsInfo() to be non-null. The pattern keeps exactly two decimals and at
     * least one integer digit: 12.5 shows as "12.50", and 0 as "0.00".
     */
    private void setdata(XiaofuJinDuListBean xiaofuJinDuListBean) {
        mclass_count.setText(xiaofuJinDuListBean.getAtatisticsInfo().getStudentNumber() + "");
        mdinggou_count.setText(xiaofuJinDuListBean.getAtatisticsInfo().getOrderNumber() + "");
        mdinggou_tao_count.setText(xiaofuJinDuListBean.getAtatisticsInfo().getOrderUniformNumber() + "");
        DecimalFormat df = new DecimalFormat("######0.00");
        mshoukuan_money.setText(df.format(xiaofuJinDuListBean.getAtatisticsInfo().getPrice()) + "");
    }


    /**
     * Runs on the main thread for every String posted on the default bus; only the
     * progress-refresh flag reloads the list, from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(String flag) {
        if (flag.equals(AppConact.RefushxiaofuJIndu)) {
            PageIndex = 1;
            GetUniformProgressByClass();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Going back to page 1 makes the response replace the list.
        PageIndex = 1;
        GetUniformProgressByClass();
    }

    /**
     * The page number rises before the request and drops back if that request fails. Pulling
     * down or changing batch resets it to 1.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        PageIndex++;
        GetUniformProgressByClass();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
