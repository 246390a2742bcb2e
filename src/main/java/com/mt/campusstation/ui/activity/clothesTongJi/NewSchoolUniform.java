/*
 * Shows an order-confirmation screen for buying a school-uniform suite and drives ordering through
 * to payment. init reads the Intent extras (sizing mode, suit id, student id, sex and either a
 * chosen size or body measurements) and then loads the project data from the server. The loaded
 * boxes fill a list whose plus and minus buttons keep the running total in step by posting
 * messages to mHandler. They also keep the shared AppConfig.BoxIdexList in step, holding one
 * BuyDataBean per box at the same index as mList. Pressing buy submits an order from that shared
 * list, and a confirmed order opens a pay dialog whose choice leads to preparePayment.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.AppConfig;
import com.mt.campusstation.R;
import com.mt.campusstation.View.AppConfirmPayDialog;
import com.mt.campusstation.alipay.AliPay;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.BaseModel;
import com.mt.campusstation.bean.BizBean;
import com.mt.campusstation.bean.BoxDataBean;
import com.mt.campusstation.bean.BoxItem;
import com.mt.campusstation.bean.BuyDataBean;
import com.mt.campusstation.bean.JiaJianBean;
import com.mt.campusstation.bean.OrderClothsID;
import com.mt.campusstation.bean.PayBean;
import com.mt.campusstation.bean.SchoolClothBean;
import com.mt.campusstation.bean.SpectableDataBean;
import com.mt.campusstation.bean.SuiteDataBean;
import com.mt.campusstation.http.HttpCallBackUi;
import com.mt.campusstation.http.HttpRequestTool;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.StringUtil;
import com.mt.campusstation.utils.view.NestListView;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;
import com.mt.campusstation.wxapi.WeiXinPay;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校服购买
 */
public class NewSchoolUniform extends BaseActivity implements View.OnClickListener, TopBarViewWithLayout.onTopBarClickListener {

    /**
     * Top bar. Its left button closes the screen and its right layout is hidden.
     */
    private TopBarViewWithLayout tv_top;
    /**
     * List of suit boxes, filled by Myadapter1 once the project data arrives.
     */
    private NestListView mListview;
    private TextView cover, cover_price;
    /**
     * Invoice checkbox. Its listener mirrors the state into FFF.
     */
    private CheckBox check_f;
    /**
     * Invoice title. It is read only when FFF is 1, trimmed, and sent empty when blank.
     */
    private EditText edit_f;
    /**
     * Holds the size or measurement rows. It is hidden when type is neither 0 nor 1.
     */
    LinearLayout ll_clothing;
    /**
     * root1 shows the chosen size for type 0 and root2 shows the four measurements for type 1.
     */
    LinearLayout root1, root2;
    /**
     * Boxes of the first suite returned by the server, minus any box without single items.
     * Positions here must match AppConfig.BoxIdexList indexes, because the size-change button
     * looks up the shared list by adapter position.
     */
    private List<BoxDataBean> mList = new ArrayList<>();
    /**
     * Invoice flag: 1 when check_f is checked, otherwise 0. requestOrder turns it into the "true"
     * or "false" needInvoice string.
     */
    private int FFF = 0;
    //用户选择的尺码
    SpectableDataBean biao = null;
    /**
     * Order id saved from a successful submit and sent as the business id in preparePayment, so
     * the pay step only makes sense after requestOrder succeeds.
     */
    private String OrderId = null;
    /**
     * Suit id from the "id" extra. It is sent with the project query and forwarded to the
     * size-change screen.
     */
    private String clothesSuitID = "";
    private String studentid = "";
    /**
     * Running total in yuan, changed only by what=2 messages in mHandler and shown in cover_price.
     */
    private float zongjiaqian = 0;// 总价
    TextView tv_class; // 班级
    TextView tv_student; // 学生
    TextView tv_school; // 学校
    TextView tv_sex; // 性别
    TextView tv_sg; // 身高
    TextView tv_xw; // 胸围
    TextView tv_yw; // 腰围
    TextView tv_tw; // 臀围
    TextView tv_cm; // 尺码
    Button btn; // 立即购买
    /**
     * Read from the "type" extra, which defaults to -1 when absent. It chooses which rows are
     * shown, whether the size-change button appears and how requestOrder fills the spec and
     * measurement fields.
     */
    int type;  // 0是按照尺码来选，1按照尺寸来选，其他是没有套装
    /**
     * Project data from the last successful load. requestOrder reads school, student, spectable
     * and project ids from it, so ordering depends on this load having finished.
     */
    private SchoolClothBean clothBean;  // 学校校服信息

    @Override
    protected void onDestroy() {
        // Empties the static box list so its entries do not carry over into the next order screen.
        AppConfig.BoxIdexList.clear();
        super.onDestroy();
        // Pairs with the register call in onCreate so that "finish" events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscription_payment);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        // Registers for EventBus before init, so messageEvent can receive "finish" while the order
        // flow is under way.
        EventBus.getDefault().register(this);
        init();
    }

    // ----------------初始化控件-----------------
    protected void init() {
        // Binds the views, reads the Intent extras and starts the project-data request. It must
        // run after setContentView, because every findViewById here needs the inflated layout.
        tv_top = (TopBarViewWithLayout) findViewById(R.id.tv_top);
        tv_top.setrightLayoutShow(false);
        tv_top.setOnTopBarClickListener(this);
        tv_top.setTvTitle("确认订单");
        mListview = (NestListView) findViewById(R.id.lv1);   // 套装
        cover = (TextView) findViewById(R.id.cover);
        check_f = (CheckBox) findViewById(R.id.check_f);
        edit_f = (EditText) findViewById(R.id.edit_f);
        cover_price = (TextView) findViewById(R.id.cover_price);
        ll_clothing = (LinearLayout) findViewById(R.id.ll_clothing);
        root1 = (LinearLayout) findViewById(R.id.root1);
        root2 = (LinearLayout) findViewById(R.id.root2);
        tv_class = (TextView) findViewById(R.id.tv_class);
        tv_tw = (TextView) findViewById(R.id.tv_tw);
        tv_yw = (TextView) findViewById(R.id.tv_yw);
        tv_xw = (TextView) findViewById(R.id.tv_xw);
        tv_sg = (TextView) findViewById(R.id.tv_sg);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_cm = (TextView) findViewById(R.id.tv_cm);
        tv_student = (TextView) findViewById(R.id.tv_student);
        tv_school = (TextView) findViewById(R.id.tv_school);
        btn = (Button) findViewById(R.id.immediately_order);
        // Keeps FFF at 1 while the invoice box is checked and 0 otherwise, so requestOrder can
        // read the invoice choice without touching the view.
        check_f.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    FFF = 1;
                } else {
                    FFF = 0;
                }
            }
        });
        btn.setOnClickListener(this);
        // 判断是不是套装
        type = getIntent().getIntExtra("type", -1);
        // getExtras() is called directly, so this screen expects the Intent to carry an extras
        // bundle holding "id" and "studentid".
        clothesSuitID = getIntent().getExtras().getString("id");
        studentid = getIntent().getExtras().getString("studentid");
        if (type == 0) {  // 尺码
            root1.setVisibility(View.VISIBLE);
            root2.setVisibility(View.GONE);
            // Type 0 depends on a SpectableDataBean under "biao", because its explanation text is
            // shown straight away.
            biao = (SpectableDataBean) getIntent().getSerializableExtra("biao");
            tv_cm.setText("尺码 " + biao.getSpecExplain());
            ll_clothing.setVisibility(View.VISIBLE);
            btn.setText("立即购买");
        } else if (type == 1) { // 尺寸
            root1.setVisibility(View.GONE);
            root2.setVisibility(View.VISIBLE);
            // Type 1 keeps the raw height, chest, waist and hip strings. requestOrder later sends
            // them as the order's measurements.
            sg = getIntent().getStringExtra("sg");
            xw = getIntent().getStringExtra("xw");
            yw = getIntent().getStringExtra("yw");
            tw = getIntent().getStringExtra("tw");
            tv_sg.setText("身高  " + sg);
            tv_xw.setText("胸围  " + xw);
            tv_yw.setText("腰围  " + yw);
            tv_tw.setText("臀围  " + tw);
            btn.setText("立即购买");
            ll_clothing.setVisibility(View.VISIBLE);
        } else {
            ll_clothing.setVisibility(View.GONE);
        }
        // sex is read in every mode and must be present, because getClassOrderInfo calls
        // sex.equals on it to build the sex code.
        sex = getIntent().getStringExtra("sex");
        tv_sex.setText("性别  " + sex);
        // Runs last so that sex, clothesSuitID, studentid and biao are all set before the request
        // and its callback use them.
        getClassOrderInfo();   //  获取当前班级校服属性
    }

    @Override
    public void onClickLeftButton() {
        finish(); // 结束本界面
    }

    @Override
    public void onClickRightButton() {
    }

    /**
     * Measurement and sex strings from the Intent. Only sex is read outside type 1.
     */
    private String sg, xw, yw, tw, sex; // 身高，胸围，腰围，臀围 ，性别

    // 获取校服项目信息
    private void getClassOrderInfo() {
        HttpRequestTool<BaseModel<SchoolClothBean>> http = new HttpRequestTool<BaseModel<SchoolClothBean>>();
        TypeToken<BaseModel<SchoolClothBean>> token = new TypeToken<BaseModel<SchoolClothBean>>() {
        };
        http.setHttpCallBackUi(new HttpCallBackUi<BaseModel<SchoolClothBean>>() {
            @Override
            public void success(BaseModel<SchoolClothBean> data) {
                if (data != null) {
                    // An empty or missing suite list closes the screen with a notice that the
                    // subscription project has expired or not started.
                    if (data.getData().getSuiteData() == null || data.getData().getSuiteData().size() == 0) {
                        Toast.makeText(NewSchoolUniform.this, "校服征订项目已过期或未进行！", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // The buy button is enabled only here, after clothBean is set, which keeps
                        // requestOrder from running before the project data exists.
                        btn.setEnabled(true);
                        clothBean = data.getData();
                        mList = data.getData().getSuiteData().get(0).getBoxData();
                        tv_school.setText("学校  " + data.getData().getStudentInfo().getSchoolName());
                        tv_class.setText("班级  " + data.getData().getStudentInfo().getClassName());
                        tv_student.setText("学生  " + data.getData().getStudentInfo().getStudentName());
                        // Clears the shared list before rebuilding it, so a reload does not append
                        // a second set of entries.
                        AppConfig.BoxIdexList.clear();
                        // 去掉没有单品的套装
                        for (int i = 0; i < mList.size(); i++) {
                            // After removing an element, i is stepped back so the element that
                            // moved into slot i is checked too. For [A(0 items), B(0 items), C(2
                            // items)], both A and B are removed and only C remains.
                            if (mList.get(i).getSingleData().size() <= 0) {
                                mList.remove(i);
                                i--;
                            }
                        }
                        for (int i = 0; i < mList.size(); i++) {
                            // Default quantity and sale price arrive as strings and are parsed
                            // here, so a non-numeric value throws inside the callback.
                            int num = Integer.parseInt(mList.get(i).getDefaultQty());
                            float price = Float.parseFloat(mList.get(i).getSalePrice());
                            Message msg = new Message();
                            // Adds default quantity times price to the total through the handler.
                            // For example, a default of 2 at 150 adds 300.
                            msg.what = 2;
                            JiaJianBean jiaJianBean = new JiaJianBean();
                            jiaJianBean.setJia(true);
                            jiaJianBean.setNum(num);
                            jiaJianBean.setPrice(price);
                            msg.obj = jiaJianBean;
                            mHandler.sendMessage(msg);
                            BuyDataBean BoxIdex = new BuyDataBean();
                            BoxIdex.setBoxID(mList.get(i).getClothesBoxID());
                            // Appended at index i in the same pass over mList, so entry i of the
                            // shared list matches box i.
                            AppConfig.BoxIdexList.add(BoxIdex);
                            // 按默认数量添加套装
                            for (int y = 0; y < num; y++) {
                                if (AppConfig.BoxIdexList.get(i).getBoxID().equals(mList.get(i).getClothesBoxID())) {
                                    BoxItem boxItem = new BoxItem();
                                    boxItem.setBoxID(mList.get(i).getClothesBoxID());
                                    if (biao != null) {
                                        boxItem.setSpecExplain(biao.getSpecExplain());
                                        boxItem.setSpecModel(biao.getSpecModel());
                                    } else {
                                        boxItem.setSpecExplain("0#");
                                        boxItem.setSpecModel("0#");
                                    }
                                    boxItem.setBoxName(mList.get(i).getBoxName());
                                    AppConfig.BoxIdexList.get(i).getBoxList().add(boxItem);
                                }
                            }
                        }
                        Myadapter1 adapter = new Myadapter1();  // 套装Adapter
                        mListview.setAdapter(adapter);
                    }

                }
            }

            @Override
            public void requestType(String Type) {
            }

            @Override
            public void failed(VolleyError error) {
                Log.e("error", String.valueOf(error.getMessage()));
                Toast.makeText(NewSchoolUniform.this, "加载失败，请检查网络后重试！", Toast.LENGTH_SHORT).show();
            }
        });
        String sexCode;
        // The server takes a sex code: "1" for 男 and "2" for any other value.
        if (sex.equals("男")) {
            sexCode = "1";
        } else {
            sexCode = "2";
        }
        // Sends the query with its parameters in the URL query string, tagged
        // "submitLivePayRecord".
        http.cloneRequest(Request.Method.POST, "http://api.school-uniform.example/api/common.ashx?action=getClothesProjectData&uid=" + SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid") + "&clothesSuitID=" + clothesSuitID + "&sex=" + sexCode + "&studentid=" + studentid, token, "submitLivePayRecord");
    }

    //--------套装 list 数据--------
    class Myadapter1 extends BaseAdapter {

        /**
         * Binds each box in mList to a row. Its plus and minus buttons change the row's quantity,
         * the BoxItems in the shared list and the total together, so the three stay consistent.
         */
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
            hodlerview hodle;
            // Reuses the row's holder when Android hands back a recycled view, and inflates and
            // tags a new one only when convertView is null.
            if (convertView == null) {
                hodle = new hodlerview();
                convertView = View.inflate(NewSchoolUniform.this, R.layout.new_item_listview, null);
                hodle.img_box = (ImageView) convertView.findViewById(R.id.img_box);
                hodle.tv_box_m = (TextView) convertView.findViewById(R.id.tv_box_m);
                hodle.tv_box_t = (TextView) convertView.findViewById(R.id.tv_box_title);
                hodle.linear_add = (LinearLayout) convertView.findViewById(R.id.linear_add);
                hodle.linear_jj = (LinearLayout) convertView.findViewById(R.id.linear_jj);
                hodle.edit_num = (EditText) convertView.findViewById(R.id.edit_num);
                hodle.look_box_detail = (TextView) convertView.findViewById(R.id.look_box_detail);
                hodle.box_change = (TextView) convertView.findViewById(R.id.box_change);
                convertView.setTag(hodle);
            } else {
                hodle = (hodlerview) convertView.getTag();
            }
            // Size changes are offered only outside measurement mode (type 1).
            if (type == 1) {
                hodle.box_change.setVisibility(View.GONE);
            } else {
                hodle.box_change.setVisibility(View.VISIBLE);
            }
            // 套装iv
            Glide.with(NewSchoolUniform.this).load("http://api.school-uniform.example" + mList.get(position).getImageUrl()).placeholder(R.drawable.default_loading_bg).error(R.drawable.default_loading_bg).into(hodle.img_box);
            hodle.tv_box_t.setText(mList.get(position).getBoxName());
            hodle.tv_box_m.setText("￥  " + mList.get(position).getSalePrice());
            // Each bind writes the box's default quantity into the quantity field. The plus and
            // minus handlers then count up or down from that text.
            hodle.edit_num.setText(mList.get(position).getDefaultQty());
            // 点击加号
            final hodlerview hodle2 = hodle;
            hodle.linear_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Appends one BoxItem to every shared entry whose box id matches this row's
                    // box. The item takes biao's spec when a size was chosen and "0#" otherwise.
                    for (int i = 0; i < AppConfig.BoxIdexList.size(); i++) {
                        if (AppConfig.BoxIdexList.get(i).getBoxID().equals(mList.get(position).getClothesBoxID())) {
                            BoxItem boxItem = new BoxItem();
                            boxItem.setBoxID(mList.get(position).getClothesBoxID());
                            if (biao != null) {
                                boxItem.setSpecExplain(biao.getSpecExplain());
                                boxItem.setSpecModel(biao.getSpecModel());
                            } else {
                                boxItem.setSpecExplain("0#");
                                boxItem.setSpecModel("0#");
                            }
                            boxItem.setBoxName(mList.get(position).getBoxName());
                            AppConfig.BoxIdexList.get(i).getBoxList().add(boxItem);
                        }

                    }
                    // The new quantity comes from the field's text, not from the shared list, and
                    // the total grows by exactly one unit price.
                    int qty = Integer.parseInt(hodle2.edit_num.getText().toString());  //  购买的数量
                    ++qty;
                    hodle2.edit_num.setText(qty + "");  //  购买的数量加1
                    Message msg = new Message();
                    msg.what = 2;
                    JiaJianBean jiaJianBean = new JiaJianBean();
                    jiaJianBean.setJia(true);
                    jiaJianBean.setPrice(Float.parseFloat(mList.get(position).getSalePrice()));
                    jiaJianBean.setNum(1);
                    msg.obj = jiaJianBean;
                    mHandler.sendMessage(msg);
                }
            });
            // 点击减号
            hodle.linear_jj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int qty = Integer.parseInt(hodle2.edit_num.getText().toString());
                    // Allows a decrease only while the quantity is above the box's packing
                    // quantity, which acts as the minimum. With a packing quantity of 1, going
                    // from 2 to 1 is allowed, but at 1 the click does nothing.
                    if (qty > 0 && qty > Integer.parseInt(mList.get(position).getPackingQty())) {
                        for (int i = 0; i < AppConfig.BoxIdexList.size(); i++) {
                            if (AppConfig.BoxIdexList.get(i).getBoxID().equals(mList.get(position).getClothesBoxID())) {
                                // The inner loop acts only at the last index, so each matching box
                                // loses exactly its most recently added BoxItem.
                                for (int y = 0; y < AppConfig.BoxIdexList.get(i).getBoxList().size(); y++) {
                                    if (y == AppConfig.BoxIdexList.get(i).getBoxList().size() - 1) {
                                        AppConfig.BoxIdexList.get(i).getBoxList().remove(y);
                                    }
                                }
                            }

                        }
                        qty--;
                        hodle2.edit_num.setText(qty + "");
                        Message msg = new Message();
                        msg.what = 2;
                        JiaJianBean jiaJianBean = new JiaJianBean();
                        // Jia set to false makes the handler subtract one unit price from the
                        // total.
                        jiaJianBean.setJia(false);
                        jiaJianBean.setPrice(Float.parseFloat(mList.get(position).getSalePrice()));
                        jiaJianBean.setNum(1);
                        msg.obj = jiaJianBean;
                        mHandler.sendMessage(msg);
                    }
                }
            });
            hodle.look_box_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(NewSchoolUniform.this, NewSchoolUniformItem.class);
                    // Sends this box's single-item list to the detail screen as a Serializable
                    // extra.
                    intent.putExtra("entity", (Serializable) mList.get(position).getSingleData());
                    startActivity(intent);

                }
            });
            // 更换尺码
            hodle.box_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Acts only when the box has at least one BoxItem. It reads the shared list by
                    // adapter position, which relies on the index alignment set up in
                    // getClassOrderInfo.
                    if (AppConfig.BoxIdexList.get(position).getBoxList().size() > 0) {
                        Intent intent = new Intent(NewSchoolUniform.this, ChangeSize.class);
                        intent.putExtra("clothesSuitID", clothesSuitID);
                        // The size-change screen gets the box's current BoxItems, the box itself
                        // and its position, which it needs to find the matching shared entry.
                        intent.putExtra("entity", (Serializable) AppConfig.BoxIdexList.get(position).getBoxList());
                        intent.putExtra("entity1", (Serializable) mList.get(position));
                        intent.putExtra("boxIdex", position);
                        startActivity(intent);
                    }
                }
            });
            return convertView;
        }

        //---------套装控件hodlerview------
        class hodlerview {
            ImageView img_box;         // 套装iv
            TextView tv_box_m;         // 价格
            TextView tv_box_t;         // 标题
            LinearLayout linear_add;   // 加
            LinearLayout linear_jj;    // 减
            EditText edit_num;         // 数量
            TextView look_box_detail;  // 查看详情
            TextView box_change;  // 更换尺码

        }

    }

    /**
     * Runs on the thread it was created on, which here is the main thread. what=1 opens the pay
     * dialog after an order is placed, and what=2 applies a JiaJianBean's price times count to the
     * total.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    final AppConfirmPayDialog appConfirmPayDialog = new AppConfirmPayDialog(NewSchoolUniform.this);
                    appConfirmPayDialog.setPayClickCall(new AppConfirmPayDialog.PayClickCall() {
                        @Override
                        public void call(String payType) {
                            // The chosen pay type is passed through unchanged. preparePayment
                            // recognises only "ALIPAY" and "WEIXIN".
                            preparePayment(payType);
                        }
                    });
                    appConfirmPayDialog.show();
                    break;
                case 2:
                    JiaJianBean jiaJianBean = (JiaJianBean) msg.obj;
                    // The amount is unit price times count. For example, a price of 99.5 and a
                    // count of 2 gives 199.
                    float price = jiaJianBean.getPrice() * jiaJianBean.getNum();
                    if (jiaJianBean.isJia()) {
                        zongjiaqian = zongjiaqian + price;
                        // The pattern adds thousands separators and shows at most two decimals,
                        // dropping trailing zeros: 1234.5 displays as "1,234.5" and 300 as "300".
                        DecimalFormat df = new DecimalFormat("###,###,###.##");
                        String aprice = df.format(zongjiaqian);
                        cover_price.setText("￥" + aprice);
                    } else {
                        zongjiaqian = zongjiaqian - price;
                        DecimalFormat df = new DecimalFormat("###,###,###.##");
                        String aprice = df.format(zongjiaqian);
                        cover_price.setText("￥" + aprice);
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // -立即购买-
            case R.id.immediately_order:
                // Submitting is the only action wired to this listener.
                requestOrder();
                break;
        }
    }

    /**
     * Finishes the screen when any component posts the string "finish" on EventBus. Delivery
     * happens on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(String flag) {
        //判断是否为重新购买，如果是，则finish界面
        if (flag.equals("finish")) {
            finish();
        }
    }

    //下单
    private void requestOrder() {
        // Builds the order body from the mode, the loaded project data, the invoice choice and
        // every BoxItem in the shared list, then posts it. A successful reply stores OrderId and
        // posts what=1 to open the pay dialog. A false status shows the server's message, and a
        // network failure is only logged.
        HttpRequestTool<BaseModel<OrderClothsID>> http = new HttpRequestTool<>();
        TypeToken<BaseModel<OrderClothsID>> token = new TypeToken<BaseModel<OrderClothsID>>() {
        };
        http.setHttpCallBackUi(new HttpCallBackUi<BaseModel<OrderClothsID>>() {
            @Override
            public void success(BaseModel<OrderClothsID> data) {
                if (data != null) {
                    if (!data.isStatus()) {
                        Toast.makeText(NewSchoolUniform.this, data.getStext(), Toast.LENGTH_SHORT).show();
                    } else {
                        // An exception while reading the order id shows an order-failed toast, and
                        // the pay dialog is not opened.
                        try {
                            Message msg = new Message();
                            msg.what = 1;
                            OrderId = data.getData().getClothesOrderID();
                            msg.obj = data.getData().getClothesOrderID();
                            mHandler.sendMessage(msg);
                        } catch (Exception e) {
                            Toast.makeText(NewSchoolUniform.this, "下单失败！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void requestType(String Type) {
            }

            @Override
            public void failed(VolleyError error) {
                Log.e("error", String.valueOf(error.getMessage()));
            }
        });
        BuyDataBean bean = new BuyDataBean();
        // Size mode sends biao's spec with every measurement set to "0". Any other type sends "0#"
        // as the spec along with the measurement strings, which are null unless type was 1.
        if (type == 0) {  // 按尺码下单
            bean.setUid(SharePrefenceUtils.readString(NewSchoolUniform.this, "sp_user_info", "sp_uid"));
            bean.setClothesSuitID(getIntent().getStringExtra("id"));
            bean.setSchoolID(clothBean.getStudentInfo().getSchoolInfoID());
            bean.setSpectableID(clothBean.getSuiteData().get(0).getClothesSpectableID());
            bean.setProjectID(clothBean.getProjectInfo().getClothesProjectID());
            bean.setStudentId(clothBean.getStudentInfo().getStudentInfoID());
            bean.setSpecModel(biao.getSpecModel());
            bean.setSpecExplain(biao.getSpecExplain());
            bean.setSex(sex);
            bean.setWeight("0");
            bean.setHight("0");
            bean.setHips("0");
            bean.setChest("0");
            bean.setWaist("0");
            bean.setHips("0");
            // needInvoice is sent as the string "true" or "false". The title is blank when no
            // invoice is wanted or none was typed.
            if (FFF == 0) {
                bean.setNeedInvoice("false");
                bean.setInvoiceTitle("");
            } else {
                bean.setNeedInvoice("true");
                if (StringUtil.isEmptyString(edit_f.getText().toString().trim())) {
                    bean.setInvoiceTitle("");
                } else {
                    bean.setInvoiceTitle(edit_f.getText().toString().trim());
                }
            }
        } else { // 按尺寸下单
            bean.setUid(SharePrefenceUtils.readString(NewSchoolUniform.this, "sp_user_info", "sp_uid"));
            bean.setClothesSuitID(getIntent().getStringExtra("id"));
            bean.setSchoolID(clothBean.getStudentInfo().getSchoolInfoID());
            bean.setSpectableID(clothBean.getSuiteData().get(0).getClothesSpectableID());
            bean.setProjectID(clothBean.getProjectInfo().getClothesProjectID());
            bean.setStudentId(clothBean.getStudentInfo().getStudentInfoID());
            bean.setSpecModel("0#");
            bean.setSpecExplain("0#");
            bean.setWeight("0");
            bean.setSex(sex);
            bean.setHight(sg);
            bean.setChest(xw);
            bean.setWaist(yw);
            bean.setHips(tw);
            if (FFF == 0) {
                bean.setNeedInvoice("false");
                bean.setInvoiceTitle("");
            } else {
                bean.setNeedInvoice("true");
                if (StringUtil.isEmptyString(edit_f.getText().toString().trim())) {
                    bean.setInvoiceTitle("");
                } else {
                    bean.setInvoiceTitle(edit_f.getText().toString().trim());
                }
            }
        }
        // Flattens every box's BoxItems into one list in box order, so the order carries one item
        // per unit bought.
        List<BoxItem> list = new ArrayList<>();
        if (AppConfig.BoxIdexList.size() > 0) {
            for (int i = 0; i < AppConfig.BoxIdexList.size(); i++) {
                for (int y = 0; y < AppConfig.BoxIdexList.get(i).getBoxList().size(); y++) {
                    list.add(AppConfig.BoxIdexList.get(i).getBoxList().get(y));
                }
            }
        }
        bean.setBoxList(list);

        // The bean is sent as the request body, not as URL parameters.
        http.setBodyData(bean);
        http.cloneRequest(Request.Method.POST, "http://api.school-uniform.example/api/common.ashx?action=submitClothesOrder", token, "orderschool");
    }

    /**
     * 准备支付
     *
     * @param payMode 支付方式
     */
    private void preparePayment(final String payMode) {
        HttpRequestTool<BaseModel<PayBean>> http = new HttpRequestTool<BaseModel<PayBean>>();
        TypeToken<BaseModel<PayBean>> token = new TypeToken<BaseModel<PayBean>>() {
        };
        http.setHttpCallBackUi(new HttpCallBackUi<BaseModel<PayBean>>() {
            @Override
            public void success(BaseModel<PayBean> data) {
                if (data != null) {
                    if (!data.isStatus()) {
                        Toast.makeText(NewSchoolUniform.this, data.getStext(), Toast.LENGTH_SHORT).show();
                    } else {
                        if ("ALIPAY".equals(payMode)) {
                            AliPay aliPay = new AliPay(NewSchoolUniform.this);
                            aliPay.payV2(data.getData().getPayParams());
                        } else if ("WEIXIN".equals(payMode)) {
                            try {
                                // optString returns an empty string for a missing key, so an
                                // incomplete reply still reaches payForWX. Only malformed JSON is
                                // caught, and that is just printed.
                                JSONObject jsonObject = new JSONObject(data.getData().getPayParams());
                                WeiXinPay.getInstance().payForWX(NewSchoolUniform.this, jsonObject.optString("partnerid"), jsonObject.optString("prepayid"), jsonObject.optString("noncestr"),
                                        jsonObject.optString("timestamp"), jsonObject.optString("sign"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            @Override
            public void requestType(String Type) {
            }

            @Override
            public void failed(VolleyError error) {
                Log.e("error", String.valueOf(error.getMessage()));
            }
        });
        // The business id is the order id from the last successful submit, and the user id comes
        // from the same preference entry used elsewhere on this screen.
        BizBean bean = new BizBean();
        bean.setBizID(OrderId);
        bean.setPayMode(payMode);
        bean.setUid(SharePrefenceUtils.readString(NewSchoolUniform.this, "sp_user_info", "sp_uid"));
        http.setBodyData(bean);
        http.cloneRequest(Request.Method.POST, "http://api.school-uniform.example/api/common.ashx?action=preparePayment&appsource=teacher", token, "preparePayment");
    }
}
