/*
 * Shows the details of one clothing order and lets the user submit size changes for it. init reads
 * the order ID from the launching intent, binds views and calls getClothesOrderData, whose success
 * callback fills the student, size, price and invoice views and builds the per-box list that
 * Myadapter1 renders. The callback also fills the static AppConfig.BoxIdexList with one
 * BuyDataBean per box, holding one BoxItem per purchased set. ChangeSize is opened per box from
 * the adapter, and changeOrder later flattens every BoxItem in that shared list into the
 * modification request. onDestroy empties the shared list so the next screen starts clean.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.AppConfig;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.BaseModel;
import com.mt.campusstation.bean.BoxDataBean;
import com.mt.campusstation.bean.BoxItem;
import com.mt.campusstation.bean.BuyDataBean;
import com.mt.campusstation.bean.ChangeOrderBean;
import com.mt.campusstation.bean.OrderClothsID;
import com.mt.campusstation.bean.OrderSchoolBean;
import com.mt.campusstation.bean.SingleDataBean;
import com.mt.campusstation.bean.SuiteDataBean;
import com.mt.campusstation.http.HttpCallBackUi;
import com.mt.campusstation.http.HttpRequestTool;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.view.NestListView;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewSelectOrder extends BaseActivity implements View.OnClickListener,TopBarViewWithLayout.onTopBarClickListener{
    /**
     * Boxes of the first order in the server response; replaced wholesale in the load callback and
     * read by the adapter by position, so adapter positions match BoxIdexList indexes.
     */
    private List<BoxDataBean>mList;
    private List<List<Map<String, String>>>minList;
    private TopBarViewWithLayout tv_top;
    int type;
    private NestListView mListview;
    private String ClothesOrderID=null;
    private TextView change_ok;
    /**
     * OrderStatus of the loaded order; "0" keeps the bottom bar visible.
     */
    private String State="0";
    /**
     * CanEdit flag from the server; "1" shows the change controls both on the page and in each
     * list row.
     */
    private String CanEdit="";
    private TextView cover,cover_price;
    /**
     * Order ID sent as orderid when submitting changes; set from the same ClothesOrderID field as
     * ClothesOrderID.
     */
    private String OrderNumber="";
    /**
     * True only when none of height, waist, chest or hips came back as "0"; the adapter uses it
     * before CanEdit overrides the row button.
     */
    private boolean isDingZhi=false;
    private LinearLayout linear_bottom;
    private TextView tv_qian;
    private CheckBox check;
    private LinearLayout linear_fp;
    private LinearLayout root1;
    private LinearLayout root2;
    private EditText ed_title;
    private TextView tv_class,tv_tw,tv_time,tv_yw,tv_xw,tv_sg,tv_sex,tv_cm,tv_student,tv_school;
    private String clothesOrderID="";
    private String studentid="";
    private String sex;
    private String sg;
    private String yw;
    private String tw;
    private String xw;
    private List<SingleDataBean> mList1;
    private OrderSchoolBean OB;
    private LinearLayout ll_clothing;
    private SuiteDataBean suiteDataBean;
    /**
     * The content view must be set before init, because init looks up every view by ID.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_selectorder);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        init();
    }
    /**
     * Requires the intent to carry extras with a non-empty clothesOrderID; otherwise a toast is
     * shown and the activity finishes before any view is bound or any request is made.
     */
    protected void init(){
        if (TextUtils.isEmpty(getIntent().getExtras().getString("clothesOrderID"))){
            Toast.makeText(NewSelectOrder.this,"该订单未找到",Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // studentid is read without a check and goes into the query string as given.
        studentid=getIntent().getStringExtra("studentid");
        clothesOrderID=getIntent().getExtras().getString("clothesOrderID");
        mList=new ArrayList<>();
        minList=new ArrayList<>();
        tv_top = (TopBarViewWithLayout) findViewById(R.id.tv_top);
        tv_top.setrightLayoutShow(false);
        tv_top.setOnTopBarClickListener(this);
        tv_top.setTvTitle("订单详情");
        mListview = (NestListView) findViewById(R.id.lv_11);
        cover= (TextView) findViewById(R.id.cover);
        cover_price= (TextView) findViewById(R.id.cover_price);
        root1 = (LinearLayout) findViewById(R.id.root1);
        root2 = (LinearLayout) findViewById(R.id.root2);
        ll_clothing= (LinearLayout) findViewById(R.id.ll_clothing);
        linear_bottom= (LinearLayout) findViewById(R.id.linear_bottom);
        root1 = (LinearLayout) findViewById(R.id.root1);
        tv_qian= (TextView) findViewById(R.id.tv_qian);
        check= (CheckBox) findViewById(R.id.check);
        linear_fp= (LinearLayout) findViewById(R.id.linear_fp);
        ed_title= (EditText) findViewById(R.id.ed_title);
        root2 = (LinearLayout) findViewById(R.id.root2);
        tv_class= (TextView) findViewById(R.id.tv_class);
        tv_tw= (TextView) findViewById(R.id.tv_tw);
        tv_time= (TextView) findViewById(R.id.tv_time);
        tv_yw= (TextView) findViewById(R.id.tv_yw);
        tv_xw= (TextView) findViewById(R.id.tv_xw);
        tv_sg= (TextView) findViewById(R.id.tv_sg);
        tv_sex= (TextView) findViewById(R.id.tv_sex);
        tv_cm= (TextView) findViewById(R.id.tv_cm);
        tv_student= (TextView) findViewById(R.id.tv_student);
        tv_school= (TextView) findViewById(R.id.tv_school);
        change_ok= (TextView) findViewById(R.id.change_ok);
        // Only change_ok gets this activity as its click listener, so onClick handles just that
        // ID.
        change_ok.setOnClickListener(this);
        // The request is started last so that every field the callback writes to is already bound.
        getClothesOrderData();
    }
    private void getClothesOrderData(){
        // The request tool is generic over the parsed response, and the TypeToken below is an
        // anonymous subclass so Gson can keep the full generic type BaseModel<OrderSchoolBean> at
        // runtime.
        HttpRequestTool<BaseModel<OrderSchoolBean>> http = new HttpRequestTool();
        TypeToken<BaseModel<OrderSchoolBean>> token = new TypeToken<BaseModel<OrderSchoolBean>>() {
        };
        http.setHttpCallBackUi(new HttpCallBackUi<BaseModel<OrderSchoolBean>>() {
            @Override
            public void success(BaseModel<OrderSchoolBean> data) {
                // A null response is silently ignored. An empty ClothesOrder list also stops
                // processing after OB is stored, leaving the views unfilled.
                if (data!=null){
                    OB=data.getData();
                    if (data.getData().getClothesOrder()==null||data.getData().getClothesOrder().size()==0)
                        return;
                    // Only the first order in the list is used; every later field comes from index
                    // 0.
                    suiteDataBean=data.getData().getClothesOrder().get(0).getSuiteInfo();
                    ClothesOrderID=data.getData().getClothesOrder().get(0).getClothesOrderID();
                    mList=data.getData().getClothesOrder().get(0).getBoxData();
                    tv_school.setText("学校  "+data.getData().getClothesOrder().get(0).getStudentInfo().getSchoolName());
                    tv_class.setText("班级  "+data.getData().getClothesOrder().get(0).getStudentInfo().getClassName());
                    tv_student.setText("学生  "+ data.getData().getClothesOrder().get(0).getStudentInfo().getStudentName());
                    String cm=data.getData().getClothesOrder().get(0).getSpecExplain();
                    data.getData().getClothesOrder().get(0).getSpecModel();
                    tv_qian.setText("¥"+data.getData().getClothesOrder().get(0).getOrderTotal());
                    OrderNumber=data.getData().getClothesOrder().get(0).getClothesOrderID();
                    // All measurements given means a made-to-measure order
                    if ("0".equals(data.getData().getClothesOrder().get(0).getHight())
                            ||"0".equals(data.getData().getClothesOrder().get(0).getWaist())
                            ||"0".equals(data.getData().getClothesOrder().get(0).getChest())
                            ||"0".equals(data.getData().getClothesOrder().get(0).getHips())
                            ){
                        isDingZhi=false;
                        change_ok.setVisibility(View.VISIBLE);
                    }else{
                        isDingZhi=true;
                        change_ok.setVisibility(View.GONE);
                    }
                    // CanEdit is applied after the measurement check, so it decides the final
                    // visibility of change_ok.
                    CanEdit=data.getData().getClothesOrder().get(0).getCanEdit();
                    if (CanEdit.equals("1")){
                        change_ok.setVisibility(View.VISIBLE);
                    }else{
                        change_ok.setVisibility(View.GONE);
                    }
                    tv_time.setText(data.getData().getClothesOrder().get(0).getOrderDateTime());
                    String f_num=data.getData().getClothesOrder().get(0).getNeedInvoice();
                    int index=0;
                    // Each PurchaseQty must be a decimal integer string, since Integer.parseInt
                    // throws on anything else; the same parse is repeated per box below.
                    for (int b=0;b<mList.size();b++){
                        index=index+Integer.parseInt(mList.get(b).getPurchaseQty());
                    }
                    // Cleared first so that the index of each BuyDataBean added below equals the
                    // box position in mList.
                    AppConfig.BoxIdexList.clear();
                    // One BoxItem per purchased set of each box
                    for(int i=0;i<mList.size();i++){
                        // Example: boxes with PurchaseQty "2" and "1" yield two BuyDataBean
                        // entries holding 2 and 1 BoxItem copies, so changeOrder later sends three
                        // items. A quantity of "0" leaves an empty entry, and the row's change
                        // button then does nothing.
                        int num=Integer.parseInt(mList.get(i).getPurchaseQty());
                        BuyDataBean BoxIdex;
                        BoxIdex=new BuyDataBean();
                        BoxIdex.setBoxID(mList.get(i).getClothesBoxID());
                        AppConfig.BoxIdexList.add(BoxIdex);
                        for(int y=0;y<num;y++){
                            if (AppConfig.BoxIdexList.get(i).getBoxID().equals(mList.get(i).getClothesBoxID())){
                                BoxItem boxItem=new BoxItem();
                                boxItem.setBoxID(mList.get(i).getClothesBoxID());
                                boxItem.setSpecExplain(mList.get(i).getSpecExplain());
                                boxItem.setSpecModel(mList.get(i).getSpecModel());
                                boxItem.setBoxName(mList.get(i).getBoxName());
                                AppConfig.BoxIdexList.get(i).getBoxList().add(boxItem);
                            }
                        }
                    }
                    // NeedInvoice "0" unchecks the box and hides the invoice section. Any other
                    // value shows it, and the invoice title is filled in both cases.
                    if (f_num.equals("0")){
                        check.setChecked(false);
                        linear_fp.setVisibility(View.GONE);
                        ed_title.setText(data.getData().getClothesOrder().get(0).getInvoiceTitle());
                    }else {
                        check.setChecked(true);
                        linear_fp.setVisibility(View.VISIBLE);
                        ed_title.setText(data.getData().getClothesOrder().get(0).getInvoiceTitle());
                    }
                    // The literal size text "特号" switches from the root1 layout to root2. The text
                    // is trimmed first, so surrounding spaces still match.
                    if (cm.trim().equals("特号")){
                        root1.setVisibility(View.GONE);
                        root2.setVisibility(View.VISIBLE);
                    }else{
                        root1.setVisibility(View.VISIBLE);
                        root2.setVisibility(View.GONE);
                    }
                    tv_cm.setText("尺码   "+data.getData().getClothesOrder().get(0).getSpecExplain());
                    sex=data.getData().getClothesOrder().get(0).getStudentInfo().getSex();
                    // Only "1" after trimming maps to the male label; every other value, including
                    // empty, shows the female label.
                    if (sex.trim().equals("1")){
                        tv_sex.setText("性别  "+"男");
                    }else{
                        tv_sex.setText("性别  "+"女");
                    }
                    sg=data. getData().getClothesOrder().get(0).getStudentInfo().getHeight();
                    tw=data.getData().getClothesOrder().get(0).getStudentInfo().getHips();
                    xw=data.getData().getClothesOrder().get(0).getStudentInfo().getChest();
                    yw=data.getData().getClothesOrder().get(0).getStudentInfo().getWaist();
                    tv_sg.setText("身高  "+sg);
                    tv_yw.setText("腰围  "+yw);
                    tv_tw.setText("臀围  "+tw);
                    tv_xw.setText("胸围  "+xw);
                    State=data.getData().getClothesOrder().get(0).getOrderStatus();
                    if (State.equals("0")){
                        linear_bottom.setVisibility(View.VISIBLE);
                    }else{
                        linear_bottom.setVisibility(View.GONE);
                    }
                    // A new adapter is built after all state fields are set, because getView reads
                    // isDingZhi and CanEdit when each row is drawn.
                    Myadapter1 adapter1=new Myadapter1();
                    mListview.setAdapter(adapter1);
                }
            }
            @Override
            public void requestType(String Type) {
            }
            @Override
            public void failed(VolleyError error) {
                // A failure is logged and a toast is shown; the views keep their layout defaults.
                Log.e("error", String.valueOf(error.getMessage()));
                Toast.makeText(NewSelectOrder.this,"订单加载失败",Toast.LENGTH_SHORT).show();
            }
        });
        // Query carries the uid stored under sp_user_info/sp_uid in shared preferences, plus the
        // order ID and student ID from the intent. The final string is the request tag passed to
        // the tool.
        http.cloneRequest(1, "http://api.uniform-orders.example/api/common.ashx?action=getClothesOrderData&uid=" +
                SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid")+"&clothesOrderID="+clothesOrderID+"&studentid="+studentid, token, "submitLivePayRecord");
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.change_ok:
                changeOrder();
                break;
        }
    }
    @Override
    public void onClickLeftButton() {
        finish();
    }

    @Override
    public void onClickRightButton() {

    }
    /**
     * Row adapter over mList; each row shows the box image, name, price and quantity, with buttons
     * for item details and for size changes.
     */
    class Myadapter1 extends BaseAdapter{
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Uses the view-holder pattern: subviews are looked up once on inflation and stored in
            // the tag, so recycled rows skip findViewById.
            hodlerview hodle;
            if(convertView == null){
                hodle = new hodlerview();
                convertView = View.inflate(NewSelectOrder.this,R.layout.new_item_listview1,null);
                hodle.img_box= (ImageView) convertView.findViewById(R.id.img_box);
                hodle.tv_box_m= (TextView) convertView.findViewById(R.id.tv_box_m);
                hodle.tv_box_t= (TextView) convertView.findViewById(R.id.tv_box_title);
                hodle.edit_num= (TextView) convertView.findViewById(R.id.edit_num);
                hodle.edit_xaingqing= (TextView) convertView.findViewById(R.id.edit_xaingqing);
                hodle.edit_num_change= (TextView) convertView.findViewById(R.id.edit_num_change);
                convertView.setTag(hodle);
            }else{
                hodle = (hodlerview)convertView.getTag();
            }
            // Image paths from the server are relative and are prefixed with the API host before
            // Glide loads them.
            Glide.with(NewSelectOrder.this).load("http://api.uniform-orders.example"+mList.get(position).getImageUrl()).into(hodle.img_box);
            hodle.tv_box_t.setText(mList.get(position).getBoxName());
            hodle.tv_box_m.setText("￥ "+mList.get(position).getSalePrice());
            hodle.edit_num.setText(mList.get(position).getPurchaseQty()+"套");
            // The isDingZhi visibility is always overwritten by the CanEdit check that follows, so
            // CanEdit alone decides whether the change button shows.
            if(!isDingZhi){
                hodle.edit_num_change.setVisibility(View.VISIBLE);
            }else{
                hodle.edit_num_change.setVisibility(View.GONE);
            }
            if ("1".equals(CanEdit)){
                hodle.edit_num_change.setVisibility(View.VISIBLE);
            }else{
                hodle.edit_num_change.setVisibility(View.GONE);
            }
            // Listeners are reattached on each bind so that a recycled row acts on its current
            // position, not the one it was first built for.
            hodle.edit_xaingqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent =new Intent(NewSelectOrder.this,NewSchoolUniformItem.class);
                    // Passes the box's single-item data and spec model to the item detail screen;
                    // the cast requires the list's runtime type to be Serializable.
                    intent.putExtra("entity", (Serializable) mList.get(position).getSingleData());
                    intent.putExtra("model",mList.get(position).getSpecModel());
                    startActivity(intent);
                }
            });
            hodle.edit_num_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only opens ChangeSize when this box has at least one BoxItem, i.e. a
                    // purchase quantity above zero. It indexes the shared list by the row
                    // position, which relies on the ordering set up in the load callback.
                    if (AppConfig.BoxIdexList.get(position).getBoxList().size()>0){
                        Intent intent=new Intent(NewSelectOrder.this,ChangeSize.class);
                        // The suit ID is added only when the order came with suite info;
                        // ChangeSize then gets no clothesSuitID extra.
                        if (suiteDataBean!=null)
                            intent.putExtra("clothesSuitID",suiteDataBean.getClothesSuitID());
                        intent.putExtra("entity", (Serializable) AppConfig.BoxIdexList.get(position).getBoxList());
                        intent.putExtra("entity1", (Serializable) mList.get(position));
                        // ChangeSize receives the row position so it can locate the same entry in
                        // AppConfig.BoxIdexList.
                        intent.putExtra("boxIdex",position);
                        startActivity(intent);
                    }
                }
            });
            return convertView;
        }
        class hodlerview{
            ImageView img_box;
            TextView tv_box_m,tv_box_t,edit_num,edit_xaingqing, edit_num_change;
        }
    }
    /**
     * Sends every BoxItem currently in AppConfig.BoxIdexList, including any edits made through
     * ChangeSize, as the body of a modification request for OrderNumber.
     */
    private void changeOrder(){
        HttpRequestTool<BaseModel<OrderClothsID>> http = new HttpRequestTool();
        TypeToken<BaseModel<OrderClothsID>> token = new TypeToken<BaseModel<OrderClothsID>>() {
        };
        http.setHttpCallBackUi(new HttpCallBackUi<BaseModel<OrderClothsID>>() {
            @Override
            public void success(BaseModel<OrderClothsID> data) {
                // A false status shows the server's message and keeps the screen open; a true
                // status closes it. A null response does nothing.
                if (data!=null){
                    if (!data.isStatus()){
                        Toast.makeText(NewSelectOrder.this,data.getStext(),Toast.LENGTH_SHORT).show();
                    }else{
                        finish();
                    }

                }
            }
            @Override
            public void requestType(String Type) {
            }
            @Override
            public void failed(VolleyError error) {
                // Network failures are only logged, with no message to the user.
                Log.e("error", String.valueOf(error.getMessage()));
            }
        });
        ChangeOrderBean
                bean=new ChangeOrderBean();
        List<BoxItem> list=new ArrayList();
        // Flattens the per-box lists in box order. With an empty shared list, an empty BoxList is
        // still sent.
        if (AppConfig.BoxIdexList.size()>0){
            for(int i=0;i<AppConfig.BoxIdexList.size();i++){
                for(int y=0;y<AppConfig.BoxIdexList.get(i).getBoxList().size();y++){
                    list.add(AppConfig.BoxIdexList.get(i).getBoxList().get(y));
                }
            }
        }
        bean.setBoxList(list);
        http.setBodyData(bean);
        // OrderNumber is empty if the load never succeeded, so the request then carries an empty
        // orderid.
        http.cloneRequest(1, "http://api.uniform-orders.example/api/common.ashx?action=modifylothesOrder&uid=" +
                SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid")+"&orderid="+OrderNumber, token, "modifylothesOrder");
    }

    @Override
    protected void onDestroy() {
        // The shared box list is static, so it is cleared here to keep entries from one order out
        // of the next screen that uses it.
        AppConfig.BoxIdexList.clear();
        super.onDestroy();
    }
}
