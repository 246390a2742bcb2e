/*
 * Shows who in a class has and has not signed, from one request that returns the signer list, the
 * non-signer list and the sign content as HTML. initView reads the class id, wires the two tab
 * buttons, issues the request and attaches the signer adapter. The success callback replaces the
 * shared signList and noSignList fields, notifies whichever adapters exist, and fills three count
 * labels, the WebView and the image view. The tab buttons switch between the signer panel and the
 * non-signer list, and the non-signer adapter is only built on the first switch to that list.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.BaseModel;
import com.mt.campusstation.bean.SignStutasBean;
import com.mt.campusstation.http.HttpCallBackUi;
import com.mt.campusstation.http.HttpRequestTool;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.ArrayList;
import java.util.List;

public class SignReadActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener, View.OnClickListener {
    @BindView(R.id.tv_top)
    TopBarViewWithLayout tv_top;
    @BindView(R.id.webView)
    WebView webview_detail;
    @BindView(R.id.btn_sign_read)
    TextView btn_sign_read;
    @BindView(R.id.btn_unsign_read)
    TextView btn_unsign_read;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.unsign_read_listview)
    ListView un_sign_listview;
    @BindView(R.id.sign_image)
    ImageView imageView;
    @BindView(R.id.sign_read)
    View linearlayout;
    @BindView(R.id.sign_num)
    TextView sign_num;
    @BindView(R.id.is_sign)
    TextView is_sign;
    @BindView(R.id.un_sign)
    TextView un_sign;

    /**
     * Class id taken from the intent extra "classId"; it is sent as the classid query parameter.
     */
    private String classId = "";
    /**
     * Both lists start empty, so the adapters report zero rows until the response arrives. Success
     * replaces these references, and the adapters read the fields on every call, so they pick up
     * the new lists after notifyDataSetChanged.
     */
    private List<SignStutasBean.SignListBean> signList = new ArrayList<>();
    private List<SignStutasBean.NoSignListBean> noSignList = new ArrayList<>();

    /**
     * HTML from the last response; the WebViewClient reloads it whenever a link is tapped. It
     * stays null until success runs.
     */
    private String signContent = null;
    /**
     * Created on the first tap of btn_unsign_read, so success only notifies it when it is
     * non-null.
     */
    private UnSignReadAdapter adapter1= null;

    /**
     * The tab button currently highlighted; onClick resets its background before highlighting the
     * new one. initView sets it to btn_sign_read, so the first tap always has a view to reset.
     */
    private View selecet = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_read);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this,R.color.color_1d8ae7));
        ButterKnife.bind(this);

        initView();
        initwebView();
    }

    /**
     * Lists signers by name only, with one signread_item row per entry of signList.
     */
    class SignReadAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;

        public SignReadAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return signList.size();
        }

        @Override
        public Object getItem(int position) {
            return signList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHouder houder = null;
            // Rows are reused. A fresh row is inflated and its TextView is cached in the tag,
            // while a recycled row returns its cached holder. Either way, the name is reset for
            // the current position.
            if (convertView == null) {
                houder = new ViewHouder();
                convertView = inflater.inflate(R.layout.signread_item, null);

                houder.name = (TextView) convertView.findViewById(R.id.sign_read_name);
                convertView.setTag(houder);
            } else {
                houder = (ViewHouder) convertView.getTag();
            }
            houder.name.setText(signList.get(position).getName());
            return convertView;
        }

        class ViewHouder {
            private TextView name;

        }

    }

    private void initView() {
        classId =getIntent().getStringExtra("classId");
        tv_top.setrightLayoutShow(false);
        tv_top.setOnTopBarClickListener(this);
        tv_top.setTvTitle("签阅情况");
        btn_unsign_read.setOnClickListener(this);
        btn_sign_read.setOnClickListener(this);
        // The signer tab starts selected, which keeps selecet non-null for onClick.
        selecet = btn_sign_read;

        // The request goes out before the adapter is attached. The success handler casts
        // listview.getAdapter(), so it relies on the adapter set just below being in place when
        // the response is delivered.
        getSignInfo();

        SignReadAdapter adapter = new SignReadAdapter(this);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a signer shows that signer's sign image. The row's getSignImage() path
                // is appended to the fixed server base, and the loading placeholder is shown while
                // loading and on error.
                if (signList.size() > 0) {
                    Glide.with(SignReadActivity.this).load("http://api.campus-uniform.example" + signList.get(position).getSignImage())
                            .placeholder(R.drawable.default_loading_bg).error(R.drawable.default_loading_bg).into(imageView);
                }
            }
        });
    }

    private void initwebView() {
        webview_detail.getSettings().setDisplayZoomControls(false);

        // Every link navigation inside the page is cancelled by returning true, and signContent is
        // reloaded instead, so the view stays on the sign content.
        webview_detail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                webview_detail.loadData(signContent, "text/html; charset=UTF-8", null);
                return true;
            }
        });
    }

    @Override
    public void onClickLeftButton() {
        finish();
    }

    @Override
    public void onClickRightButton() {

    }

    /**
     * Lists non-signers, each with a call icon and an order status line, built from
     * unsignread_item.
     */
    class UnSignReadAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;

        public UnSignReadAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return noSignList.size();
        }

        @Override
        public Object getItem(int position) {
            return noSignList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHouder houder = null;
            if (convertView == null) {
                houder = new ViewHouder();
                convertView = inflater.inflate(R.layout.unsignread_item, null);

                houder.phone = (ImageView) convertView.findViewById(R.id.clothes_phone);
                houder.name = (TextView) convertView.findViewById(R.id.name);
                houder.paydetail = (TextView) convertView.findViewById(R.id.pay_detail);

                convertView.setTag(houder);
            } else {
                houder = (ViewHouder) convertView.getTag();
            }
            houder.name.setText(noSignList.get(position).getName());

            // The listener is reattached on every getView. A recycled row therefore dials the
            // person at its current position, not the one it was first inflated for, passing that
            // name and mobile to BaseActivity.dialShowDialog.
            houder.phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String mobile  = noSignList.get(position).getMobile();
                    ((BaseActivity) context).dialShowDialog(noSignList.get(position).getName(), mobile);
                }
            });

            // A null order id gives the not-ordered label. Any non-null id gives the label for a
            // purchase made by the head teacher.
            if (noSignList.get(position).getOrderID() == null) {
                houder.paydetail.setText("未订购");
            } else {
                houder.paydetail.setText("班主任帮助购买");
            }
            return convertView;
        }

        class ViewHouder {
            private TextView name, paydetail;
            private ImageView phone;
        }

    }

    @Override
    public void onClick(View v) {
        // The old highlight is cleared first, and then the matching case highlights the tapped
        // button. The signer case shows the sign_read panel and hides the non-signer list; the
        // non-signer case does the reverse.
        selecet.setBackgroundResource(R.color.color_f4f4f4);
        switch (v.getId()) {
            case R.id.btn_sign_read:
                btn_sign_read.setBackgroundResource(R.color.bgYellow);
                selecet = btn_sign_read;
                un_sign_listview.setVisibility(View.GONE);
                linearlayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_unsign_read:
                btn_unsign_read.setBackgroundResource(R.color.bgYellow);
                selecet = btn_unsign_read;
                un_sign_listview.setVisibility(View.VISIBLE);
                linearlayout.setVisibility(View.GONE);

                // The first switch to the non-signer tab builds and attaches its adapter; later
                // switches reuse it.
                if( adapter1== null){
                    adapter1 = new UnSignReadAdapter(this);
                    un_sign_listview.setAdapter(adapter1);
                }
                break;
        }

    }

    private void getSignInfo() {

        HttpRequestTool<BaseModel<SignStutasBean>> http = new HttpRequestTool<>();
        // The anonymous TypeToken subclass keeps the full generic type BaseModel<SignStutasBean>
        // at runtime, so the response can be parsed into it.
        TypeToken<BaseModel<SignStutasBean>> token = new TypeToken<BaseModel<SignStutasBean>>() {
        };
        http.setHttpCallBackUi(new HttpCallBackUi<BaseModel<SignStutasBean>>() {
            @Override
            public void success(BaseModel<SignStutasBean> signStutasBeanBaseModel) {

                // A null model or null data leaves every view as it was.
                if(signStutasBeanBaseModel != null){
                    SignStutasBean stutasBean =  signStutasBeanBaseModel.getData();

                    if(stutasBean != null){
                        signList = stutasBean.getSignList();
                        noSignList = stutasBean.getNoSignList();
                        signContent = stutasBean.getSignContent();
                        ((BaseAdapter) listview.getAdapter()).notifyDataSetChanged();
                        if (adapter1 != null) adapter1.notifyDataSetChanged();

                        // The total is the sum of both list sizes; for 12 signers and 3
                        // non-signers, the labels read 15, 12 and 3. The + "" turns each int into
                        // text, because setText(int) would treat the number as a resource id.
                        sign_num.setText((stutasBean.getSignList().size() + stutasBean.getNoSignList().size()) + "");
                        is_sign.setText(stutasBean.getSignList().size() + "");
                        un_sign.setText(stutasBean.getNoSignList().size() + "");

                        webview_detail.loadData(stutasBean.getSignContent(), "text/html; charset=UTF-8", null);
                        // Until a row is tapped, the first signer's image is shown. With no
                        // signers, the image view keeps what it had.
                        if(stutasBean.getSignList().size() >0){
                            Glide.with(SignReadActivity.this).load("http://api.campus-uniform.example" + stutasBean.getSignList().get(0).getSignImage())
                                    .placeholder(R.drawable.default_loading_bg).error(R.drawable.default_loading_bg).into(imageView);
                        }

                    }
                }
            }

            @Override
            public void failed(VolleyError volleyError) {
                showToast("加载失败，请稍后重试");
            }

            @Override
            public void requestType(String s) {

            }
        });

        // The query carries the user id stored under sp_uid in the sp_user_info preferences, the
        // static ClothesStudentListActivity.ProjectId and classId. The last argument names the
        // request getSignInfo.
        http.cloneRequest(1, "http://api.campus-uniform.example/api/common.ashx?action=getSignInfo&uid="
                + SharePrefenceUtils.readString(this,"sp_user_info", "sp_uid") + "&projectid=" + ClothesStudentListActivity.ProjectId + "&classid=" +classId
        ,token,"getSignInfo");
    }
}
