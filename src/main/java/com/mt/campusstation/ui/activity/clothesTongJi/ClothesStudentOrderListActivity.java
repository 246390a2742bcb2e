/*
 * Shows a class's clothing order statistics in three tabs, all filled from one server response.
 * getClassClothesOrderCollect runs at start and again whenever the string "finish" arrives on
 * EventBus. It puts the per-student amounts into the RecyclerView, stores the column names and row
 * data for the two table tabs, and writes the two totals. onClick switches tabs and tracks the
 * highlighted button in selecet. typeAdapter rebuilds the header grid and row list from the lists
 * the chosen tab uses, and a row's detail button opens SubscriptionXFActivity for that student.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.R;
import com.mt.campusstation.View.adapter.MultiItemRecycleViewAdapter;
import com.mt.campusstation.View.adapter.MultiItemTypeSupport;
import com.mt.campusstation.View.adapter.ViewHolderHelper;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.BaseModel;
import com.mt.campusstation.bean.score.ClothesOrderList;
import com.mt.campusstation.http.HttpCallBackUi;
import com.mt.campusstation.http.HttpRequestTool;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClothesStudentOrderListActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener, View.OnClickListener {

    @BindView(R.id.tv_top) TopBarViewWithLayout tv_top;
    @BindView(R.id.recyclerview) RecyclerView recyclerview;
    @BindView(R.id.btn_amount_detail) TextView btn_amount_detail;
    @BindView(R.id.btn_personal_aggregation) TextView btn_personal_aggregation;
    @BindView(R.id.btn_num_statistic) TextView btn_num_statistic;
    @BindView(R.id.num_qty) TextView num_qty;
    @BindView(R.id.num_total) TextView num_total;
    @BindView(R.id.gridview) android.widget.GridView type_gridview;
    @BindView(R.id.personal_aggregation_listview) ListView personal_listview;
    @BindView(R.id.personal_aggregation) LinearLayout personal_aggregation;
    /**
     * The highlighted tab button. onClick resets its background before switching, and the success
     * callback reads it to decide which table to rebuild; it starts as btn_amount_detail to match
     * the RecyclerView tab.
     */
    private View selecet;
    private int type = 0;
    /**
     * Read once from the static ClothesStudentListActivity.ProjectId when this instance is
     * created, so later changes to that static never reach this screen's requests.
     */
    private String projectId = ClothesStudentListActivity.ProjectId;
    private List<ClothesOrderList.AmountBean> typeOnelist = new ArrayList<>();
    /**
     * SizeColName and SizeCollect feed the size tab, typeAdapter(2); ColNames and PersonData feed
     * the personal tab, typeAdapter(1). Each row is a list of cell strings, and all four lists are
     * replaced whole on each successful load.
     */
    private List<String> SizeColName = new ArrayList<>();
    private List<List<String>> SizeCollect = new ArrayList<>();
    private List<String> ColNames = new ArrayList<>();
    private List<List<String>> PersonData = new ArrayList<>();
    private GridViewAdapter gridViewAdapter = null;
    private PersonaListviewAdapter listviewAdapter = null;
    TypeOneAdapter adapter = null;

    /**
     * Static, so it outlives this instance; it is set from a row's student id just before
     * SubscriptionXFActivity is opened.
     */
    public static String StudentId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clothesorder);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; between the two, messageEvent receives posted
        // strings on the main thread.
        EventBus.getDefault().register(this);
        initView();
    }

    private String classId = "";

    private void initView() {
        // If the extra is absent this is null, and the string concatenation puts the text null
        // into the request URL.
        classId = getIntent().getStringExtra("classId");
        tv_top.setrightLayoutShow(false);
        tv_top.setOnTopBarClickListener(this);
        tv_top.setTvTitle("订购统计");
        selecet = btn_amount_detail;
        btn_amount_detail.setOnClickListener(this);
        btn_personal_aggregation.setOnClickListener(this);
        btn_num_statistic.setOnClickListener(this);
        view = getLayoutInflater().inflate(com.mt.campusstation.R.layout.personal_aggregation_header, null);

        getClassClothesOrderCollect();

    }

    @Override
    public void onClickLeftButton() {
        finish();
    }

    @Override
    public void onClickRightButton() {

    }

    @Override
    public void onClick(View v) {
        // Clears the previous highlight first; because selecet starts as btn_amount_detail, the
        // first click on any tab also clears that default highlight.
        selecet.setBackgroundResource(R.color.color_f4f4f4);
        switch (v.getId()) {
            case R.id.btn_amount_detail:
                btn_amount_detail.setBackgroundResource(R.color.bgYellow);
                selecet = btn_amount_detail;
                recyclerview.setVisibility(View.VISIBLE);
                personal_aggregation.setVisibility(View.GONE);
                break;
            case R.id.btn_personal_aggregation:
                btn_personal_aggregation.setBackgroundResource(R.color.bgYellow);
                selecet = btn_personal_aggregation;
                recyclerview.setVisibility(View.GONE);
                personal_aggregation.setVisibility(View.VISIBLE);
                typeAdapter(1);
                break;
            case R.id.btn_num_statistic:
                btn_num_statistic.setBackgroundResource(R.color.bgYellow);
                selecet = btn_num_statistic;
                recyclerview.setVisibility(View.GONE);
                personal_aggregation.setVisibility(View.VISIBLE);
                typeAdapter(2);

                break;
        }
    }


    /**
     * The parameter shadows the type field. A value of 1 uses ColNames and PersonData, and any
     * other value uses SizeColName and SizeCollect. The header grid gets one column per name, so
     * three names give three columns, matching row grids that size themselves the same way.
     */
    public void typeAdapter(int type) {
        gridViewAdapter = new GridViewAdapter(this, type == 1 ? ColNames : SizeColName);
        type_gridview.setNumColumns(type == 1 ? ColNames.size() : SizeColName.size());
        type_gridview.setAdapter(gridViewAdapter);
        listviewAdapter = new PersonaListviewAdapter(this, type == 1 ? PersonData : SizeCollect);
        personal_listview.setAdapter(listviewAdapter);
        gridViewAdapter.notifyDataSetChanged();
        listviewAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(String base) {
        // Only the exact string "finish" triggers a reload; any other posted String is ignored.
        if (base.equals("finish")) {
            getClassClothesOrderCollect();
        }

    }

    int numQty = 0;
    double numTotal = 0;
    View view;

    /**
     * The request URL carries the user id read from the sp_user_info preferences, plus projectId
     * and classId. The TypeToken lets the response be parsed into BaseModel<ClothesOrderList>,
     * which the callback below handles.
     */
    private void getClassClothesOrderCollect() {

        HttpRequestTool<BaseModel<ClothesOrderList>> http = new HttpRequestTool<>();

        TypeToken<BaseModel<ClothesOrderList>> token = new TypeToken<BaseModel<ClothesOrderList>>() {
        };
        http.setHttpCallBackUi(new HttpCallBackUi<BaseModel<ClothesOrderList>>() {
            @Override
            public void success(BaseModel<ClothesOrderList> baseModel) {
                // A null body or null data leaves every view and list unchanged.
                if (baseModel != null && baseModel.getData() != null) {
                    ClothesOrderList list = baseModel.getData();
                    // A new layout manager and TypeOneAdapter are installed on every load; adapter
                    // is assigned in the same expression so the notify below reaches the live one.
                    recyclerview.setLayoutManager(new LinearLayoutManager(ClothesStudentOrderListActivity.this));
                    recyclerview.setAdapter(adapter = new TypeOneAdapter(ClothesStudentOrderListActivity.this, list.getAmount()));
                    // These assignments swap in new list objects. Grid and list adapters built
                    // earlier keep the lists they were given, so they are rebuilt below when their
                    // tab is showing.
                    ColNames = list.getColNames();
                    PersonData = list.getPersonData();
                    SizeColName = list.getSizeColName();
                    SizeCollect = list.getSizeCollect();
                    adapter.notifyDataSetChanged();
                    if (gridViewAdapter != null) {
                        gridViewAdapter.notifyDataSetChanged();
                    }
                    if (listviewAdapter != null) {
                        listviewAdapter.notifyDataSetChanged();
                    }
                    // Only a table tab that is on screen is rebuilt; the amount tab already got
                    // its new adapter above.
                    if (selecet == btn_personal_aggregation) {
                        typeAdapter(1);
                    } else if (selecet == btn_num_statistic) {
                        typeAdapter(2);
                    }
                    // getTotalAmount must hold at least two entries: index 1 is shown as the
                    // quantity and index 0 as the total.
                    num_qty.setText(String.valueOf(list.getTotalAmount().get(1)));
                    num_total.setText(String.valueOf(list.getTotalAmount().get(0)));

                }
            }

            @Override
            public void failed(VolleyError error) {
                showToast("加载失败，请稍后重试");
            }

            @Override
            public void requestType(String Type) {

            }
        });
        http.cloneRequest(1, "http://api.campus.example/api/common.ashx?action=getClassClothesOrderCollect&uid=" + SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid") + "&projectid=" + projectId + "&classid=" + classId, token, "getClothesOrderList");

    }


    /**
     * Rows of per-student amounts. There is a single view type, so every row resolves to TYPE_ONE
     * and amountdetail_item.
     */
    class TypeOneAdapter extends MultiItemRecycleViewAdapter<ClothesOrderList.AmountBean> {
        private static final int TYPE_ONE = 0;


        public TypeOneAdapter(Context context, List<ClothesOrderList.AmountBean> data) {
            super(context, data, new MultiItemTypeSupport<ClothesOrderList.AmountBean>() {

                @Override
                public int getLayoutId(int itemType) {
                    int layout = R.layout.amountdetail_item;
                    switch (itemType) {
                        case TYPE_ONE:
                            layout = R.layout.amountdetail_item;
                            break;
                    }
                    return layout;
                }

                @Override
                public int getItemViewType(int position, ClothesOrderList.AmountBean entity) {
                    int viewType = TYPE_ONE;
                    if (type == 0) {
                    }
                    return viewType;
                }
            });
        }


        @Override
        public void convert(ViewHolderHelper helper, final ClothesOrderList.AmountBean bean) {
            switch (helper.getItemViewType()) {
                case TYPE_ONE:
                    helper.setText(R.id.name, bean.getName());
                    // A quantity of 0 shows a fixed label in place of a count and changes the
                    // detail button's text. Any other quantity is prefixed with X, so 3 shows as
                    // X3; both button labels open the same screen.
                    helper.setText(R.id.num, bean.getQty() == 0 ? "未订购" : "X" + bean.getQty());
                    helper.setText(R.id.detail, bean.getQty() == 0 ? "帮助购买" : "订购详情");
                    helper.setText(R.id.money, "" + bean.getTotal());
                    helper.setOnClickListener(R.id.detail, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The id is written to the static field and then read back for the
                            // studentid extra, so both hold the same value. projectId is taken
                            // from the static ClothesStudentListActivity.ProjectId, not from this
                            // instance's copy.
                            StudentId = bean.getStudentId();
                            Intent intent = new Intent(ClothesStudentOrderListActivity.this, SubscriptionXFActivity.class);
                            intent.putExtra("projectId", ClothesStudentListActivity.ProjectId);
                            intent.putExtra("studentid", ClothesStudentOrderListActivity.StudentId);
                            startActivity(intent);
                        }
                    });

                    break;
            }
        }


    }

    /**
     * Shows one string per cell. It serves the header grid and, through PersonaListviewAdapter,
     * each row's cells. It keeps the list reference it was given, so later reassignment of the
     * activity's fields does not reach it.
     */
    class GridViewAdapter extends BaseAdapter {

        private List<String> adapterNames = new ArrayList<>();
        Context context;
        LayoutInflater inflater;

        public GridViewAdapter(Context context, List<String> names) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            adapterNames = names;
        }

        @Override
        public int getCount() {
            return adapterNames.size();
        }

        @Override
        public Object getItem(int position) {
            return adapterNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        ViewHouder houder;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                houder = new ViewHouder();
                convertView = inflater.inflate(R.layout.personal_gridview_item, null);
                houder.title = (TextView) convertView.findViewById(R.id.gridview_text);
                convertView.setTag(houder);
            } else {
                houder = (ViewHouder) convertView.getTag();
            }
            // The exact value "0#" is shown as a fixed label; every other string is shown as it
            // is.
            houder.title.setText(adapterNames.get(position).equals("0#") ? "特号" : adapterNames.get(position));
            return convertView;

        }

        class ViewHouder {
            TextView title;
        }

    }

    class PersonaListviewAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;

        public PersonaListviewAdapter(Context context, List<List<String>> names) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            // Sets this adapter's own PersonData field, which shadows the activity field of the
            // same name; the activity's list is left untouched.
            PersonData = names;
        }

        private List<List<String>> PersonData;

        @Override
        public int getCount() {
            return PersonData.size();
        }

        @Override
        public Object getItem(int position) {
            return PersonData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        ViewHouder houder;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                houder = new ViewHouder();
                convertView = inflater.inflate(com.mt.campusstation.R.layout.personal_item, null);
                houder.item = (GridView) convertView.findViewById(R.id.gridview);
                convertView.setTag(houder);
            } else {
                houder = (ViewHouder) convertView.getTag();
            }
            // A new cell adapter is built on every call, recycled rows included, so a row never
            // keeps cells from the row it replaced. The column count equals the row's length, so a
            // row of four strings gets four columns.
            GridViewAdapter gridViewAdapter = new GridViewAdapter(context, PersonData.get(position));
            houder.item.setNumColumns(PersonData.get(position).size());
            houder.item.setAdapter(gridViewAdapter);
            return convertView;

        }

        class ViewHouder {
            GridView item;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so EventBus stops delivering to this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
