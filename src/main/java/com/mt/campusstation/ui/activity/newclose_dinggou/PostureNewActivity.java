/*
 * Presents the size-selection step of a uniform order. On creation it reads the product, student,
 * sex, student bean, quote list and tips passed in the launching intent. It then requests the
 * available sizes from the server and fills a four-column size grid, a tip text, a video thumbnail
 * and two explanation images from the reply. The user either taps a size in the grid, which sets
 * biao, or taps rel_dz to switch to custom-measurement mode, where four fields must be filled. The
 * two modes share type, index and biao, and entering either one clears the other's state. The
 * next-step button checks the current mode, forwards everything gathered to NewQueRenOrderActivity
 * and finishes this screen.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.duanqu.qupaisdk.tools.DeviceUtils;
import com.jaiky.imagespickers.utils.TimeUtils;
import com.lzy.okhttputils.request.GetRequest;
import com.mt.campusstation.R;
import com.mt.campusstation.View.WrappingGridLayoutManager;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.dinggou.BandIndexBean;
import com.mt.campusstation.bean.dinggou.ChiMaChooseBean;
import com.mt.campusstation.bean.dinggou.CloseDetailsBean;
import com.mt.campusstation.bean.dinggou.StudnetInfoBean;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.ui.activity.clothesTongJi.adapter.PicSignListAdapter;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.weight.CustomDialog;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PostureNewActivity extends BaseActivity implements View.OnClickListener {
    private FrameLayout rel_dz;
    private CheckBox cb_checkbox;
    private EditText mEd1, mEd2, mEd3, mEd4, mEd5, mEd6;
    private Button btn, btn_tj;
    private ImageView mImg;
    private PicSignListAdapter adapter;
    private LinearLayout linear_dz;
    private LinearLayout linear_tcm;
    TextView tv_tcm;
    RecyclerView mRecyclerView;
    /**
     * Mode flag: 0 means a size from the grid is required, 1 means the four measurement fields are
     * required; it is forwarded as AppConact.TYPE.
     */
    int type = 0;
    /**
     * Size string of the tapped grid item. It is null until a tap and is reset to null on entering
     * custom mode, so the type-0 submit is blocked until a size is picked again.
     */
    String biao = null;
    /**
     * Toggle state for rel_dz taps; every place that sets it also sets type to the same value.
     */
    int index = 0;
    private String clothesSuitID = "";
    private String Studnetid = "";
    String sex = null;
    private LinearLayout linear_ts;
    /**
     * Starts as an empty instance so it is non-null before the server reply replaces it in
     * onSuccess; it is forwarded as AppConact.SizeList.
     */
    ChiMaChooseBean bean = new ChiMaChooseBean();
    StudnetInfoBean studnetInfoBean = new StudnetInfoBean();
    /**
     * Received from the intent extras and forwarded unchanged to the next screen, as are
     * studnetInfoBean and Tips.
     */
    private List<CloseDetailsBean> quoteBean = new ArrayList<>();
    private String Tips = "";
    @BindView(R.id.tv_top)
    TopBarViewWithLayout mtv_top;
    @BindView(R.id.caozuo_title)
    TextView mcaozuo_title;
    @BindView(R.id.call_layout)
    LinearLayout mcall_layout;
    @BindView(R.id.immediately_order)
    TextView mimmediately_order;
    @BindView(R.id.call_kefu)
    ImageView mcall_kefu;
    @BindView(R.id.video_image)
    ImageView mvideo_image;
    @BindView(R.id.time_video)
    TextView mtime_video;
    @BindView(R.id.close_tip)
    TextView mclose_tip;
    @BindView(R.id.sex_value)
    TextView msex_value;
    @BindView(R.id.SizeSpec)
    ImageView mSizeSpec;
    @BindView(R.id.MeasureExplain)
    ImageView mMeasureExplain;
    @BindView(R.id.tehao_tip)
    TextView mtehao_tip;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_queren_new);
        // Binding must happen before init, because initView writes msex_value and findView uses
        // the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        // Extras are read and the size request is sent only when the ProductId key is present;
        // otherwise the fields keep their defaults and no grid is loaded. setData uses
        // mRecyclerView, which findView assigns further down, so the reply must not be handled
        // before initView returns.
        if (bundle != null && bundle.containsKey(AppConact.ProductId)) {
            sex = bundle.getString(AppConact.Sex);
            clothesSuitID = bundle.getString(AppConact.ProductId);
            Studnetid = bundle.getString(AppConact.Studnetid);
            studnetInfoBean = (StudnetInfoBean) bundle.getSerializable(AppConact.ENEITY);
            quoteBean = (List<CloseDetailsBean>) bundle.getSerializable(AppConact.SKUENEITY);
            Tips = bundle.getString(AppConact.Tips);
            GetProductSizeInfo(clothesSuitID, sex);
        }
        // "1" shows the first label; any other value, including null when there are no extras,
        // shows the other label.
        if ("1".equals(sex)) {
            msex_value.setText("男");
        } else {
            msex_value.setText("女");
        }
        findView();
    }

    private void findView() {
        setTitle();
        cb_checkbox = (CheckBox) findViewById(R.id.cb_checkbox);
        mImg = (ImageView) findViewById(R.id.mchm);
        btn = (Button) findViewById(R.id.btn_click);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerview0);
        WrappingGridLayoutManager manager = new WrappingGridLayoutManager(this, 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        tv_tcm = (TextView) findViewById(R.id.tv_tcm);
        btn_tj = (Button) findViewById(R.id.btn_tj);
        linear_tcm = (LinearLayout) findViewById(R.id.linear_tcm);
        mEd1 = (EditText) findViewById(R.id.edit1);
        mEd2 = (EditText) findViewById(R.id.edit2);
        mEd3 = (EditText) findViewById(R.id.edit3);
        mEd4 = (EditText) findViewById(R.id.edit4);
        mEd5 = (EditText) findViewById(R.id.edit5);
        mEd6 = (EditText) findViewById(R.id.edit6);
        rel_dz = (FrameLayout) findViewById(R.id.rel_dz);
        linear_dz = (LinearLayout) findViewById(R.id.linear_dz);
        linear_ts = (LinearLayout) findViewById(R.id.linear_ts);
        mcall_layout.setVisibility(View.VISIBLE);
        mimmediately_order.setText("下一步");
        // Stretches the chart image to the full screen width with a wrapping height, capped at six
        // times the width.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        ViewGroup.LayoutParams lp = mImg.getLayoutParams();
        lp.width = screenWidth;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mImg.setLayoutParams(lp);
        mImg.setMaxWidth(screenWidth);
        mImg.setMaxHeight(screenWidth * 6);

        btn.setOnClickListener(this);
        btn_tj.setOnClickListener(this);
        rel_dz.setOnClickListener(this);
        mimmediately_order.setOnClickListener(this);
        mcaozuo_title.setText("尺码介绍视频");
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

    @OnClick(R.id.play_video)
    void play_video() {
        // Plays only when the server reply supplied a non-empty URL; the URL is wrapped in a
        // BandIndexBean under the key "url".
        if (bean != null && !TextUtils.isEmpty(bean.getVideoUrl())) {
            BandIndexBean bandIndexBean = new BandIndexBean();
            bandIndexBean.setVideoUrl(bean.getVideoUrl());
            Bundle bundle = new Bundle();
            bundle.putSerializable("url", bandIndexBean);
            startBundleActivity(PlayVideoActivity.class, bundle);
        }
    }

    @OnClick(R.id.call_layout)
    void call_layout() {
        CustomDialog dialog = new CustomDialog(this, "客服电话", getString(R.string.phone), "拨打电话", "取消");
        dialog.setOnDialogClickListener(new CustomDialog.OnDialogClickListener() {
            @Override
            public void onCustomDialogOKClick() {
                dialog.dismiss();
            }

            @Override
            public void onCustomDialogCancelClick() {
                DeviceUtils.callPhone(PostureNewActivity.this, getString(R.string.phone));
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.immediately_order:
                // Grid mode: the size is checked first, then sex, so only one message shows per
                // tap.
                if (type == 0) {
                    if (biao == null) {
                        Toast.makeText(this, "请选择尺码", Toast.LENGTH_SHORT).show();
                    } else if (sex == null) {
                        Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
                    } else {
                        // Passes the whole server size bean along with the chosen size, then
                        // finishes so that going back from the confirmation screen skips this one.
                        Bundle bunble = new Bundle();
                        bunble.putInt(AppConact.TYPE, type);
                        bunble.putString(AppConact.CHI, biao);
                        bunble.putString(AppConact.SEX, sex);
                        bunble.putString(AppConact.Studnetid, Studnetid);
                        bunble.putString(AppConact.ID, clothesSuitID);
                        bunble.putSerializable(AppConact.SizeList, bean);
                        bunble.putSerializable(AppConact.ENEITY, studnetInfoBean);
                        bunble.putString(AppConact.Tips, Tips);
                        bunble.putSerializable(AppConact.SKUENEITY, (Serializable) quoteBean);
                        startBundleActivity(NewQueRenOrderActivity.class, bunble);
                        finish();
                    }
                } else {
                    // Only edit3 to edit6 are checked and sent; edit1 and edit2 are never read.
                    // The check trims the text but the values sent are untrimmed, so " 170 "
                    // passes and is sent with its spaces.
                    if (TextUtils.isEmpty(mEd3.getText().toString().trim()) || TextUtils.isEmpty(mEd4.getText().toString().trim())
                            || TextUtils.isEmpty(mEd5.getText().toString().trim()) || TextUtils.isEmpty(mEd6.getText().toString().trim())) {
                        Toast.makeText(this, "请输入完整尺码再提交,无需特号请点击箭头取消定制", Toast.LENGTH_SHORT).show();
                    } else if (sex == null) {
                        Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
                    } else {
                        Bundle bunble = new Bundle();
                        bunble.putInt(AppConact.TYPE, type);
                        // biao is always null in this branch, because entering custom mode clears
                        // it and any grid tap leaves custom mode.
                        bunble.putString(AppConact.CHI, biao);
                        bunble.putString(AppConact.SEX, sex);
                        bunble.putString(AppConact.ID, clothesSuitID);
                        bunble.putString(AppConact.Studnetid, Studnetid);
                        bunble.putSerializable(AppConact.SKUENEITY, (Serializable) quoteBean);
                        bunble.putSerializable(AppConact.ENEITY, studnetInfoBean);
                        // Field mapping: mEd3 goes to SG, mEd5 to YW, mEd4 to XW, and mEd6 to TW.
                        bunble.putString(AppConact.SG, mEd3.getText().toString());
                        bunble.putString(AppConact.YW, mEd5.getText().toString());
                        bunble.putString(AppConact.XW, mEd4.getText().toString());
                        bunble.putString(AppConact.TW, mEd6.getText().toString());
                        bunble.putString(AppConact.Tips, Tips);
                        startBundleActivity(NewQueRenOrderActivity.class, bunble);
                        finish();
                    }
                }
                break;
            case R.id.rel_dz:
                // First tap enters custom mode: it clears the grid highlight (position -1) and the
                // chosen size and shows the measurement fields. A second tap hides the fields but
                // keeps their text, and biao stays null, so a size must be picked again before
                // submitting.
                if (index == 0) {
                    if (adapter != null) {
                        adapter.setPosition(-1);
                        adapter.notifyDataSetChanged();
                    }
                    biao = null;
                    linear_dz.setVisibility(View.VISIBLE);
                    type = 1;
                    index = 1;
                    cb_checkbox.setChecked(true);
                    mtehao_tip.setVisibility(View.VISIBLE);
                } else {
                    linear_dz.setVisibility(View.GONE);
                    type = 0;
                    index = 0;
                    cb_checkbox.setChecked(false);
                    mtehao_tip.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * The parameter shadows the field bean; biao takes its value from this list. A null list
     * throws on the first line, so setData passes only a non-null list.
     */
    public void setRecyclerViewAdapter(final List<String> bean) {
        // Logs the size count; a null list would throw here, before the adapter is created.
        Log.e("Mt", bean.size() + "");
        adapter = new PicSignListAdapter(this, bean);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // A tap highlights the item, stores its size string in biao and calls setDefault, which
        // leaves custom mode and empties the measurement fields.
        adapter.setOnItemClickListener(new PicSignListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View v, int position) {
                adapter.setPosition(position);
                adapter.notifyDataSetChanged();
                biao = bean.get(position);
                setDefault();
            }

            @Override
            public void OnItemLongClick(View v, int position) {

            }
        });
    }

    /**
     * Returns to grid mode and, unlike the rel_dz exit branch, also empties the four measurement
     * fields, so a later switch to custom mode starts blank.
     */
    private void setDefault() {
        linear_dz.setVisibility(View.GONE);
        type = 0;
        index = 0;
        cb_checkbox.setChecked(false);
        mtehao_tip.setVisibility(View.GONE);
        mEd3.setText("");
        mEd4.setText("");
        mEd5.setText("");
        mEd6.setText("");
    }

    /**
     * 获取可用尺码
     */
    private void GetProductSizeInfo(String ProductId, String sex) {
        // ProductId and sex come in as parameters, while the student id is read from the field set
        // in initView.
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        map.put("ProjectId", ProductId);
        map.put("StudentId", Studnetid);
        map.put("Sex", sex);
        // The tag carries the endpoint path that HttpUtils.get builds the request from, and the
        // map supplies its query parameters.
        entity.setTag("Uniform/GetUniformSizeInfo?");
        entity.setMap(map);
        GetRequest request = (GetRequest) HttpUtils.get(entity).tag(this);
        request.execute(new DialogCallback<ChiMaChooseBean>(this, true) {
            @Override
            public void onSuccess(ChiMaChooseBean closeDetailsBean, Call call, Response response) {
                // The reply is stored before setData, so play_video and the forwarded SizeList
                // both see it even if setData fails partway.
                bean = closeDetailsBean;
                setData(closeDetailsBean);
            }

            @Override
            public void onFailure(TentativeJson json) {

            }
        });
    }

    private void setData(ChiMaChooseBean closeDetailsBean) {
        // Any exception from the reply fields or the image loads is logged and shown as a toast
        // instead of crashing. Steps that ran before the failure, such as the size grid, stay
        // applied.
        try {
            if (closeDetailsBean.getSizeList() != null) {
                setRecyclerViewAdapter(closeDetailsBean.getSizeList());
            }
            mclose_tip.setText(closeDetailsBean.getTips());
            // The video duration from the reply is turned into display text by
            // TimeUtils.formatDateTime.
            mtime_video.setText(TimeUtils.formatDateTime(closeDetailsBean.getVideoDuration()));
            Glide.with(this).load(closeDetailsBean.getVideoImg()).placeholder(R.drawable.default_loading_bg)
                    .error(R.drawable.default_loading_bg)
                    .into(mvideo_image);
            Glide.with(this).load(closeDetailsBean.getSizeSpec()).placeholder(R.drawable.default_loading_bg)
                    .error(R.drawable.default_loading_bg)
                    .into(mSizeSpec);
            Glide.with(this).load(closeDetailsBean.getMeasureExplain()).placeholder(R.drawable.default_loading_bg)
                    .error(R.drawable.default_loading_bg)
                    .into(mMeasureExplain);
        } catch (Exception e) {
            Log.e("Mt", "setData failed", e);
            Toast.makeText(this, "尺码信息加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Formats epoch milliseconds with the given pattern under the Chinese locale and the default
     * time zone, creating a new SimpleDateFormat on each call.
     */
    public static String timeFormat(long timeMillis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(new Date(timeMillis));
    }

    public static String formatPhotoDate(long time) {
        // Date-only form of timeFormat, giving year-month-day with dashes.
        return timeFormat(time, "yyyy-MM-dd");
    }
}
