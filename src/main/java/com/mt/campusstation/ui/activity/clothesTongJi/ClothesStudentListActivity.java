/*
 * Shows, for one class and one order batch, the students with their uniform order counts, and lets
 * the user switch class or batch from popups. Every load goes through getClassOrderInfo. Its
 * success callback refills the member, batch and class lists, then calls bindData to set the
 * counts and pick the selected class and batch. On loads after the first, bindData picks them from
 * the positions classP and projectP. The request sends the current ProjectId and ClassId, so those
 * fields must be set before a reload. Refresh and the "finish" event clear both and set isFirst,
 * so the first entries get chosen again.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mt.campusstation.R;
import com.mt.campusstation.View.ChoosePopuwindow;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.MyApplication;
import com.mt.campusstation.bean.BaseModel;
import com.mt.campusstation.bean.ClothesInfo;
import com.mt.campusstation.bean.entity.IndexSchTrendModel;
import com.mt.campusstation.http.HttpCallBackUi;
import com.mt.campusstation.http.HttpRequestTool;
import com.mt.campusstation.ui.activity.clothesTongJi.adapter.ClothesStudentListAdapter;
import com.mt.campusstation.ui.adapter.index.SchTrendAdapter;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;
import com.mt.campusstation.utils.weight.animator.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订购列表
 */
public class ClothesStudentListActivity extends BaseActivity implements XRecyclerView.LoadingListener,
        SchTrendAdapter.XrItemListener, TopBarViewWithLayout.onTopBarClickListener {
    @BindView(R.id.tv_top)
    TopBarViewWithLayout tv_top;
    @BindView(R.id.clist_list)
    XRecyclerView clist_list;
    @BindView(R.id.class_choose)
    TextView class_choose;//选择班级
    @BindView(R.id.pici_choose)
    TextView pici_choose;//选择批次
    @BindView(R.id.dinggou_renshu)
    TextView dinggou_renshu;//订购人数
    @BindView(R.id.dinggou_yidinggou)
    TextView dinggou_yidinggou;//已订购数
    @BindView(R.id.dinggou_weidinggou)
    TextView dinggou_weidinggou;//未订购数
    @BindView(R.id.btn_clothes_order)
    Button btn_clothes_order;//校服订购
    @BindView(R.id.btn_sign_read)
    Button btn_sign_read;//家家校讯已读
    private ClothesStudentListAdapter clothesStudentListAdapter;
    /**
     * When true, the next bindData selects the first class and batch and resets both positions to
     * 0, then sets this back to false.
     */
    private boolean isFirst = true;
    private boolean noFirst = true;
    /**
     * Student rows shown by the adapter; the adapter was given this same list, so it is cleared
     * and refilled in place rather than replaced.
     */
    private List<ClothesInfo> ListMember = new ArrayList<>();
    /**
     * Batch choices, refilled on every successful load whose response carries a batch list.
     */
    private List<ClothesInfo> ListProject = new ArrayList<>();
    /**
     * Class choices, refilled only on loads with ctype "" or "class", so a batch change keeps the
     * current class list.
     */
    private List<ClothesInfo> ListClass = new ArrayList<>();
    /**
     * Edit flag of the selected batch, handed to the adapter after each load.
     */
    private String CanEdit="";
    public String ClassId = "";
    /**
     * Static, so one value is shared by all instances of this activity; it is sent as projectid
     * and also overwritten from each response.
     */
    public static String ProjectId = "";
    /**
     * Positions of the chosen class and batch in ListClass and ListProject, reused by bindData on
     * loads after the first.
     */
    public int classP = 0;
    public int projectP = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clothes);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so messageEvent only receives posts while
        // the activity exists.
        EventBus.getDefault().register(this);
        initView();
        // Empty ctype with empty ids asks for the default data and also fills the class list.
        getClassOrderInfo("");
    }

    private void initView() {
        tv_top.setrightLayoutShow(false);
        tv_top.setOnTopBarClickListener(this);
        tv_top.setTvTitle("校服订购");
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space);
        clist_list.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        clist_list.setRefreshProgressStyle(22);
        clist_list.setLoadingMoreProgressStyle(7);
        clist_list.setArrowImageView(R.drawable.iconfont_downgrey);
        LinearLayoutManager llm = new LinearLayoutManager(MyApplication.getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        clist_list.setLayoutManager(llm);
        // Load more is off, so only pull-to-refresh reaches onRefresh.
        clist_list.setLoadingMoreEnabled(false);
        clist_list.setLoadingListener(this);
        clothesStudentListAdapter = new ClothesStudentListAdapter(this, ListMember);
        clist_list.setAdapter(clothesStudentListAdapter);

        //设置班级
        class_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup only opens once a load has filled the class list.
                if (ListClass != null && ListClass.size() > 0) {
                    final ChoosePopuwindow choosePopuwindow = new ChoosePopuwindow(ClothesStudentListActivity.this, ListClass,0);
                    choosePopuwindow.show(class_choose);
                    choosePopuwindow.setClickItemListener(new ChoosePopuwindow.ClickItemListener() {

                        @Override
                        public void itemClick(ClothesInfo entity, int position) {
                            // The position is stored even when the same class is picked again, so
                            // bindData keeps pointing at it.
                            classP = position;
                            // Only a different class reloads; the batch position goes back to 0 so
                            // the first batch of the new list is used. Example: picking the class
                            // at position 2 sets classP to 2 and projectP to 0, then requests with
                            // ctype "class".
                            if (!ClassId.equals(entity.getClassId())) {
                                projectP=0;
                                class_choose.setText(entity.getClassName());
                                ClassId = entity.getClassId();
                                getClassOrderInfo("class");
                            }
                            choosePopuwindow.dismiss();
                        }
                    });

                }
            }
        });
//        设置批次
        pici_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ListProject != null && ListProject.size() > 0) {
                    final ChoosePopuwindow choosePopuwindow = new ChoosePopuwindow(ClothesStudentListActivity.this, ListProject,1);
                    choosePopuwindow.show(pici_choose);
                    choosePopuwindow.setClickItemListener(new ChoosePopuwindow.ClickItemListener() {
                        @Override
                        public void itemClick(ClothesInfo entity, int position) {
                            projectP = position;
                            // Only a different batch reloads; CanEdit comes from the picked entry,
                            // and the reload with ctype "project" leaves the class list untouched.
                            if (entity != null && !ProjectId.equals(entity.getProjectId())) {
                                pici_choose.setText(entity.getProjectName());
                                ProjectId = entity.getProjectId();
                                CanEdit=entity.getCanEdit();
                                getClassOrderInfo("project");
                            }
                            choosePopuwindow.dismiss();
                        }
                    });

                }
            }
        });


//        订购
        btn_clothes_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ClothesStudentListActivity.this, ClothesStudentOrderListActivity.class);
                // Passes the class id selected at the time of the click, which stays empty until
                // the first load has been bound.
                intent.putExtra("classId", ClassId);
                startActivity(intent);
            }
        });

        //家家校讯按班级已读
        btn_sign_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ClothesStudentListActivity.this, SignReadActivity.class);
                intent.putExtra("classId", ClassId);
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(String flag) {
        // A "finish" post resets the same way as onRefresh, reloading with the first class and
        // batch.
        if (flag.equals("finish")) {
            isFirst = true;
            ProjectId = "";
            ClassId = "";
            getClassOrderInfo("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickLeftButton() {
        finish();
    }

    @Override
    public void onClickRightButton() {

    }

    @Override
    public void onRefresh() {
        isFirst = true;
        ProjectId = "";
        ClassId = "";
        getClassOrderInfo("");
    }

    @Override
    public void onLoadMore() {
        // Only stops the spinner, since there is nothing more to load.
        clist_list.refreshComplete();
    }

    @Override
    public void itemClick(IndexSchTrendModel msgModel, int position) {

    }

    private void bindData(ClothesInfo data) {
        if (data != null) {
            // The total is the number of student rows returned, while the bought and not-bought
            // counts are taken as the server sends them.
            dinggou_renshu.setText(data.getData().size() + "人");
            dinggou_yidinggou.setText(data.getBuy() + "人");
            dinggou_weidinggou.setText(data.getNoBuy() + "人");
            // After a reset the first class and batch are selected. Later binds reuse the stored
            // positions so the user's choice survives the reload. The ids set here are the ones
            // the next request sends.
            if (isFirst) {
                if (ListClass != null && ListClass.size() > 0) {
                        ClassId = ListClass.get(0).getClassId();
                        class_choose.setText(ListClass.get(0).getClassName() == null ? "" : ListClass.get(0).getClassName());
                }

                if (ListProject != null && ListProject.size() > 0) {
                    ProjectId = ListProject.get(0).getProjectId();
                    CanEdit=ListProject.get(0).getCanEdit();
                    pici_choose.setText(ListProject.get(0).getProjectName() == null ? "" : ListProject.get(0).getProjectName());
                }
                classP = 0;
                projectP = 0;
                isFirst = false;

            } else {


                if (ListClass != null && ListClass.size() > 0) {
                    ClassId = ListClass.get(classP).getClassId();
                    class_choose.setText(ListClass.get(classP).getClassName() == null ? "" : ListClass.get(classP).getClassName());
                }
                if (ListProject != null && ListProject.size() > 0) {
                    ProjectId = ListProject.get(projectP).getProjectId();
                    CanEdit=ListProject.get(projectP).getCanEdit();
                    pici_choose.setText(ListProject.get(projectP).getProjectName() == null ? "" : ListProject.get(projectP).getProjectName());
                }
            }

        }
    }


//    网络请求
    private void getClassOrderInfo(final String ctype) {
        HttpRequestTool<BaseModel<ClothesInfo>> httpRequestTool = new HttpRequestTool<BaseModel<ClothesInfo>>();
        TypeToken<BaseModel<ClothesInfo>> typeToken = new TypeToken<BaseModel<ClothesInfo>>() {
        };
        httpRequestTool.setHttpCallBackUi(new HttpCallBackUi<BaseModel<ClothesInfo>>() {

            @Override
            public void requestType(String Type) {


            }

            @Override
            public void success(BaseModel<ClothesInfo> baseModel) {
                if (baseModel != null) {
                    if (baseModel.getData() != null) {

                        ClothesInfo clothesInfos = baseModel.getData();
                        // The response's project id replaces the current one; bindData may then
                        // overwrite it again from ListProject.
                        ProjectId = clothesInfos.getProjectId();
                        ListMember.clear();
                        ListMember.addAll(clothesInfos.getData());
                        if (clothesInfos.getListProject() != null) {
                            ListProject.clear();
                            ListProject.addAll(clothesInfos.getListProject());
                        }


                        // A batch change (ctype "project") leaves ListClass as it was.
                        if (ctype.equals("class") || ctype.equals("")) {
                            if (clothesInfos.getListClass() != null) {
                                ListClass.clear();
                                ListClass.addAll(clothesInfos.getListClass());
                            }
                        }

                    }
                    // bindData runs before the adapter gets CanEdit, so the adapter receives the
                    // flag of the batch just selected.
                    bindData(baseModel.getData());
                    clothesStudentListAdapter.setCanEdit(CanEdit);
                    clothesStudentListAdapter.notifyDataSetChanged();
                }
                // Stops the refresh spinner whether or not data arrived; failed does the same.
                clist_list.refreshComplete();
            }

            @Override
            public void failed(VolleyError error) {
                if (error.getMessage() != null) {
                    Log.e("error", error.getMessage());
                }
                clist_list.refreshComplete();
            }
        });
        // The query is built from the stored uid and the current ProjectId and ClassId, so those
        // fields must already hold the wanted selection when this runs.
        httpRequestTool.cloneRequest(1, "http://api.campus.example/api/common.ashx?action=getClassOrderInfo&uid=" + SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid") + "&projectid=" + ProjectId + "&classid=" + ClassId + "&ctype=" + ctype, typeToken, "getClassOrderInfo");
    }
}
