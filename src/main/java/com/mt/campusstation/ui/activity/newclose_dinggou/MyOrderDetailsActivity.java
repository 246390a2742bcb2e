/*
 * Shows the details of one uniform order (identified by the order number in the launching Intent)
 * and lets the user change the sizes of its items, then submit those changes. init fetches the
 * order over HTTP, and setData fills the header views and groups the order's line items by SKU
 * into the shared been list shown by the list adapter. Tapping an item's size control opens
 * OrderDetailsChangeSizeActivity with request code 101. Its returned size selection replaces that
 * SKU's size breakdown in onActivityResult. The confirm button flattens been back into per-SKU,
 * per-size entries and posts them. On success it broadcasts a refresh event and closes the screen.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.SpectableDataBean;
import com.mt.campusstation.bean.dinggou.ChiMaChooseBean;
import com.mt.campusstation.bean.dinggou.OrderListBean;
import com.mt.campusstation.bean.dinggou.UnifiedOrderEntity;
import com.mt.campusstation.bean.dinggou.XiaDanEntity;
import com.mt.campusstation.bean.dinggou.XiaoFuOrderBean;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.ui.activity.newclose_dinggou.adapter.XiaoFuOrderDetailsAdapter;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.view.NestListView;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MyOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_top)
    TopBarViewWithLayout mtv_top;
    @BindView(R.id.tv_school)
    TextView mtv_school;
    @BindView(R.id.tv_student)
    TextView mtv_student;
    @BindView(R.id.tv_class)
    TextView mtv_class;
    @BindView(R.id.tv_sex)
    TextView mtv_sex;
    @BindView(R.id.close_list)
    NestListView mclose_list;
    @BindView(R.id.peisong_address)
    TextView mpeisong_address;
    @BindView(R.id.tehao_layout)
    LinearLayout mtehao_layout;
    @BindView(R.id.tv_sg)
    TextView mtv_sg;
    @BindView(R.id.tv_yw)
    TextView mtv_yw;
    @BindView(R.id.tv_xw)
    TextView mtv_xw;
    @BindView(R.id.tv_tw)
    TextView mtv_tw;
    @BindView(R.id.change_ok)
    TextView mchange_ok;

    /**
     * Order number read from the launching Intent's extras; it stays null when the Intent carries
     * no extras, and it is reused to reload details after a successful size change.
     */
    String order_Num;
    /**
     * Last order returned by GetOrderDetails; changeSize and chiMaChange read it, so both need the
     * details request to have succeeded first.
     */
    OrderListBean orderListBean;
    /**
     * One entry per distinct SKU in the order, each holding a list of size-to-quantity maps;
     * setData rebuilds it, onActivityResult edits it, chiMaChange reads it.
     */
    List<XiaoFuOrderBean> been = new ArrayList<>();
    /**
     * Size options passed to the size-change screen; only GetProductSizeInfo's success callback
     * fills it.
     */
    List<String> sizeList = new ArrayList<>();
    /**
     * Spec models from the latest size-change result, one element per selected piece, so
     * duplicates are kept.
     */
    private List<String> xiaoSizeList = new ArrayList<>();

    XiaoFuOrderDetailsAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_myorderdetails);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Binds the top bar and adapter before starting the request, so the adapter exists by the time
     * setData calls it.
     */
    private void init() {
        setTitle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            order_Num = bundle.getString(AppConact.OrderNo);
        }
        setAdapter();
        GetOrderDetails(order_Num);//网络请求获取详情信息
    }

    private void setTitle() {
        mtv_top.setOnTopBarClickListener(new TopBarViewWithLayout.onTopBarClickListener() {
            @Override
            public void onClickLeftButton() {
                finish();
            }

            @Override
            public void onClickRightButton() {


            }
        });
    }

    /**
     * 初始化 适配器
     */
    private void setAdapter() {
        adapter = new XiaoFuOrderDetailsAdapter(this, been);
        mclose_list.setAdapter(adapter);
        adapter.setOnItemClick(new XiaoFuOrderDetailsAdapter.OnItemClic() {
            @Override
            public void changeSize(int position) {
                Bundle bundle = new Bundle();
                // The lists are cast to Serializable for the Bundle, which relies on the runtime
                // list types (ArrayList here) actually being serializable.
                bundle.putSerializable(AppConact.Size, (Serializable) sizeList);
                bundle.putSerializable(AppConact.ENEITY, been.get(position));
                // Reads orderListBean, so a tap before the details response arrives would hit a
                // null order.
                bundle.putString(AppConact.OrderNo, orderListBean.getOrderNo());

                bundle.putSerializable(AppConact.ItemS, (Serializable) orderListBean.getItems());
                bundle.putSerializable(AppConact.SizeList, (Serializable) been.get(position).getChiMaList());
                bundle.putString(AppConact.Studnetid, orderListBean.getStudentInfo().getStudentId());
                bundle.putString(AppConact.Sex, been.get(position).getSex());
                bundle.putString(AppConact.ProductId, orderListBean.getProjectId());

                // Request code 101 starts the size-change screen; onActivityResult does not check
                // this code and handles any result that carries data.
                startActivityForResult(OrderDetailsChangeSizeActivity.class, bundle, 101);
            }
        });
    }

    //获取订单规格信息
    private void GetProductSizeInfo(String ProductId, String sex) {
        // Requests the size options for a project and sex, and on success replaces the contents of
        // sizeList in place.
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        map.put("ProjectId", ProductId);
        map.put("Sex", sex);
        entity.setTag("Uniform/GetUniformSizeInfo?");
        entity.setMap(map);
        HttpUtils.<ChiMaChooseBean>get(entity).tag(this).execute(new DialogCallback<ChiMaChooseBean>(this, true) {
            @Override
            public void onSuccess(ChiMaChooseBean closeDetailsBean, Call call, Response response) {
                sizeList.clear();
                sizeList.addAll(closeDetailsBean.getSizeList());
            }

            @Override
            public void onFailure(TentativeJson json) {

            }
        });
    }

    /**
     * 网络请求，获取订单详情信息
     *
     * @param OrderNo
     */
    private void GetOrderDetails(String OrderNo) {
        // Fetches the order by number. The success callback stores the result in orderListBean
        // before calling setData, so later handlers see the same order that is on screen.
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        map.put("OrderNo", OrderNo);
        entity.setTag("Uniform/GetOrderDetails?");
        entity.setMap(map);
        HttpUtils.<OrderListBean>get(entity).tag(this).execute(new DialogCallback<OrderListBean>(this, false) {
            @Override
            public void onSuccess(OrderListBean morderListBeen, Call call, Response response) {
                orderListBean = morderListBeen;
                setData(morderListBeen);
                if (morderListBeen.getCustomMade() == null) {

                }
            }

            @Override
            public void onFailure(TentativeJson json) {
            }
        });
    }

    /**
     * Fills the header text, chooses which optional sections are visible, and rebuilds been by
     * merging line items that share a SkuId.
     */
    private void setData(OrderListBean morderListBeen) {
        mtv_school.setText("学校 " + morderListBeen.getStudentInfo().getSchoolName());
        mtv_student.setText("学生 " + morderListBeen.getStudentInfo().getStudentName());
        mtv_class.setText("班级 " + morderListBeen.getStudentInfo().getGradeName() + morderListBeen.getStudentInfo().getClassName());
        // Student sex "1" is shown as male; any other value, including null, is shown as female.
        mtv_sex.setText("1".equals(morderListBeen.getStudentInfo().getSex()) ? "性别 男" : "性别 女");
        mpeisong_address.setText("地址:" + morderListBeen.getAddress());
        if (morderListBeen.isCanModifySize()) {//判断是否可以修改尺码
            mchange_ok.setVisibility(View.VISIBLE);
        } else {
            mchange_ok.setVisibility(View.GONE);
        }
        // When custom measurements are present, the adapter is switched to its custom mode;
        // otherwise it receives the order's size-change permission instead.
        if (morderListBeen.getCustomMade() != null) {//订单列表有定制信息并且非空时显示体验详情信息
            mtehao_layout.setVisibility(View.VISIBLE);
            mtv_sg.setText("身高 " + morderListBeen.getCustomMade().getStature());
            mtv_yw.setText("腰围 " + morderListBeen.getCustomMade().getWaist());
            mtv_xw.setText("胸围 " + morderListBeen.getCustomMade().getBust());
            mtv_tw.setText("臀围 " + morderListBeen.getCustomMade().getHip());
            adapter.setIsTehao(true);
        } else {

            mtehao_layout.setVisibility(View.GONE);
            adapter.setIsCanChange(morderListBeen.isCanModifySize());
        }
        // cunZaiId and isCunZai carry the match result from the inner search to the
        // create-or-merge step below.
        int cunZaiId = 0;
        boolean isCunZai = false;
        been.clear();
        // Example: items (A, S, qty 2), (A, M, qty 1), (B, S, qty 1) give two beans. A gets
        // chiMaList [{S:2},{M:1}] and tao "3"; B gets [{S:1}] and tao "1".
        for (int i = 0; i < morderListBeen.getItems().size(); i++) {
            for (int j = 0; j < been.size(); j++) {
                if (been.size() > 0) {
                    if (been.get(j).getSkuId().equals(morderListBeen.getItems().get(i).getSkuId())) {//判断存在
                        cunZaiId = j;
                        isCunZai = true;
                        break;
                    } else {
                        isCunZai = false;
                    }
                }
            }
            // A new bean copies SKU-level fields from the first item with this SkuId; the quantity
            // string must parse as an int and the price as a double, or parsing throws.
            if (!isCunZai) {//如果不存在则创建
                Map<String, Integer> map = new HashMap<>();
                List<Map<String, Integer>> sizeList = new ArrayList<>();
                map.put(morderListBeen.getItems().get(i).getSizeModel(), Integer.parseInt(morderListBeen.getItems().get(i).getQuantity()));
                sizeList.add(map);
                XiaoFuOrderBean bean = new XiaoFuOrderBean();
                bean.setChiMaList(sizeList);
                bean.setSkuName(morderListBeen.getItems().get(i).getSkuName());
                bean.setPrice(Double.parseDouble(morderListBeen.getItems().get(i).getPrice()));
                bean.setSex(morderListBeen.getItems().get(i).getSex());
                bean.setSizeId(morderListBeen.getItems().get(i).getSizeId());
                bean.setSkuId(morderListBeen.getItems().get(i).getSkuId());
                bean.setTao(morderListBeen.getItems().get(i).getQuantity());
                bean.setHeadImg(morderListBeen.getItems().get(i).getHeadImg());
                been.add(bean);
                adapter.notifyDataSetChanged();
            } else {//如果存在
                // Merging appends a separate one-entry map rather than adding into an existing
                // key, so the same size can appear in two maps for one SKU.
                Map<String, Integer> amap = new HashMap<>();

                amap.put(morderListBeen.getItems().get(i).getSizeModel(), Integer.parseInt(morderListBeen.getItems().get(i).getQuantity()));
                been.get(cunZaiId).getChiMaList().add(amap);
                // tao is kept as a string, so the running total is parsed, summed and written back
                // as text.
                int lod = Integer.parseInt(been.get(cunZaiId).getTao());
                int newtao = Integer.parseInt(morderListBeen.getItems().get(i).getQuantity());
                been.get(cunZaiId).setTao("" + (lod + newtao));
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.change_ok)
        //确定尺码修改
    void change_ok() {
        chiMaChange();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The result list holds one SpectableDataBean per selected piece; its spec models are
            // tallied into counts below.
            List<SpectableDataBean> sizeList = (List<SpectableDataBean>) data.getSerializableExtra(AppConact.ENEITY);

            Log.e("sys", sizeList.size() + "");
            Map<String, Integer> amap = new HashMap<>();
            List<Map<String, Integer>> chiMaList = new ArrayList<>();
            xiaoSizeList.clear();
            // Example: spec models [S, S, M] give amap {S:2, M:1}. xiaoSizeList becomes [S, S, M].
            for (int i = 0; i < sizeList.size(); i++) {
                xiaoSizeList.add(sizeList.get(i).getSpecModel());
                if (amap.containsKey(sizeList.get(i).getSpecModel())) {
                    amap.put(sizeList.get(i).getSpecModel(), amap.get(sizeList.get(i).getSpecModel()) + 1);
                } else {
                    amap.put(sizeList.get(i).getSpecModel(), 1);
                }
            }


            // The whole tally goes into a single map, so the edited SKU's chiMaList ends up with
            // exactly one entry.
            chiMaList.add(amap);

            StringBuilder buffer = new StringBuilder();

            // Builds the display text such as "Sx2 Mx1 "; the order of sizes follows HashMap
            // iteration order, not the order in which they were selected.
            for (String key : amap.keySet()) {
                Integer count = amap.get(key);
                Log.e("sys", key + "x" + count);
                buffer.append(key + "x" + count + " ");
            }

            // The result must include the edited SKU id; the first bean with that SkuId is updated
            // and the search stops.
            String id = data.getStringExtra(AppConact.ID);
            for (int i = 0; i < been.size(); i++) {
                if (id.equals(been.get(i).getSkuId())) {
                    been.get(i).setSizeList(xiaoSizeList);
                    been.get(i).setChiMa(buffer.toString());
                    been.get(i).setChiMaList(chiMaList);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }

            Log.e("sys", id);
        }
    }

    /**
     * 修改尺码信息
     */
    private void chiMaChange() {
        // Converts been into a request body with one UnifiedOrderEntity per (SKU, size) pair,
        // carrying that pair's count as its quantity.
        XiaDanEntity xiadan = new XiaDanEntity();
        List<UnifiedOrderEntity> unifiedOrder = new ArrayList<UnifiedOrderEntity>();


        for (int i = 0; i < been.size(); i++) {
            for (int j = 0; j < been.get(i).getChiMaList().size(); j++) {
                for (String key : been.get(i).getChiMaList().get(j).keySet()) {
                    Integer count = been.get(i).getChiMaList().get(j).get(key);
                    // The loop runs count times. The first pass adds the entity with the full
                    // count; later passes find it as the last list element and add nothing. For
                    // example, {S:2} yields one entity with quantity "2".
                    for (Integer index = 0; index < count; index++) {
                        boolean isCunzai = false;

                        // Only the comparison with the last element of unifiedOrder decides
                        // isCunzai, because each iteration overwrites the flag.
                        for (int k = 0; k < unifiedOrder.size(); k++) {
                            if (unifiedOrder.get(k).getSkuId().equals(been.get(i).getSkuId()) && unifiedOrder.get(k).getSizeModel().equals(key)) {
                                isCunzai = true;
                            } else {
                                isCunzai = false;
                            }
                        }
                        if (!isCunzai) {
                            UnifiedOrderEntity uniOrder = new UnifiedOrderEntity();
                            uniOrder.setSkuId(been.get(i).getSkuId());
                            uniOrder.setSizeId(been.get(i).getSizeId());
                            uniOrder.setSizeModel(key);
                            // Sex is taken from the student record, not from the item bean.
                            uniOrder.setSex(orderListBean.getStudentInfo().getSex());
                            uniOrder.setQuantity(count + "");
                            unifiedOrder.add(uniOrder);
                        }
                    }
                }
            }
        }
        xiadan.setItems(unifiedOrder);
        xiadan.setOrderNo(orderListBean.getOrderNo());
        //有尺码数据时提交修改
        if (xiadan.getItems().size() > 0) {
            // With no items (for example, before details have loaded), nothing is submitted.
            UnifiedOrder(xiadan);
        }
    }


    /**
     * description：提交尺码修改
     */
    private void UnifiedOrder(XiaDanEntity orderEnttiy) {
        // The order number and item list are serialized with Gson and sent as the JSON body of a
        // POST.
        String object = new Gson().toJson(orderEnttiy);
        HttpEntity entity = new HttpEntity();
        entity.setTag("Uniform/ModifyOrderSize?");
        entity.setJsonObject(object);
        HttpUtils.<Boolean>postJson(entity).tag(this).execute(new DialogCallback<Boolean>(this, true) {

            @Override
            public void onSuccess(Boolean change, Call call, Response response) {
                showToast("尺码修改成功");
                // Posts the refresh key on the default EventBus so subscribers, such as an order
                // list, can reload the order.
                EventBus.getDefault().post(AppConact.MyOrderRefush);
                GetOrderDetails(order_Num);
                finish();
            }

            @Override
            public void onFailure(TentativeJson json) {
            }
        });
    }


}
