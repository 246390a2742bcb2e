/*
 * Searches the students of one class and project by name, then opens the next step for the chosen
 * student. The class and project ids come from the launching intent. A search starts from the
 * search button or the keyboard's search action, fills the shared entities list and refreshes
 * FindStudentAdapter. Tapping a result opens the student's orders when its status is true;
 * otherwise it first fetches the student's info through UniversalNetworkAccess and opens the shop
 * details screen. Clearing the text empties the results.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okhttputils.request.GetRequest;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.dinggou.DingGouTongJiListBean;
import com.mt.campusstation.bean.dinggou.StudnetInfoBean;
import com.mt.campusstation.mvp.presenter.course.FindTeacherPresenter;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.ui.activity.clothesTongJi.adapter.FindStudentAdapter;
import com.mt.campusstation.ui.activity.newclose_dinggou.MyOrderActivity;
import com.mt.campusstation.ui.activity.newclose_dinggou.ShopDetailsActivity;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.UniversalNetworkAccess;
import com.mt.campusstation.utils.weight.TopBarFindLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class FindStudentActivity extends BaseActivity {


    @BindView(R.id.find_list)
    RecyclerView find_list;
    private String ClassId;
    private String Projectid;
    @BindView(R.id.find_kong)
    LinearLayout find_kong;
    private int RequestTag = 16;
    @BindView(R.id.find_title)
    TopBarFindLayout find_title;
    @BindView(R.id.jindu_title)
    View mjindu_title;
    Context context;

    private FindTeacherPresenter findTeacherPresenter;
    /**
     * The adapter holds this same list, so it has to be changed in place with clear and addAll,
     * never reassigned, or the adapter would keep showing the old contents.
     */
    private List<DingGouTongJiListBean> entities = new ArrayList<>();

    FindStudentAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_findstudent);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        // With no extras both ids stay null.
        if (bundle != null) {
            ClassId = bundle.getString(AppConact.CLassID);
            Projectid = bundle.getString(AppConact.Projectid);
        }
        setTitle();
        adapter = new FindStudentAdapter(this, entities);
        find_list.setAdapter(adapter);
        find_list.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnitemClick(new FindStudentAdapter.OnitemClick() {
            @Override
            public void oncheckchange(String checkvalue, int position) {
                Bundle bundle = new Bundle();
                // The status flag picks the route. True sends the id, name and project id straight
                // to MyOrderActivity; false needs the full student record, so that route waits for
                // the info request to finish.
                if (entities.get(position).isStatus()) {
                    bundle.putString(AppConact.Studnetid, entities.get(position).getStudentId());
                    bundle.putString(AppConact.StudentName, entities.get(position).getStudentName());
                    bundle.putString(AppConact.Projectid, Projectid);
                    startBundleActivity(MyOrderActivity.class, bundle);
                } else {
                    UniversalNetworkAccess.getInstance().GetStudentInfo(entities.get(position).getStudentId(), FindStudentActivity.this);
                    UniversalNetworkAccess.getInstance().setOnCollectionListen(new UniversalNetworkAccess.OnCollectionSuccess() {
                        @Override
                        public void success(Object object) {
                            // The result is cast to StudnetInfoBean and passed as a Serializable
                            // extra, together with the project id, to ShopDetailsActivity.
                            StudnetInfoBean mstruden = (StudnetInfoBean) object;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(AppConact.ENEITY, mstruden);
                            bundle.putString(AppConact.Projectid, Projectid);
                            startBundleActivity(ShopDetailsActivity.class, bundle);
                        }
                    });
                }
            }
        });
    }

    private void setTitle() {
        find_title.setEditHint("请输入学生姓名");
        find_title.getRightSearchBtn().setVisibility(View.VISIBLE);
        find_title.getRightSearchBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input is ignored, so no request goes out with an empty name.
                if (!TextUtils.isEmpty(find_title.getString())) {
                    GetOrderStatusByStudentName();
                }
            }
        });
        find_title.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        find_title.setETSearchListemer(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSucceed = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(find_title.getString())) {
                        GetOrderStatusByStudentName();
                    }

                    // The search action is consumed even when the text is empty; other actions
                    // return false so the editor's default handling still runs.
                    isSucceed = true;
                }
                return isSucceed;
            }
        });
        find_title.getSearchEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing shows the list area; emptying the field brings back the empty view and
                // drops the previous results.
                if (s.length() > 0) {
                    find_list.setVisibility(View.VISIBLE);
                    find_kong.setVisibility(View.GONE);
                } else {
                    find_kong.setVisibility(View.VISIBLE);
                    find_list.setVisibility(View.GONE);
                    entities.clear();
                    adapter.notifyDataSetChanged();
                }
                // The header is hidden on every edit and shown again only after a successful
                // search, so it never sits above results from older text.
                mjindu_title.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 按学生姓名查询订购状态
     */
    private void GetOrderStatusByStudentName() {
        // Sends StudentName, ClassId and Projectid as parameters to the path set as the entity
        // tag, and tags the request with this activity.
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        map.put("StudentName", find_title.getString());
        map.put("ClassId", ClassId);
        map.put("Projectid", Projectid);
        entity.setTag("Student/GetOrderStatusByStudentName?");
        entity.setMap(map);
        GetRequest getRequest =
                (GetRequest) HttpUtils.get(entity).tag(this);
        // DialogCallback parses the body as a list of DingGouTongJiListBean; onFailure does
        // nothing, so earlier results stay on screen.
        getRequest.execute(new DialogCallback<List<DingGouTongJiListBean>>(this, true) {
            @Override
            public void onFailure(TentativeJson json) {

            }

            @Override
            public void onSuccess(List<DingGouTongJiListBean> dinggouList, Call call, Response response) {
                // Results replace the old list rather than adding to it. An empty result still
                // shows the header and adds a toast.
                entities.clear();
                entities.addAll(dinggouList);
                mjindu_title.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                if (entities.size() < 1) {
                    showToast("暂无搜索结果");
                }
            }
        });
    }

}
