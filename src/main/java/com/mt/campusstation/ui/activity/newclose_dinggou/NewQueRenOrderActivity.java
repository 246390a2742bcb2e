/*
 * Shows an order confirmation screen for a student's uniform items, then submits the order and
 * starts payment. On start it reads the student, size and item data from the intent extras, joins
 * the selected SKU ids and fetches item details. It seeds each item's size list and size-count map
 * from the chosen size and recommended count. Adapter callbacks change quantities within each
 * item's min and max, open a detail page, or open a size-change screen whose result replaces an
 * item's sizes; each quantity change recomputes the displayed total. The order button builds and
 * posts an order whose shape depends on type, then fetches payment methods and shows a chooser
 * popup; EventBus registration in onCreate is paired with unregistration in onDestroy.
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
import com.mt.campusstation.View.ChoosePayTypePopuWindow;
import com.mt.campusstation.View.NestListView;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.SpectableDataBean;
import com.mt.campusstation.bean.dinggou.ChiMaChooseBean;
import com.mt.campusstation.bean.dinggou.CloseDetailsBean;
import com.mt.campusstation.bean.dinggou.StudnetInfoBean;
import com.mt.campusstation.bean.dinggou.UnifiedOrderEntity;
import com.mt.campusstation.bean.dinggou.XiaDanEntity;
import com.mt.campusstation.bean.dinggou.XiaoFuOrderBean;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.ui.activity.newclose_dinggou.adapter.XiaoFuOrderAdapter;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewQueRenOrderActivity extends BaseActivity {

    @BindView(R.id.tehao_layout)
    LinearLayout mtehao_layout;
    @BindView(R.id.tv_student)
    TextView mtv_student;
    @BindView(R.id.tv_class)
    TextView mtv_class;
    @BindView(R.id.tv_sex)
    TextView mtv_sex;
    @BindView(R.id.tv_sg)
    TextView mtv_sg;
    @BindView(R.id.tv_xw)
    TextView mtv_xw;
    @BindView(R.id.tv_yw)
    TextView mtv_yw;
    @BindView(R.id.tv_tw)
    TextView mtv_tw;
    @BindView(R.id.tips)
    TextView mtips;
    @BindView(R.id.cover_price)
    TextView mcover_price;
    @BindView(R.id.tv_school)
    TextView mtv_school;
    @BindView(R.id.tv_top)
    TopBarViewWithLayout mtv_top;
    @BindView(R.id.lltop1)
    LinearLayout mlltop1;
    @BindView(R.id.close_list)
    NestListView mclose_list;
    @BindView(R.id.peisong_address)
    TextView mpeisong_address;
    private StudnetInfoBean studnetInfoBean;
    /**
     * Stays -1 until read from the extras; 0 selects the standard path (measurements hidden,
     * per-size order items), and any other value selects the teHao path with body measurements.
     */
    private int type=-1;
    private String ProjectId="";
    /**
     * Size read from the extras; it becomes each fetched item's initial size and is the size added
     * on every increment.
     */
    private String chima="";
    private String Sex="";
    private String Studentid = "";
    /**
     * Replaced by the serialized list from the extras; only its SKU ids are used, to build the id
     * list sent to GetSkuInfo.
     */
    private List<CloseDetailsBean> quoteBean = new ArrayList<>();
    /**
     * Backs the adapter, so it is cleared and refilled in place rather than reassigned; otherwise
     * the adapter would keep showing the old list.
     */
    private List<XiaoFuOrderBean> xiaofuOrder=new ArrayList<>();
    private List<XiaoFuOrderBean> payTyppBean=new ArrayList<>();
    private ChiMaChooseBean ChimaBean = new ChiMaChooseBean();
    /**
     * Rebuilt on every size-change result and handed to the matching item as its new size list.
     */
    private List<String> xiaoSizeList = new ArrayList<>();
    /**
     * Filled once during init; the ids are separated by commas only between entries.
     */
    private StringBuilder Skids = new StringBuilder();
    XiaoFuOrderAdapter adapter;
    /**
     * Kept as a field because setData and teHao read the measurement extras from it after init
     * returns.
     */
    Bundle bundle;
    private String Tips="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscription_payment_new);
        ButterKnife.bind(this);
        // Registration is needed for userEventBus to receive the payment "finish" event; onDestroy
        // removes it.
        EventBus.getDefault().register(this);
        init();
    }


    private void init(){
        setTitle();
        bundle=getIntent().getExtras();
        // Without extras every field keeps its default and studnetInfoBean stays null, but the
        // adapter is still created over the empty list.
        if (bundle!=null){
           studnetInfoBean= (StudnetInfoBean) bundle.getSerializable(AppConact.ENEITY);
           ChimaBean= (ChiMaChooseBean) bundle.getSerializable(AppConact.SizeList);
           type=bundle.getInt(AppConact.TYPE);
           chima=bundle.getString(AppConact.CHI);
           Sex=bundle.getString(AppConact.SEX);
           Tips=bundle.getString(AppConact.Tips);
           Studentid=bundle.getString(AppConact.Studnetid);
           ProjectId=bundle.getString(AppConact.ID);
            quoteBean = (List<CloseDetailsBean>) bundle.getSerializable(AppConact.SKUENEITY);
            // For SKU ids a, b and c the loop appends "a," then "b," then "c", giving "a,b,c".
            if (quoteBean.size() > 0) {
                for (int i = 0; i < quoteBean.size(); i++) {
                    if (i == quoteBean.size() - 1) {
                        Skids.append(quoteBean.get(i).getSkuId());
                    } else {
                        Skids.append(quoteBean.get(i).getSkuId() + ",");
                    }
                }
                // The request is asynchronous; the list and price appear only when its success
                // callback runs.
                GetSkuInfo(bundle.getString(AppConact.ID), Skids.toString());
            }
           setData();
        }
        // The adapter shares the xiaofuOrder reference, which is why GetSkuInfo refills that list
        // in place before notifying.
        adapter=new XiaoFuOrderAdapter(this,xiaofuOrder,type);
        adapter.setOnItemClick(new XiaoFuOrderAdapter.OnItemClic() {
            @Override
            public void onadd(int position) {
                int count= xiaofuOrder.get(position).getRecommendCount();
                // Max count is a string parsed on each tap. With a count of 2 and a max of "3",
                // the count becomes 3, chima is appended to the size list and counted in the size
                // maps; at 3 a toast is shown instead.
                if (count<Integer.parseInt(xiaofuOrder.get(position).getMaxCount())){
                    xiaofuOrder.get(position).setRecommendCount(count+1);
                    xiaofuOrder.get(position).getSizeList().add(chima);
                    addListSize(position,chima);
                    adapter.notifyDataSetChanged();
                }else {
                    showToast("已经是最大购买数");
                }
                // The total is recomputed on every tap, whether or not the count changed.
                setPrice(xiaofuOrder);
            }

            @Override
            public void onImageClick(int position) {
                // Passes the sex, project id and student id to the detail page; this reads
                // studnetInfoBean, so it needs the student extra.
                Bundle bundle=new Bundle();
                bundle.putSerializable(AppConact.Sex,Sex);
                bundle.putSerializable(AppConact.ProductId,ProjectId);
                bundle.putString(AppConact.Studnetid,studnetInfoBean.getStudentId());
                startBundleActivity(CloseDetailsWebview.class,bundle);
            }

            @Override
            public void onjian(int position) {
                int count= xiaofuOrder.get(position).getRecommendCount();
                // The count only drops while it is above the parsed min count; removeListSize then
                // takes one size unit away so the size data keeps matching the count.
                if (count>Integer.parseInt(xiaofuOrder.get(position).getMinCount())){
                    xiaofuOrder.get(position).setRecommendCount(count-1);
                    removeListSize(position);
                    adapter.notifyDataSetChanged();
                }else {
                    showToast("已经是最小购买数");
                }
                setPrice(xiaofuOrder);
            }

            @Override
            public void changeSize(int position) {
                Bundle bundle=new Bundle();
                bundle.putSerializable(AppConact.Size, (Serializable) xiaofuOrder.get(position).getSizeList());
                bundle.putSerializable(AppConact.ENEITY, (Serializable) xiaofuOrder.get(position));
                bundle.putSerializable(AppConact.SizeList, ChimaBean);
                bundle.putSerializable(AppConact.ShowSizeList, (Serializable) xiaofuOrder.get(position).getChiMaList());
                startActivityForResult(ChangeSizeNewActivity.class,bundle,101);
            }
        });
        mclose_list.setAdapter(adapter);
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
     * Set by PayMethods from the order response and read by userEventBus; both fields stay null
     * until an order has been created.
     */
    String price;
    String orderNum;
    /**
     * Runs on the main thread because it starts an activity; any String posted on the bus arrives
     * here, and only "finish" acts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(String payfinish) {
        if ("finish".equals(payfinish)) {
            Bundle bundle = new Bundle();
            bundle.putString(AppConact.String, price);
            bundle.putString(AppConact.OrderNo, orderNum);
            bundle.putString(AppConact.ClassName,studnetInfoBean.getGradeName()+studnetInfoBean.getClassName());
            startBundleActivity(FinishPayActivity.class, bundle);
            finish();
        }
    }
    /**
     * Adds one unit of the given size to every map in the item's list. For example {M=2} with size
     * M becomes {M=3}, and with size L it becomes {M=2, L=1}.
     */
    private void addListSize(int position,String chima) {
        for (int i = 0; i < xiaofuOrder.get(position).getChiMaList().size(); i++) {
            if (xiaofuOrder.get(position).getChiMaList().get(i).containsKey(chima)) {
                xiaofuOrder.get(position).getChiMaList().get(i).put(chima, xiaofuOrder.get(position).getChiMaList().get(i).get(chima) + 1);
            } else {
                xiaofuOrder.get(position).getChiMaList().get(i).put(chima, 1);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Takes one unit away from the final entry, in HashMap iteration order, of the item's last
     * count map. It removes one matching string from the size list, then decrements the count or
     * drops the key when the count is 1; for example {M=1} becomes {}. The last map must not be
     * empty, because the first iterator next() call throws on an empty map.
     */
    private void removeListSize(int position) {
        Map<String, Integer> currentMap = new HashMap<>();
        currentMap = xiaofuOrder.get(position).getChiMaList().get(xiaofuOrder.get(position).getChiMaList().size() - 1);
        Map.Entry<String, Integer> mapEntry = currentMap.entrySet().iterator().next();
        Iterator<Map.Entry<String, Integer>> it = currentMap.entrySet().iterator();
        while (it.hasNext()) {
            mapEntry = it.next();
        }
        Log.e("sys", mapEntry.getValue() + "map最后一个值" + mapEntry.getKey());
        xiaofuOrder.get(position).getSizeList().remove(mapEntry.getKey());
        if (mapEntry.getValue() > 1) {
            xiaofuOrder.get(position).getChiMaList().get(xiaofuOrder.get(position).getChiMaList().size() - 1).put(mapEntry.getKey(), mapEntry.getValue() - 1);
        } else {
            xiaofuOrder.get(position).getChiMaList().get(xiaofuOrder.get(position).getChiMaList().size() - 1).remove(mapEntry.getKey());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * When type is 0 the measurement block is hidden; otherwise it shows the four measurements
     * read from the extras.
     */
    private void setData(){
        if (type==0){
            mtehao_layout.setVisibility(View.GONE);
        }else {
            mtehao_layout.setVisibility(View.VISIBLE);
            mtv_sg.setText("身高 "+bundle.getString(AppConact.SG));
            mtv_yw.setText("腰围 "+ bundle.getString(AppConact.YW));
            mtv_xw.setText("胸围 "+ bundle.getString(AppConact.XW));
            mtv_tw.setText("臀围 "+ bundle.getString(AppConact.TW));
        }
        if (studnetInfoBean!=null){
            mtv_school.setText("学校 "+studnetInfoBean.getSchoolName());
            mtv_student.setText("学生 "+studnetInfoBean.getStudentName());
            mtv_class.setText("班级 "+studnetInfoBean.getGradeName()+studnetInfoBean.getClassName());
            // Sex "1" selects the first label; any other value, including null, selects the
            // second.
            mtv_sex.setText("1".equals(Sex)?"性别 男":"性别 女");
            mpeisong_address.setText("地址: 统一配送到"+studnetInfoBean.getSchoolName());
            mtips.setText(Tips);
        }
    }

    @OnClick(R.id.immediately_order)
    void immediately_order(){
        if (type==0){
            biaoZhunXiaDan();
        }else {
            teHao();
        }
    }

    /**
     * Builds one order item for each item with a count above zero. The sex label set in GetSkuInfo
     * is mapped back to "1" or "2", the size model is a fixed string, and the four measurements
     * come from the extras. The order is posted even if no item qualifies.
     */
    private void teHao() {
        XiaDanEntity xiadan = new XiaDanEntity();
        List<UnifiedOrderEntity> unifiedOrder = new ArrayList<>();
        for (int i = 0; i < xiaofuOrder.size(); i++) {
            if (xiaofuOrder.get(i).getRecommendCount() > 0) {
                UnifiedOrderEntity unifiedOrderEntity = new UnifiedOrderEntity();
                unifiedOrderEntity.setSex("男".equals(xiaofuOrder.get(i).getSex()) ? "1" : "2");
                unifiedOrderEntity.setSizeId(xiaofuOrder.get(i).getSizeId());
                unifiedOrderEntity.setSkuId(xiaofuOrder.get(i).getSkuId());
                unifiedOrderEntity.setSizeModel("特号");
                unifiedOrderEntity.setStature(bundle.getString(AppConact.SG));
                unifiedOrderEntity.setBust(bundle.getString(AppConact.XW));
                unifiedOrderEntity.setWaist(bundle.getString(AppConact.YW));
                unifiedOrderEntity.setHip(bundle.getString(AppConact.TW));
                unifiedOrderEntity.setQuantity(xiaofuOrder.get(i).getRecommendCount() + "");
                unifiedOrder.add(unifiedOrderEntity);
            }
        }
        xiadan.setItems(unifiedOrder);
        xiadan.setProjectId(ProjectId);
        xiadan.setStudentId(studnetInfoBean.getStudentId());
        xiadan.setClientType("2");
        UnifiedOrder(xiadan);
    }

    /**
     * Builds order items per SKU and size from each counted item's size maps. For each unit of a
     * size's count, it checks only the last order item for the same SKU and size, because isCunzai
     * is overwritten on every pass. A new item takes the full count as its quantity. For example,
     * SKU s1 with {M=2} and an empty list: the first unit adds (s1, M, 2), and the second finds
     * that last entry and adds nothing.
     */
    private void biaoZhunXiaDan() {
        XiaDanEntity xiadan = new XiaDanEntity();
        List<UnifiedOrderEntity> unifiedOrder = new ArrayList<>();
        for (int i = 0; i < xiaofuOrder.size(); i++) {
            if (xiaofuOrder.get(i).getRecommendCount() > 0) {
                for (int j = 0; j < xiaofuOrder.get(i).getChiMaList().size(); j++) {//遍历所有小辅的数组
                        for (String in :xiaofuOrder.get(i).getChiMaList().get(j).keySet()){//遍历一个小辅,数组里面有很多map
                            Integer str=xiaofuOrder.get(i).getChiMaList().get(j).get(in);
                        for(Integer integer=0;integer<str;integer++){//遍历map里面的数量
                            boolean isCunzai=false;
                            for (int k=0;k<unifiedOrder.size();k++){
                                if (unifiedOrder.get(k).getSkuId().equals(xiaofuOrder.get(i).getSkuId())&&unifiedOrder.get(k).getSizeModel().equals(in)){
                                    isCunzai=true;
                                }else {
                                    isCunzai=false;
                                }
                            }
                            if (!isCunzai) {
                                UnifiedOrderEntity uniOrder = new UnifiedOrderEntity();
                                uniOrder.setSkuId(xiaofuOrder.get(i).getSkuId());
                                uniOrder.setSizeId(xiaofuOrder.get(i).getSizeId());
                                uniOrder.setSizeModel(in);
                                uniOrder.setSex(Sex);
                                uniOrder.setQuantity(str + "");
                                unifiedOrder.add(uniOrder);
                            }
                        }
                    }
                }
            }
        }
        xiadan.setItems(unifiedOrder);
        xiadan.setProjectId(ProjectId);
        xiadan.setStudentId(studnetInfoBean.getStudentId());
        xiadan.setClientType("2");
        // Posts only when at least one order item was built.
        if (xiadan.getItems().size() > 0) {
            UnifiedOrder(xiadan);
        }
    }
    /**
     * Requests the item details for the project and the comma-joined SKU ids. On success, an item
     * with recommend count 2 and size "M" gets the size list [M, M] and the count maps [{M=2}]. A
     * count of 0 leaves both its size list and its single map empty.
     */
    private void GetSkuInfo(String ProductId, String SkuId) {
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        map.put("ProjectId", ProductId);
        map.put("SkuIds", SkuId);
        entity.setTag("Uniform/GetSkuInfos?");
        entity.setMap(map);
        HttpUtils.get(entity).tag(this)
                .execute(new DialogCallback<List<XiaoFuOrderBean>>(this,true) {
                    @Override
                    public void onSuccess(List<XiaoFuOrderBean> xiaofuorder, Call call, Response response) {
                        for (int i = 0; i < xiaofuorder.size(); i++) {
                            // The sex label is stored on each item because teHao later maps it
                            // back to a code.
                            xiaofuorder.get(i).setSex( "1".equals(Sex)?"男":"女");
                            xiaofuorder.get(i).setChiMa(chima);
                            List<String>   size=new ArrayList<>();
                            List<Map<String,Integer>>   listMap=new ArrayList<>();
                            Map<String,Integer> map=new HashMap<>();
                            for(int i1=0;i1<xiaofuorder.get(i).getRecommendCount();i1++){
                                size.add(xiaofuorder.get(i).getChiMa());
                                if (map.containsKey(xiaofuorder.get(i).getChiMa())){
                                    map.put(xiaofuorder.get(i).getChiMa(),map.get(xiaofuorder.get(i).getChiMa())+1);
                                }else {
                                    map.put(xiaofuorder.get(i).getChiMa(),1);
                                }
                            }
                            listMap.add(map);
                            xiaofuorder.get(i).setSizeList(size);
                            xiaofuorder.get(i).setChiMaList(listMap);
                        }
                        // Refills the shared list and then redraws, so the adapter created in init
                        // sees the new items.
                        xiaofuOrder.clear();
                        xiaofuOrder.addAll(xiaofuorder);
                        adapter.notifyDataSetChanged();
                        setPrice(xiaofuorder);
                    }

                    // On failure nothing changes; the list stays empty and the price text is not
                    // set.
                    @Override
                    public void onFailure(TentativeJson json) {
                    }
                });
    }
    /**
     * Sums count times unit price over all items. For example, 2 × 59.5 plus 1 × 30 shows ￥149.00.
     * A null or empty list leaves the current text unchanged.
     */
    private void setPrice(List<XiaoFuOrderBean> xiaofuorder){
        if (xiaofuorder != null && xiaofuorder.size() > 0) {
            double price = 0;
            for (int i = 0; i < xiaofuorder.size(); i++) {
                double price1 = xiaofuorder.get(i).getPrice();
                price += xiaofuorder.get(i).getRecommendCount() * price1;
            }

            // The pattern always gives at least one integer digit and exactly two decimals; for
            // example 0.5 becomes "0.50".
            DecimalFormat df = new DecimalFormat("######0.00");
            mcover_price.setText("￥" + df.format(price));
        }
    }

    /**
     * Serializes the order with Gson and posts it as JSON. The response is read as the same entity
     * type, and only its order number and total fee are passed on to PayMethods.
     */
    private void UnifiedOrder(XiaDanEntity orderEnttiy) {
        String object = new Gson().toJson(orderEnttiy);
        HttpEntity entity = new HttpEntity();
        entity.setTag("Uniform/UnifiedOrder?");
        entity.setJsonObject(object);
        HttpUtils.postJson(entity)
                .tag(this)
                .execute(new DialogCallback<XiaDanEntity>(this,true) {
                    @Override
                    public void onSuccess(XiaDanEntity closeDetailsBean, Call call, Response response) {
                        PayMethods(closeDetailsBean.getOrderNo(),closeDetailsBean.getTotalFee());
                    }

                    @Override
                    public void onFailure(TentativeJson json) {
                    }
                });
    }

    private void PayMethods(String OrderNo,String price) {
        // Stored before the request so that userEventBus has the amount and order number when the
        // "finish" event arrives.
        this.price=price;
        this.orderNum=OrderNo;
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        entity.setTag("Order/PayMethods?");
        entity.setMap(map);
        // Sends an empty parameter map. On success the method list is copied into payTyppBean and
        // a chooser popup is anchored on mlltop1.
        HttpUtils.get(entity).tag(this)
                .execute(new DialogCallback<List<XiaoFuOrderBean>>(this,true) {
                    @Override
                    public void onSuccess(List<XiaoFuOrderBean> paytypeList, Call call, Response response) {
                        payTyppBean.clear();
                        payTyppBean.addAll(paytypeList);
                        ChoosePayTypePopuWindow payTypePopuWindow=new ChoosePayTypePopuWindow(NewQueRenOrderActivity.this,2);
                        payTypePopuWindow.setPayType(payTyppBean,OrderNo);
                        payTypePopuWindow.show(mlltop1);
                        payTypePopuWindow.setOnPayListen(new ChoosePayTypePopuWindow.OnPayListen() {
                            @Override
                            public void YuEPay() {
                                Bundle bundle = new Bundle();
                                bundle.putString(AppConact.String, price);
                                bundle.putString(AppConact.OrderNo, OrderNo);
                                bundle.putString(AppConact.ClassName, studnetInfoBean.getGradeName() + studnetInfoBean.getClassName());
                                startBundleActivity(FinishPayActivity.class, bundle);
                                finish();
                            }

                            @Override
                            public void ALiPay() {
                                Log.e("sys","支付宝支付成功");
                            }
                        });
                    }

                    @Override
                    public void onFailure(TentativeJson json) {
                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data!=null){
            List<SpectableDataBean> sizeList = (List<SpectableDataBean>) data.getSerializableExtra(AppConact.ENEITY);
            Log.e("sys", sizeList.size() + "");
            Map<String, Integer> amap = new HashMap<>();
            List<Map<String, Integer>> chiMaList = new ArrayList<>();
            xiaoSizeList = new ArrayList<>();
            for (int i = 0; i < sizeList.size(); i++) {
                xiaoSizeList.add(sizeList.get(i).getSpecModel());
                if (amap.containsKey(sizeList.get(i).getSpecModel())) {
                    amap.put(sizeList.get(i).getSpecModel(), amap.get(sizeList.get(i).getSpecModel()) + 1);
                } else {
                    amap.put(sizeList.get(i).getSpecModel(), 1);
                }
            }
            chiMaList.add(amap);
            StringBuffer buffer = new StringBuffer();
            for (String in : amap.keySet()) {
                Integer str = amap.get(in);
                Log.e("sys", in + "x" + str);
                buffer.append(in + "x" + str + " ");
            }

            String id = data.getStringExtra(AppConact.ID);
            for (int i = 0; i < xiaofuOrder.size(); i++) {
                if (id.equals(xiaofuOrder.get(i).getSkuId())) {
                    xiaofuOrder.get(i).setSizeList(xiaoSizeList);
                    xiaofuOrder.get(i).setChiMa(buffer.toString());
                    xiaofuOrder.get(i).setChiMaList(chiMaList);
                    // Only the first matching item is updated, because the loop breaks after it;
                    // the adapter is also told to show the count view.
                    adapter.setCountvisible(true);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
            Log.e("sys", id);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
