/*
 * Shows order progress for one chosen class and project: four summary counts and a paged,
 * pull-to-refresh list of students. Startup reads the saved class list and picks the first class.
 * It then fetches the project list for that class's grade; when the list arrives, the first
 * project is selected and page 1 of progress is loaded. Choosing another class repeats that chain,
 * and choosing another project reloads from page 1. Pulling down, or an EventBus string event,
 * also reloads page 1, while pulling up asks for the next page. ClasslId, projectId and PageIndex
 * are the shared state that every request and every opened screen reads.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lzy.okhttputils.request.GetRequest;
import com.mt.campusstation.R;
import com.mt.campusstation.View.OfficeChoosePopuwindow;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.MyApplication;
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
 * 校服进度
 */

public class CloseProgressActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {

    /**
     * Pull-to-refresh wrapper; its inner ListView (mxiaofu_jindu_list) shows the progress rows,
     * and setAdapter lets it be pulled in both directions.
     */
    @BindView(R.id.aq_refreshList)
    PullToRefreshListView pullListView;
    /**
     * Display text of the selected class (grade name plus class name), handed to the class popup
     * as its current choice.
     */
    private String CheckClass = "";
    /**
     * Name of the selected project, handed to the project popup as its current choice.
     */
    private String PiCi = "";
    /**
     * Selected school class ID, sent as the ClasslId query parameter and passed to the search,
     * statistics, style and sign screens; it stays empty if no class list is saved.
     */
    private String ClasslId = "";
    /**
     * Selected project ID; it stays empty until a non-empty project list arrives, so screens
     * opened before then receive an empty string.
     */
    private String projectId = "";
    @BindView(R.id.tv_top)
    TopBarViewWithLayout mtv_top;
    /**
     * Replaced by whatever readClassList returns, which may be null; every reader checks for null
     * or empty first.
     */
    private List<UserEntity.ClasslistBean> classlistBeen = new ArrayList<>();//班级
    /**
     * Projects for the selected class's grade; each project-list response clears and refills this
     * list.
     */
    private List<ProjectListBean> projectListBean = new ArrayList<>();
    /**
     * Rows backing the adapter; this same list object is changed in place, so notifyDataSetChanged
     * sees every update.
     */
    private List<XiaofuJinDuListBean.ClassOrderInfoListBean> xiaofuJinDuListBeen = new ArrayList<>();
    private XiaoFuJInDuListAdapter adapter;
    ListView mxiaofu_jindu_list;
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
    /**
     * 1-based page number for progress requests; every full reload resets it to 1, pull-up raises
     * it, and onError lowers it again.
     */
    int PageIndex = 1;
    private String type = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clothesprogress);
        // Views must be bound before initView runs, because initView writes to them straight away.
        ButterKnife.bind(this);
        // Registration lets messageEvent receive reload requests; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * getData may start a request before setAdapter runs; the response handler needs adapter and
     * pullListView, and setAdapter sets those up in this same call.
     */
    public void initView() {
        setTitle();
        getData();
        setAdapter();
    }

    /**
     * Defaults to the first saved class: it records that class's ID and display text, then loads
     * projects for its grade with isFirst true, so the first project and its progress load
     * automatically. With no saved classes, nothing is requested and the list stays empty.
     */
    private void getData() {
        classlistBeen = SharePrefenceUtils.readClassList(this, "sp_user_info", "Classlist");
        if (classlistBeen != null && classlistBeen.size() > 0) {
            ClasslId = classlistBeen.get(0).getSchoolClassID();
            mchoose_class.setText(classlistBeen.get(0).getGradeName() + classlistBeen.get(0).getClassName());
            CheckClass = classlistBeen.get(0).getGradeName() + classlistBeen.get(0).getClassName();
            GetProjectList(classlistBeen.get(0).getSchoolGradeID(), true);
        }
    }

    private void setTitle() {
        mtv_top.setRightImageRecource(R.drawable.search_white);
        mclass_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        mtv_top.setOnTopBarClickListener(new TopBarViewWithLayout.onTopBarClickListener() {
            @Override
            public void onClickLeftButton() {
                finish();
            }

            @Override
            public void onClickRightButton() {
                // The search screen receives whatever project and class are selected at the moment
                // of the tap, which may be empty strings.
                Bundle bundle = new Bundle();
                bundle.putString(AppConact.Projectid, projectId);
                bundle.putString(AppConact.CLassID, ClasslId);
                startBundleActivity(FindStudentActivity.class, bundle);

            }
        });
    }

    private void setAdapter() {
        // BOTH enables pull-down and pull-up; each arrives at this activity through
        // OnRefreshListener2.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullListView.setOnRefreshListener(this);
        mxiaofu_jindu_list = pullListView.getRefreshableView();
        adapter = new XiaoFuJInDuListAdapter(this, xiaofuJinDuListBeen);
        adapter.setOnItemClick(new XiaoFuJInDuListAdapter.OnItemClick() {
            @Override
            public void onItem(int position) {
                // Rows with a true order status open that student's order details directly; other
                // rows first fetch the student's info, then open the shop screen with it.
                if (xiaofuJinDuListBeen.get(position).isOrderStatus()) {
                    Bundle bundle = new Bundle();
                    bundle.putString(AppConact.Studnetid, xiaofuJinDuListBeen.get(position).getStudentId());
                    bundle.putString(AppConact.StudentName, xiaofuJinDuListBeen.get(position).getStudentName());
                    bundle.putString(AppConact.Projectid, projectId);
                    startBundleActivity(DingGouDetailsActivity.class, bundle);
                } else {
                    UniversalNetworkAccess.getInstance().GetStudentInfo(xiaofuJinDuListBeen.get(position).getStudentId(), CloseProgressActivity.this);
                    // The listener receives the fetched object, casts it to StudnetInfoBean, and
                    // passes it on as a Serializable extra together with the current project ID.
                    UniversalNetworkAccess.getInstance().setOnCollectionListen(new UniversalNetworkAccess.OnCollectionSuccess() {
                        @Override
                        public void success(Object object) {
                            StudnetInfoBean studentinfo = (StudnetInfoBean) object;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(AppConact.ENEITY, studentinfo);
                            bundle.putString(AppConact.Projectid, projectId);
                            startBundleActivity(ShopDetailsActivity.class, bundle);
                        }
                    });
                }
            }
        });
        mxiaofu_jindu_list.setAdapter(adapter);
    }

    /**
     * Does nothing when no classes are saved.
     */
    @OnClick(R.id.choose_class)
    void choose_class() {
        if (classlistBeen == null || classlistBeen.size() < 1) {
            return;
        }
        // Labels are built in the same order as classlistBeen, so the position the popup reports
        // indexes straight back into that list.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < classlistBeen.size(); i++) {
            strings.add(classlistBeen.get(i).getGradeName() + classlistBeen.get(i).getClassName());
        }
        OfficeChoosePopuwindow popuwindow = new OfficeChoosePopuwindow(CloseProgressActivity.this, CheckClass, 1);
        popuwindow.setListData(strings);
        popuwindow.show(mchoose_class_layout);
        popuwindow.setOnitemClick((checkvalue, position) -> {
            ClasslId = classlistBeen.get(position).getSchoolClassID();
            mchoose_class.setText(checkvalue);
            CheckClass = checkvalue;
            // isFirst true means the new grade's projects replace the old selection with their
            // first entry and progress reloads from page 1.
            GetProjectList(classlistBeen.get(position).getSchoolGradeID(), true);
            popuwindow.dismiss();
        });
    }

    /**
     * Does nothing until a project list has arrived. Labels follow projectListBean order, so the
     * reported position maps back to a project. Picking one reloads progress from page 1 without
     * fetching the projects again.
     */
    @OnClick(R.id.choose_pici)
    void choose_pici() {
        if (projectListBean == null || projectListBean.size() < 1) {
            return;
        }
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < projectListBean.size(); i++) {
            strings.add(projectListBean.get(i).getProjectName());
        }
        OfficeChoosePopuwindow popuwindow = new OfficeChoosePopuwindow(CloseProgressActivity.this, PiCi, 1);
        popuwindow.setListData(strings);
        popuwindow.show(mchoose_pici_layout);
        popuwindow.setOnitemClick((checkvalue, position) -> {
            PiCi = checkvalue;
            mpici_choose.setText(checkvalue);
            popuwindow.dismiss();
            projectId = projectListBean.get(position).getProjectId();
            PageIndex = 1;
            GetUniformProgressByClass();
        });
    }

    @OnClick(R.id.add_student)
    void add_student() {
        Bundle bundle = new Bundle();
        bundle.putString(AppConact.Projectid, projectId);
        // Only the project ID is passed; the class is not.
        startBundleActivity(AddStudentConfimActivity.class, bundle);
    }

    @OnClick(R.id.look_style)
    void look_style() {
        Bundle bundle = new Bundle();
        // The IDs are Strings, which are Serializable, so the receiving screen reads them under
        // these same keys.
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
        bundle.putString(AppConact.CLassID, ClasslId);
        // The sign screen receives only the class ID.
        startBundleActivity(SignReadNewActivity.class, bundle);
    }

    /**
     * Requests UniformReport/GetProjectList with the saved school ID and the given grade ID. On
     * success the shared project list is replaced. Only when isFirst is true and the list is
     * non-empty is the first project selected and page 1 of progress requested. Both current
     * callers pass true.
     */
    private void GetProjectList(String GradeId, boolean isFirst) {
        Map<String, String> map = new HashMap<String, String>();
        HttpEntity entity = new HttpEntity();
        map.put("SchoolId", SharePrefenceUtils.readString(MyApplication.getContext(), "sp_user_info",
                "sp_schoolinfoid"));
        map.put("GradeId", GradeId);
        entity.setTag("UniformReport/GetProjectList?");
        entity.setMap(map);
        ((GetRequest) HttpUtils.get(entity).tag(this)).execute(new DialogCallback<List<ProjectListBean>>(this, true) {

            @Override
            public void onFailure(TentativeJson tenJson) {

            }

            @Override
            public void onSuccess(List<ProjectListBean> projectListben, Call call, Response response) {
                projectListBean.clear();
                projectListBean.addAll(projectListben);
                if (isFirst) {
                    if (projectListben != null && projectListben.size() > 0) {
                        mpici_choose.setText(projectListben.get(0).getProjectName());
                        projectId = projectListben.get(0).getProjectId();
                        PiCi = projectListben.get(0).getProjectName();
                        PageIndex = 1;
                        GetUniformProgressByClass();
                    }
                }
            }
        });
    }

    /**
     * Fetches one page of ten rows for the current projectId, ClasslId and PageIndex. Example:
     * after page 2, a pull-up sets PageIndex to 3 and sends PageIndex=3, PageSize=10. If that
     * request errors, onError puts PageIndex back to 2, so the next pull-up asks for page 3 again.
     */
    private void GetUniformProgressByClass() {
        Map<String, String> map = new HashMap<String, String>();
        HttpEntity entity = new HttpEntity();
        map.put("ProjectId", projectId);
        map.put("ClasslId", ClasslId);
        map.put("PageIndex", "" + PageIndex);
        map.put("PageSize", "10");
        entity.setTag("UniformReport/GetUniformProgressByClass?");
        entity.setMap(map);
        ((GetRequest) HttpUtils.get(entity).tag(this)).execute(new DialogCallback<XiaofuJinDuListBean>(this, true) {
            @Override
            public void onFailure(TentativeJson tenJson) {

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Undoes the pull-up increment so a failed page is retried; page 1 is never
                // lowered to 0.
                if (PageIndex > 1) {
                    PageIndex--;
                }
                // Stops the refresh indicator on error too; otherwise the list would stay in its
                // refreshing state.
                pullListView.onRefreshComplete();
            }

            @Override
            public void onSuccess(XiaofuJinDuListBean xiaofuJinDuListBean, Call call, Response response) {
                // The summary counts are redrawn from every page's response, not just the first.
                setdata(xiaofuJinDuListBean);
                // Page 1 replaces the rows, while later pages are appended after them.
                if (PageIndex == 1) {
                    xiaofuJinDuListBeen.clear();
                }
                xiaofuJinDuListBeen.addAll(xiaofuJinDuListBean.getClassOrderInfoList());
                adapter.notifyDataSetChanged();
                pullListView.onRefreshComplete();
            }
        });
    }

    /**
     * Fills the four summary labels from the response's statistics: student number, order number,
     * ordered uniform number and price. Each value is turned into text by joining it to an empty
     * string.
     */
    private void setdata(XiaofuJinDuListBean xiaofuJinDuListBean) {
        mclass_count.setText("" + xiaofuJinDuListBean.getAtatisticsInfo().getStudentNumber());
        mdinggou_count.setText("" + xiaofuJinDuListBean.getAtatisticsInfo().getOrderNumber());
        mdinggou_tao_count.setText("" + xiaofuJinDuListBean.getAtatisticsInfo().getOrderUniformNumber());
        mshoukuan_money.setText("" + xiaofuJinDuListBean.getAtatisticsInfo().getPrice());
    }

    /**
     * Only a posted String equal to AppConact.RefushxiaofuJIndu reloads page 1; any other string
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void messageEvent(String flag) {
        if (flag.equals(AppConact.RefushxiaofuJIndu)) {
            PageIndex = 1;
            GetUniformProgressByClass();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down always restarts from the first page, so the response clears the old rows.
        PageIndex = 1;
        GetUniformProgressByClass();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is raised before the request is made; onError lowers it again if the request
        // fails.
        PageIndex++;
        GetUniformProgressByClass();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the finished activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
