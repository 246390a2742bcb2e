/*
 * Builds the home tab: it loads school news, education news and banner ads from the server, lays
 * them out as tappable rows and a slideshow, and routes button taps to other screens. The three
 * lists load as a chain: the school-news success handler calls initEduTrendData, whose success
 * handler calls initAD, whose success handler fills the banner. One call to initSchTrendData, from
 * onCreateView or a pull-to-refresh, therefore walks all three. Every presenter request is built
 * in the shared static Constants.map, which each init method clears before filling. A fourth
 * request, tagged 1010, reuses the school-news presenter to record app usage and is stopped by a
 * tag check before any rows are built.
 */
package com.mt.campusstation.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;
import com.mt.campusstation.AppUtils;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BaseFragment;
import com.mt.campusstation.base.MyApplication;
import com.mt.campusstation.bean.CloseJiaoFeiIsOpen;
import com.mt.campusstation.bean.entity.IndexADModel;
import com.mt.campusstation.bean.entity.IndexEduTrendModel;
import com.mt.campusstation.bean.entity.IndexSchTrendModel;
import com.mt.campusstation.mvp.presenter.index.ADPresenterImp;
import com.mt.campusstation.mvp.presenter.index.EduTrendPresenterImpl;
import com.mt.campusstation.mvp.presenter.index.IADPresenter;
import com.mt.campusstation.mvp.presenter.index.IEduTrendPresenter;
import com.mt.campusstation.mvp.presenter.index.ISchTrendPresenter;
import com.mt.campusstation.mvp.presenter.index.SchTrendPresenterImpl;
import com.mt.campusstation.mvp.view.IADView;
import com.mt.campusstation.mvp.view.IEduTrendView;
import com.mt.campusstation.mvp.view.ISchTrendView;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.ui.activity.MTAllAppActivity;
import com.mt.campusstation.ui.activity.addressbook.StudentScoreActivity;
import com.mt.campusstation.ui.activity.attendance.student.MTOtherAttendanceActivity;
import com.mt.campusstation.ui.activity.clothesTongJi.CloseDingGouProgress_Principal;
import com.mt.campusstation.ui.activity.clothesTongJi.CloseDingGou_ProviceActivity;
import com.mt.campusstation.ui.activity.clothesTongJi.CloseProgressActivity;
import com.mt.campusstation.ui.activity.course.MTCourseActivity;
import com.mt.campusstation.ui.activity.index.EduTrendMoreActivity;
import com.mt.campusstation.ui.activity.index.IndexDetailWebViewActivity;
import com.mt.campusstation.ui.activity.index.SchTrendMoreActivity;
import com.mt.campusstation.ui.activity.mainbase.MTStudentAttendanceActivity;
import com.mt.campusstation.ui.activity.mainbase.MainPlatfromActivity;
import com.mt.campusstation.ui.activity.webview.WebViewActivity;
import com.mt.campusstation.ui.activity.xiaofu_jiaofei.CLoseJiaoFeiActivity;
import com.mt.campusstation.ui.activity.xiaofu_jiaofei.JiaoFeiHuiZongActivity;
import com.mt.campusstation.ui.mview.CustomItemEduNews;
import com.mt.campusstation.ui.mview.CustomItemSchInfo;
import com.mt.campusstation.ui.mview.MTAndySwipeRefreshLayout;
import com.mt.campusstation.utils.ACache;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.DateAndTimeUtils;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.ToolsUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The host activity must be a MainPlatfromActivity, because onResume, onSaveInstanceState and
 * updateUnreadLabel cast getActivity() to it.
 */
public class OfficeFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * Last school-news list received; each successful load turns it into rows in ll_sch_trend, and
     * a pull-to-refresh clears it only when the education and ad lists also exist.
     */
    private List<IndexSchTrendModel> indexSchTrendModels;
    /**
     * Filled in onCreateView from the ACache entry keyed "SchTendModels".
     */
    private List<IndexSchTrendModel> indexSchTrendModels2;
    private ACache aCache;
    @BindView(R.id.edu_more)
    TextView edu_more;

    /**
     * Mirrors the last onHiddenChanged value; it starts false, so onResume can refresh before any
     * hide event arrives.
     */
    private boolean hidden;
    private List<IndexEduTrendModel> indexEduTrendModels;
    private List<IndexADModel> indexADModels;

    /**
     * Request tags passed to each presenter call and handed back to its callbacks: 1007 school
     * news, 1008 education news, 1009 banner ads, 1010 the usage record. Only 1010 is tested, to
     * keep the usage reply out of the school-news handling.
     */
    int tags1007 = 1007;
    int tags1008 = 1008;
    int tags1009 = 1009;
    int tags1010 = 1010;

    @BindView(R.id.ll_edu_trend)
    LinearLayout ll_edu_trend;
    @BindView(R.id.ll_sch_trend)
    LinearLayout ll_sch_trend;
    @BindView(R.id.swipe_container)
    MTAndySwipeRefreshLayout swipeLayout;
    @BindView(R.id.office_top)
    TopBarViewWithLayout office_top;
    @BindView(R.id.top_select2)
    View top_select2;
    @BindView(R.id.school_more)
    TextView school_more;
    @BindView(R.id.unreadLabel)
    TextView unreadLabel;
    @BindView(R.id.vp_ads)
    Banner vp_ads;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_my_attendance)
    TextView myAttendance;
    @BindView(R.id.office_stu_score)
    TextView office_stu_score;

    @BindView(R.id.tv_curriculum_schedule)
    TextView tv_curriculum_schedule;

    /**
     * Created in initNet; every init method that sends a request needs them, so initNet must run
     * first.
     */
    private IEduTrendPresenter mIEdutIEduTrendPresenter;
    private ISchTrendPresenter mISchTrendPresenter;
    private IADPresenter mIadPresenter;
    private String schid;
    /**
     * Banner image addresses and their click-through URLs, kept as parallel lists so index i of
     * each belongs to the same ad.
     */
    List<String> stringList = new ArrayList<>();
    List<String> detailUrl = new ArrayList<>();
    private String uid;
    /**
     * Set true by the first school-news reply that carries data; until then showProgress opens a
     * progress dialog for each request on that presenter, and afterwards it opens none.
     */
    private boolean isFirstLoad = false;

    @OnClick(R.id.office_parent_meeting)
    public void gotoParentMeeting() {
        SystemUtils.getInstance().showActivity(MTAllAppActivity.class, getActivity());
    }


    /**
     * Scratch array shared by both news handlers; element 0 of FormatDateToString's result becomes
     * the row's date text.
     */
    String[] ss;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching (false), so the framework adds the view to container itself.
        View view = inflater.inflate(R.layout.fragment_office, container, false);
        StatusBarUtils.setColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.color_1d8ae7));
        // Binding must come before initView and initListener, which touch the bound views, and
        // before any reply handler adds rows.
        ButterKnife.bind(this, view);
        StatusBarUtils.setColor(getActivity(), ContextCompat.getColor(getContext(), R.color.color_1d8ae7));
        // School and user ids come from the sp_user_info preferences; schid feeds the school-news
        // and banner requests, uid the usage record.
        schid = SharePrefenceUtils.readString(getContext(), "sp_user_info", "sp_schoolinfoid");
        uid = SharePrefenceUtils.readString(getContext(), "sp_user_info", "sp_uid");
        // initNet must precede initSchTrendData and initAppUsers, which call the presenters it
        // creates.
        initNet();
        initView();
        initListener();
        // Starts the 1007, 1008, 1009 chain; initAppUsers below then clears and refills
        // Constants.map for its own request.
        initSchTrendData();
        aCache = ACache.get(getActivity());
        // The cast to a list type is unchecked, so the element type is only checked when an
        // element is used.
        indexSchTrendModels2 = (List<IndexSchTrendModel>) aCache.getAsObject("SchTendModels");
        Log.e("hcc", "indexSchTrendModels2-->>>" + indexSchTrendModels2);
        initAppUsers();
        return view;
    }

    /**
     * Creates the three presenters with anonymous view callbacks. These callbacks run when replies
     * arrive and advance the load chain, so they hold most of this fragment's logic.
     */
    private void initNet() {
        mISchTrendPresenter = new SchTrendPresenterImpl(new ISchTrendView() {

            @Override
            public void showProgress(int requestTag) {
                if (!isFirstLoad) {
                    showProgressDialog(getActivity());
                }

            }

            @Override
            public void hideProgress(int requestTag) {
                dismissProgressDialog();
            }


            // Handles both school news (1007) and the usage record (1010), since both go through
            // this presenter. The dialog and the swipe spinner are stopped for either tag before
            // the tag is tested.
            @Override
            public void loadDataSuccess(BaseBean<List<IndexSchTrendModel>> data, int requestTag) {
                dismissProgressDialog();
                swipeLayout.setRefreshing(false);
                if (data.getData() != null) {
                    // A usage-record reply stops here, so it never builds rows or starts the
                    // education-news request.
                    if (tags1010 == requestTag) {
                        Log.i("pwx", "统计已计入成功");
                        return;
                    } else {
                        if (!isFirstLoad) {
                            isFirstLoad = true;
                            dismissProgressDialog();
                        }

                        // If the fragment is detached, no rows are built and the chain ends,
                        // because initEduTrendData below is skipped.
                        if (getActivity() == null) {
                            return;
                        }

                        indexSchTrendModels = data.getData();
                        Log.e("hcc","indexSchTrendModels-->>"+ String.valueOf(indexSchTrendModels));
                        // One row per item, appended to ll_sch_trend; a pull-to-refresh empties
                        // that layout first, so rows are not doubled.
                        for (int i = 0; i < indexSchTrendModels.size(); i++) {
                            CustomItemSchInfo customItemSchInfo = new CustomItemSchInfo(getActivity());
                            // The row tag carries the item id, read back on click as a String and
                            // sent as "schId" with flag "sch" to IndexDetailWebViewActivity.
                            customItemSchInfo.setTag(indexSchTrendModels.get(i).getSCHOOLINFORMID());
                            customItemSchInfo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Log.i("pwx", "这个是tag: " + v.getTag());
                                    Bundle bundle = new Bundle();
                                    bundle.putString("schId", (String) v.getTag());
                                    bundle.putString("flag", "sch");
                                    SystemUtils.getInstance().showActivity(IndexDetailWebViewActivity.class, bundle, getActivity());
                                }
                            });
                            // Row 0 is handled differently from every later row; see isNew.
                            isNew(customItemSchInfo, i);
                            customItemSchInfo.setTitle(indexSchTrendModels.get(i).getINFORMTITLE());
                            // Items without a publish time keep the row's default date text.
                            if (indexSchTrendModels.get(i).getPUBLISHDATETIME() != null) {
                                ss = ToolsUtils.FormatDateToString(indexSchTrendModels.get(i).getPUBLISHDATETIME());
                                customItemSchInfo.setDateStr(ss[0]);
                            }

                            ll_sch_trend.addView(customItemSchInfo);
                        }
                    }
                    initEduTrendData();
                } else if (tags1010 != requestTag) {
                    initEduTrendData();
                }

            }

            // Errors and failures stop both spinners and end the chain, so education news and ads
            // are not requested.
            @Override
            public void loadDataError(Throwable e, int requestTag) {
                dismissProgressDialog();
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void loadDataFailure(String code, String message, int requestTag) {
                dismissProgressDialog();
                swipeLayout.setRefreshing(false);
            }
        }, getContext());

        // Education-news callbacks; showProgress and hideProgress are empty, so no dialog is
        // opened for this request.
        mIEdutIEduTrendPresenter = new EduTrendPresenterImpl(new IEduTrendView() {

            @Override
            public void showProgress(int requestTag) {

            }

            @Override
            public void hideProgress(int requestTag) {

            }


            @Override
            public void loadDataSuccess(BaseBean<List<IndexEduTrendModel>> data, int requestTag) {
                dismissProgressDialog();
                // Null data skips the rows but still requests the ads below.
                if (data.getData() != null) {
                    // A detached fragment returns before initAD, ending the chain.
                    if (getActivity() == null) {
                        return;
                    }
                    indexEduTrendModels = data.getData();
                    for (int i = 0; i < indexEduTrendModels.size(); i++) {
                        CustomItemEduNews customItemEduNews = new CustomItemEduNews(getActivity());
                        // The item id travels as "eduId" with flag "edu": the same detail screen
                        // as school news, but under a different key.
                        customItemEduNews.setTag(indexEduTrendModels.get(i).getEDUCATIONNEWSID());
                        customItemEduNews.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.i("pwx", "这个是tag: " + v.getTag());
                                Bundle bundle = new Bundle();
                                bundle.putString("eduId", (String) v.getTag());
                                bundle.putString("flag", "edu");
                                SystemUtils.getInstance().showActivity(IndexDetailWebViewActivity.class, bundle, getActivity());
                            }
                        });
                        customItemEduNews.setTitle(indexEduTrendModels.get(i).getADVISORYTITLE());
                        customItemEduNews.setViewsStr("" + indexEduTrendModels.get(i).getREADQTY());
                        customItemEduNews.setImg(indexEduTrendModels.get(i).getIMAGEADDRESS());
                        if (indexEduTrendModels.get(i).getCREATETIME() != null) {
                            ss = ToolsUtils.FormatDateToString(indexEduTrendModels.get(i).getCREATETIME());
                            customItemEduNews.setDateStr(ss[0]);
                        }

                        ll_edu_trend.addView(customItemEduNews);
                    }

                }
                // Last link of the chain: requests the banner ads.
                initAD();
            }

            // Errors and failures end the chain here, so ads are not requested.
            @Override
            public void loadDataError(Throwable e, int requestTag) {
                dismissProgressDialog();

            }

            @Override
            public void loadDataFailure(String code, String message, int requestTag) {
                dismissProgressDialog();

            }
        }, getContext());

        // Banner callbacks; the success handler is the end of the load chain.
        mIadPresenter = new ADPresenterImp(new IADView() {
            @Override
            public void showProgress(int requestTag) {

            }

            @Override
            public void hideProgress(int requestTag) {

            }

            @Override
            public void loadDataSuccess(BaseBean<List<IndexADModel>> data, int requestTag) {
                dismissProgressDialog();
                // The two lists are cleared and refilled only when data arrives; on null data the
                // earlier lists and indexADModels are passed on unchanged.
                if (data.getData() != null) {
                    indexADModels = data.getData();
                    stringList.clear();
                    detailUrl.clear();
                    for (IndexADModel ad : indexADModels) {
                        Log.i("pwx", "轮播图----<" + ad.getIMAGEADDRESS());
                        stringList.add(ad.getIMAGEADDRESS());
                        String url = formatUrl(ad.getGOTOPARAM());
                        url = "http://api.campus.example" + url;
                        Log.i("pwx", "轮播图跳转详情----<" + url);
                        detailUrl.add(url);
                    }
                }
                // Runs whether or not data arrived.
                AdData(stringList, detailUrl, indexADModels);
            }

            @Override
            public void loadDataError(Throwable e, int requestTag) {
                dismissProgressDialog();
            }

            @Override
            public void loadDataFailure(String code, String message, int requestTag) {
                dismissProgressDialog();
            }
        }, getContext());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets up the swipe colours, the week label, the school header and the banner loader. It runs
     * before any reply, so the banner is ready when AdData fills it.
     */
    private void initView() {

        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeLayout.setRefreshing(false);
        String week = formatWeek();
        tv_week.setText(week);
        String schCode = SharePrefenceUtils.readString(getContext(), "sp_user_info", "SchoolCode");
        String schName = SharePrefenceUtils.readString(getContext(), "sp_user_info", "SchoolName");
        office_top.setTvTitle(schName);
        // SchoolCode decides which of the two top bars is visible.
        setTopSelecttion(schCode);
        office_top.setLeftLayoutShow(false);
        office_top.setrightLayoutShow(false);
        vp_ads.setBannerStyle(4);
        // Banner paths are the IMAGEADDRESS strings handed over by AdData; Glide loads each one
        // cropped to fill its ImageView.
        vp_ads.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).centerCrop().into(imageView);
            }
        });
    }

    /**
     * Formats the current time as "yyyy-MM-dd HH:mm:ss" text, because DateAndTimeUtils.getWeek
     * takes a string, and returns its result for the week label.
     */
    private String formatWeek() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间

        String dateTime = formatter.format(curDate);
        return DateAndTimeUtils.getWeek(dateTime);
    }

    /**
     * Fills and starts the banner. It returns early if the fragment is detached, since the click
     * handler needs getActivity().
     */
    private void AdData(final List<String> stringList, final List<String> detailUrl, final List<IndexADModel> indexADModels) {
        if (getActivity() == null) {
            return;
        }
        vp_ads.setImages(stringList);

        vp_ads.isAutoPlay(true);
        // Banner positions are treated as one-based: position 1 reads index 0 of detailUrl and
        // indexADModels, so the lists must keep the same length and order.
        vp_ads.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                Log.i("pwx", "跳转详情URL--->" + detailUrl.get(position - 1));
                Bundle bundle = new Bundle();
                bundle.putString("datas", detailUrl.get(position - 1));
                bundle.putBoolean("isurl", true);
                bundle.putString("title", indexADModels.get(position - 1).getIMAGETITLE());
                SystemUtils.getInstance().showActivity(WebViewActivity.class, bundle, getActivity());
            }
        });

        vp_ads.start();
    }


    /**
     * Head of the load chain; its success handler requests education news next. It is called at
     * start and on every pull-to-refresh.
     */
    private void initSchTrendData() {
        Constants.map.clear();
        Constants.map.put("action", "SchoolDynamic");
        Constants.map.put("SchoolInfoID", schid);
        Constants.map.put("Top", "3");
        mISchTrendPresenter.getSchTrendList(Constants.map, tags1007);
    }

    /**
     * Records a visit with tag 1010 through the school-news presenter, sending the device's local
     * IP and UsedType "2". The success handler returns on that tag, so this reply never builds
     * rows.
     */
    private void initAppUsers() {
        //计算当前登录用户访问次数
        String localIp = AppUtils.getLocalIpAddress();

        Constants.map.clear();
        Constants.map.put("action", "GetAppUsedCircs");
        Constants.map.put("uid", uid);
        Constants.map.put("UsedType", "2");
        Constants.map.put("UsedIP", localIp);
        mISchTrendPresenter.getSchTrendList(Constants.map, tags1010);

    }

    /**
     * Second link, called only from the school-news success handler.
     */
    private void initEduTrendData() {
        Constants.map.clear();
        Constants.map.put("action", "EduNews");
        Constants.map.put("Top", "6");
        mIEdutIEduTrendPresenter.getEduhTrendList(Constants.map, tags1008);
    }

    /**
     * Third link, called only from the education-news success handler; like the school-news
     * request, it uses schid.
     */
    private void initAD() {
        Constants.map.clear();
        Constants.map.put("action", "IndexSlide");
        Constants.map.put("SchoolInfoID", schid);
        mIadPresenter.getAdList(Constants.map, tags1009);
    }


    /**
     * School code "0013" shows top_select2 and hides office_top; any other code, null included,
     * does the reverse, so exactly one bar is visible.
     */
    private void setTopSelecttion(String schCode) {

        Log.i("pwx", "schCode:---" + schCode);
        if ("0013".equals(schCode)) {
            Log.i("pwx", "schCode:---fasfdfsfdfdf");
            office_top.setVisibility(View.GONE);
            top_select2.setVisibility(View.VISIBLE);
        } else {
            Log.i("pwx", "schCode:---564562316516161");
            top_select2.setVisibility(View.GONE);
            office_top.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Routes six taps to onClick and wires pull-to-refresh; it must run after ButterKnife.bind.
     */
    private void initListener() {
        tv_address.setOnClickListener(this);
        myAttendance.setOnClickListener(this);
        office_stu_score.setOnClickListener(this);
        tv_curriculum_schedule.setOnClickListener(this);
        school_more.setOnClickListener(this);
        edu_more.setOnClickListener(this);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The lists are cleared once all three exist, that is after a full chain has
                // finished with non-null data. The pull always reloads.
                if (indexADModels != null && indexEduTrendModels != null && indexSchTrendModels != null) {
                    indexADModels.clear();
                    indexEduTrendModels.clear();
                    indexSchTrendModels.clear();
                }
                // Reply handlers append rows with addView, so the layouts are emptied before
                // reloading; otherwise every pull would double them.
                ll_edu_trend.removeAllViews();
                ll_sch_trend.removeAllViews();
                // Restarts the whole chain from school news.
                initSchTrendData();
            }
        });
    }

    /**
     * Calls the base handler first, then opens the screen for the tapped view; any id not listed
     * does nothing more.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_address:
                // The screen depends on a role level fetched from the server.
                GetBiggestRoleLevelOfUser();
                break;
            case R.id.tv_curriculum_schedule:
                SystemUtils.getInstance().showActivity(MTCourseActivity.class, getActivity());
                break;

            case R.id.tv_my_attendance:

                // Asks the server which fee screen to open, if any.
                RoutingHome();
                break;

            case R.id.office_stu_score:
                SystemUtils.getInstance().showActivity(StudentScoreActivity.class, getActivity());
                break;

            case R.id.school_more:
                SystemUtils.getInstance().showActivity(SchTrendMoreActivity.class, getActivity());
                break;
            case R.id.edu_more:
                SystemUtils.getInstance().showActivity(EduTrendMoreActivity.class, getActivity());
                break;
        }
    }
    /**
     * Bound by ButterKnife. A user without the head-teacher flag gets a toast and stops here;
     * otherwise SP_IS_Attendance 0 opens MTStudentAttendanceActivity and any other value opens
     * MTOtherAttendanceActivity.
     */
    @OnClick(R.id.office_stu_atten)
    void clickStuAtten() {
        if (!SharePrefenceUtils.readBoolean(getContext(), "sp_user_info", "sp_is_head_teacher")) {
            Toast.makeText(getContext(), "您还未管理班级", Toast.LENGTH_SHORT).show();
            return;
        }
        if (SharePrefenceUtils.readInt(getContext(), "sp_user_info", "SP_IS_Attendance") == 0) {
            SystemUtils.getInstance().showActivity(MTStudentAttendanceActivity.class, getActivity());
        } else {
            SystemUtils.getInstance().showActivity(MTOtherAttendanceActivity.class, getActivity());
        }
    }

    /**
     * Passes false to HideNew for row 0 and true for every later row.
     */
    private void isNew(CustomItemSchInfo customItemSchInfo, int i) {
        if (i == 0) {
            customItemSchInfo.HideNew(false);
        } else {
            customItemSchInfo.HideNew(true);
        }
    }

    /**
     * Returns the text between the first and second colon of GOTOPARAM, e.g. "a:/path:x" gives
     * "/path". Null, empty or colon-free input returns null.
     */
    private String formatUrl(String gotoparam) {
        // split drops trailing empty strings, so "a:" yields one element and the method returns
        // null.
        if (gotoparam != null && !"".equals(gotoparam)) {
            String[] url_split = gotoparam.split(":");
            return url_split.length > 1 ? url_split[1] : null;
        }
        return null;
    }


    /**
     * Refreshes each time the tab becomes visible again; refresh itself has an empty body here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips refresh while hidden or while the host's isConflict flag is set.
        if (!hidden && !((MainPlatfromActivity) getActivity()).isConflict) {
            refresh();

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // At most one flag is saved, and isConflict takes precedence over account_removed.
        if (((MainPlatfromActivity) getActivity()).isConflict) {
            outState.putBoolean("isConflict", true);
        } else if (((MainPlatfromActivity) getActivity()).getCurrentAccountRemoved()) {
            outState.putBoolean("account_removed", true);
        }

    }

    /**
     * 刷新UI
     * <p>
     * 如果你的页面实现中有需要更新ui的操作，请复写此方法
     */
    public void refresh() {

    }

    /**
     * Shows the host's unread total as text capped at "99+": 42 shows "42", 150 shows "99+". Zero
     * or less hides the label with INVISIBLE, which keeps its space in the layout.
     */
    public void updateUnreadLabel() {
        int count = ((MainPlatfromActivity) getActivity()).getUnreadMsgCountTotal();
        if (count > 0) {
            unreadLabel.setText(count < 100 ? String.valueOf(count) : "99+");
            unreadLabel.setVisibility(View.VISIBLE);
        } else {
            unreadLabel.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Sends a GET to UniformFee/RoutingHome with no parameters, tagged with this fragment, and
     * opens a fee screen based on the reply.
     */
    private void RoutingHome() {
        Map<String, String> map = new HashMap<>();

        HttpEntity entity = new HttpEntity();
        entity.setTag("UniformFee/RoutingHome?");
        entity.setMap(map);

        ((GetRequest) HttpUtils.get(entity).tag(this))
                .execute(new DialogCallback<CloseJiaoFeiIsOpen>(getActivity(),true) {
                    @Override
                    public void onFailure(TentativeJson json) {

                    }

                    @Override
                    public void onSuccess(CloseJiaoFeiIsOpen isOpen, Call call, Response response) {
                        Bundle bundle = new Bundle();
                        // An empty schoolId in the reply falls back to the stored school id.
                        if (TextUtils.isEmpty(isOpen.getSchoolId())) {
                            bundle.putString(AppConact.SchoolId, SharePrefenceUtils.readString(getContext(), "sp_user_info", "sp_schoolinfoid"));
                        } else {
                            bundle.putString(AppConact.SchoolId, isOpen.getSchoolId());
                        }


                        // When open, the fee screen takes priority over the report screen, and if
                        // neither flag is set nothing opens. When not open, a toast is shown
                        // instead.
                        if (isOpen.isIsOpen()) {
                            if (isOpen.isGoFee()) {
                                bundle.putString(AppConact.TYPE, "0");
                                SystemUtils.getInstance().showActivity(CLoseJiaoFeiActivity.class, bundle, getActivity());
                            } else if (isOpen.isGoReport()) {
                                SystemUtils.getInstance().showActivity(JiaoFeiHuiZongActivity.class, bundle, getActivity());
                            }
                        } else {
                            Toast.makeText(getContext(), "暂未开放", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * POSTs the stored school and account ids to User/GetBiggestRoleLevelOfUser and opens a screen
     * chosen by the returned role level.
     */
    private void GetBiggestRoleLevelOfUser() {
        Map<String, String> map = new HashMap<>();
        map.put("SchoolId", SharePrefenceUtils.readString(getContext(), "sp_user_info", "sp_schoolinfoid"));
        map.put("AccountInfoId", SharePrefenceUtils.readString(MyApplication.getContext(), "sp_user_info", "sp_uid"));

        HttpEntity entity = new HttpEntity();
        entity.setTag("User/GetBiggestRoleLevelOfUser?");
        entity.setMap(map);

        ((PostRequest) HttpUtils.post(entity).tag(this))
                .execute(new DialogCallback<CloseJiaoFeiIsOpen>(getActivity(),true) {
                    @Override
                    public void onFailure(TentativeJson json) {

                    }

                    @Override
                    public void onSuccess(CloseJiaoFeiIsOpen isOpen, Call call, Response response) {
                        // "0" shows a toast, "1" opens CloseProgressActivity, "2" and "3" open
                        // CloseDingGouProgress_Principal, and "4" to "7" open
                        // CloseDingGou_ProviceActivity; any other value opens nothing.
                        switch (isOpen.getRoleLevel()) {
                            case "0":
                                SystemUtils.getInstance().showLongToast(getActivity(), "暂无开放");
                                break;
                            case "1":
                                SystemUtils.getInstance().showActivity(CloseProgressActivity.class, getActivity());
                                break;
                            case "2":
                            case "3":
                                SystemUtils.getInstance().showActivity(CloseDingGouProgress_Principal.class, getActivity());
                                break;
                            case "4":
                            case "5":
                            case "6":
                            case "7":
                                SystemUtils.getInstance().showActivity(CloseDingGou_ProviceActivity.class, getActivity());
                                break;
                        }
                    }
                });
    }
}
