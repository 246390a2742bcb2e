/*
 * Collects a student's body data for a school-uniform order and hands it to NewSchoolUniform. On
 * start it loads the uniform project, shows the first suite's spec image and a four-column grid of
 * sizes, and preselects the student's sex. The user either picks a listed size (type 0) or toggles
 * the custom panel and types four measurements (type 1). Height and chest can also be sent for a
 * suggested size, whose reply is routed through mHandler to reselect the grid. An EventBus string
 * "finish" closes the screen, so registration in onCreate is paired with unregistering in
 * onDestroy.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.BaseModel;
import com.mt.campusstation.bean.SchoolClothBean;
import com.mt.campusstation.bean.SpectableDataBean;
import com.mt.campusstation.http.HttpCallBackUi;
import com.mt.campusstation.http.HttpRequestTool;
import com.mt.campusstation.ui.activity.clothesTongJi.adapter.PicSignListAdapter;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.StringUtil;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;
import com.wingsofts.dragphotoview.DragPhotoView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostureActivity extends BaseActivity implements View.OnClickListener, TopBarViewWithLayout.onTopBarClickListener, DragPhotoView.OnExitListener {
    private TopBarViewWithLayout tv_top;
    private DragPhotoView mImg;
    private CheckBox cb_checkbox;
    private LinearLayout linear_tcm, linear_ts;
    private FrameLayout rel_dz;
    private EditText mEd1, mEd2, mEd3, mEd4, mEd5, mEd6;
    private Button btn_tj, btn;
    private LinearLayout linear_dz;
    private RadioGroup mRgp;
    RecyclerView mRecyclerView;
    TextView tv_tcm;
    /**
     * Spec id of the first suite, filled once project data loads; requestSize sends it, so a size
     * request made before the load sends the text "null".
     */
    String ClothesSpectableID = null;
    /**
     * 0 means a listed size is chosen from the grid, 1 means custom measurements; btn_click
     * branches on it.
     */
    int type = 0;
    /**
     * Currently selected size entry; null means nothing picked, which blocks submission in
     * standard mode.
     */
    SpectableDataBean biao = null;
    /**
     * Toggle state of the custom panel, flipped by each click on rel_dz; kept in step with type.
     */
    int index = 0;
    private SchoolClothBean cloth;
    private String clothesSuitID = "";
    private String studentid = "";
    /**
     * Last grid position the user tapped.
     */
    private int pos = 0;
    /**
     * Stays null until a radio button is checked, either by the user or by the sex preselection
     * after loading; both submit paths refuse to continue while it is null.
     */
    String sex = null;
    private PicSignListAdapter adapter;
    /**
     * Same list object the adapter callbacks mutate, so selection flags set there are visible
     * here.
     */
    List<SpectableDataBean> spectableList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.posture);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        // Registered before init so a "finish" event is received for the whole life of the screen.
        EventBus.getDefault().register(this);
        init();

    }

    protected void init() {
        // Both ids come from the launching intent and are appended to the project request and
        // passed on to NewSchoolUniform.
        clothesSuitID = getIntent().getStringExtra("id");
        studentid = getIntent().getStringExtra("studentid");
        tv_top = findViewById(R.id.tv_top);
        tv_top.setrightLayoutShow(false);
        tv_top.setOnTopBarClickListener(this);
        tv_top.setTvTitle("体况数据");
        cb_checkbox = findViewById(R.id.cb_checkbox);
        mImg = findViewById(R.id.mchm);
        btn = findViewById(R.id.btn_click);
        mRecyclerView = findViewById(R.id.mRecyclerview0);
        // Four columns; nested scrolling is turned off below so the grid scrolls with its parent
        // instead of on its own.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        tv_tcm = findViewById(R.id.tv_tcm);
        btn_tj = findViewById(R.id.btn_tj);
        linear_tcm = findViewById(R.id.linear_tcm);
        mEd1 = findViewById(R.id.edit1);
        mEd2 = findViewById(R.id.edit2);
        mEd3 = findViewById(R.id.edit3);
        mEd4 = findViewById(R.id.edit4);
        mEd5 = findViewById(R.id.edit5);
        mEd6 = findViewById(R.id.edit6);
        rel_dz = findViewById(R.id.rel_dz);
        linear_dz = findViewById(R.id.linear_dz);
        linear_ts = findViewById(R.id.linear_ts);
        mRgp = findViewById(R.id.rgp);
        btn.setOnClickListener(this);
        btn_tj.setOnClickListener(this);
        rel_dz.setOnClickListener(this);
        mImg.setOnExitListener(this);
        // Only the two known radio ids set sex; any other id leaves the previous value.
        mRgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rad_1:
                        sex = "男";
                        break;
                    case R.id.rad_2:
                        sex = "女";
                        break;

                    default:
                        break;
                }
            }
        });
        // Started last, after every view is bound, because its callback writes into mImg, mRgp and
        // the RecyclerView.
        getClothesProjectData();

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 1.5, 3 dp gives 4.5
     * + 0.5 = 5.0, so 5 px.
     */
    public static int dp2px(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tj:
                // Only height (mEd1) and chest (mEd2) are required for a size suggestion; blank or
                // whitespace-only input shows a prompt instead.
                if (StringUtil.isEmptyString(mEd1.getText().toString().trim()) ||
                        StringUtil.isEmptyString(mEd2.getText().toString().trim())) {
                    Toast.makeText(this, "请输入身高和胸围", Toast.LENGTH_SHORT).show();
                } else {
                    requestSize();
                }
                break;
            case R.id.rel_dz:
                // Opening the custom panel clears any grid selection and biao, so a listed size
                // and custom numbers are never both active.
                if (index == 0) {
                    // Both are null until project data has loaded, so clearing is skipped before
                    // that.
                    if (spectableList != null && adapter != null) {
                        for (SpectableDataBean bean : spectableList) {
                            bean.setTrue(false);
                        }
                        adapter.setPosition(-1);
                        adapter.notifyDataSetChanged();
                    }
                    biao = null;
                    linear_dz.setVisibility(View.VISIBLE);
                    type = 1;
                    index = 1;
                    cb_checkbox.setChecked(true);
                } else {
                    linear_dz.setVisibility(View.GONE);
                    type = 0;
                    index = 0;
                    cb_checkbox.setChecked(false);
                }
                break;
            case R.id.btn_click:
                // Standard mode needs a chosen size and a sex; the entry itself is put in the
                // intent under "biao".
                if (type == 0) {
                    if (biao == null) {
                        Toast.makeText(this, "请选择尺码", Toast.LENGTH_SHORT).show();
                    } else if (sex == null) {
                        Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent i = new Intent(this, NewSchoolUniform.class);
                        i.putExtra("type", type);
                        i.putExtra("biao", biao);
                        i.putExtra("sex", sex);
                        i.putExtra("studentid", studentid);
                        i.putExtra("id", clothesSuitID);
                        startActivity(i);
                    }
                } else {
                    // Custom mode requires all four of mEd3 to mEd6 non-blank after trimming; the
                    // values are passed as trimmed strings, not parsed as numbers.
                    if (!TextUtils.isEmpty(mEd3.getText().toString().trim()) && !TextUtils.isEmpty(mEd4.getText().toString().trim()) &&
                            !TextUtils.isEmpty(mEd5.getText().toString().trim()) && !TextUtils.isEmpty(mEd6.getText().toString().trim())
                    ) {
                        if (sex == null) {
                            Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent i = new Intent(this, NewSchoolUniform.class);
                            i.putExtra("type", type);
                            i.putExtra("sg", mEd3.getText().toString().trim());
                            i.putExtra("xw", mEd4.getText().toString().trim());
                            i.putExtra("yw", mEd5.getText().toString().trim());
                            i.putExtra("tw", mEd6.getText().toString().trim());
                            i.putExtra("sex", sex);
                            i.putExtra("studentid", studentid);
                            i.putExtra("id", clothesSuitID);
                            startActivity(i);
                            // Only the custom path closes this screen after launching; the
                            // standard path leaves it on the back stack.
                            finish();
                        }

                    } else {
                        Toast.makeText(this, "请输入完整尺码再提交,无需特号请点击箭头取消定制", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }


    private void getClothesProjectData() {
        // The TypeToken keeps the generic type so the JSON reply can be parsed into BaseModel of
        // SchoolClothBean.
        HttpRequestTool<BaseModel<SchoolClothBean>> http = new HttpRequestTool<>();
        TypeToken<BaseModel<SchoolClothBean>> token = new TypeToken<BaseModel<SchoolClothBean>>() {
        };
        http.setHttpCallBackUi(new HttpCallBackUi<BaseModel<SchoolClothBean>>() {
            @Override
            public void success(BaseModel<SchoolClothBean> data) {
                try {
                    if (data != null) {
                        // A missing or empty suite list ends the screen with a message; otherwise
                        // the project status must equal "1" to continue.
                        if (data.getData().getSuiteData() == null ||
                                data.getData().getSuiteData().size() == 0) {
                            Toast.makeText(PostureActivity.this, "校服征订项目已过期或未进行！", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (data.getData().getProjectInfo().getProjectStatus().equals("1")) {
                            // Loads the first suite's spec image into the draggable photo view;
                            // the server path is appended to a fixed host.
                            Glide.with(PostureActivity.this).load("http://api.example" + data.getData().getSuiteData().get(0).getSpectableImageUrl()).into(mImg);
                            cloth = data.getData();
                            spectableList = data.getData().getSuiteData().get(0).getSpectableData();
                            // Builds the grid with selection -1, so no cell starts highlighted.
                            setRecyclerViewAdapter(spectableList, -1);
                            biao = data.getData().getSuiteData().get(0).getSpectableData().get(pos);
                            ((RadioButton) mRgp.getChildAt(0)).setChecked(false);
                            ((RadioButton) mRgp.getChildAt(1)).setChecked(false);
                            // Both buttons are cleared first, then the one matching the student's
                            // stored sex is checked, which also sets sex through the change
                            // listener; any other value leaves both unchecked.
                            if (cloth.getStudentInfo().getSex().equals("男")) {
                                ((RadioButton) mRgp.getChildAt(0)).setChecked(true);//设置选中
                            } else if (cloth.getStudentInfo().getSex().equals("女")) {
                                ((RadioButton) mRgp.getChildAt(1)).setChecked(true);//设置选中
                            }
                            biao = null;
                            // Any exception in this block, such as a missing nested field, is
                            // caught and shown as a failure toast rather than crashing.
                            ClothesSpectableID = data.getData().getSuiteData().get(0).getClothesSpectableID();

                        } else {
                            Toast.makeText(PostureActivity.this, "校服征订项目已过期或未进行！", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                    }
                } catch (Exception e) {
                    Toast.makeText(PostureActivity.this, "获取失败！", Toast.LENGTH_SHORT).show();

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
        http.cloneRequest(1, "http://api.example/api/common.ashx?action=getClothesProjectData&uid=" + SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid") + "&clothesSuitID=" + clothesSuitID + "&studentid=" + studentid, token, "getClothesProjectData");
    }

    /**
     * Rewrites every entry's flag so only the index equal to selected is true; -1 clears them all.
     * A new adapter is then built from each entry's SpecExplain text, so calling this again
     * replaces the previous adapter.
     */
    public void setRecyclerViewAdapter(List<SpectableDataBean> list, int selected) {

        for (int i = 0; i < list.size(); i++) {
            if (i == selected) {
                list.get(i).setTrue(true);
            } else {
                list.get(i).setTrue(false);
            }
        }

        Log.e("Mt", "" + list.size());
        List<String> sizes = new java.util.ArrayList<>();
        for (SpectableDataBean bean : list) {
            sizes.add(bean.getSpecExplain());
        }
        adapter = new PicSignListAdapter(this, sizes);
        adapter.setPosition(selected);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PicSignListAdapter.OnItemClickListener() {
            @Override
            public void OnItemLongClick(View v, int position) {


            }

            @Override
            public void OnItemClick(View v, int position) {
                // A tap clears every flag, marks the tapped entry, stores it as biao and redraws
                // the grid with that position highlighted.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setTrue(false);
                }
                list.get(position).setTrue(true);
                biao = list.get(position);
                adapter.setPosition(position);
                adapter.notifyDataSetChanged();
                pos = position;
            }
        });

    }

    /**
     * Runs on the thread whose looper it was created with, here the activity's main thread, so the
     * network reply can update views safely.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String obj = (String) msg.obj;
            // Expects text of the form model_explain: for "A_170", tv_tcm shows "170" and biao
            // becomes a new entry with model "A" and explain "170".
            String[] split = obj.split("_");
            tv_tcm.setText(split[1]);
            biao = new SpectableDataBean();
            biao.setSpecModel(split[0]);
            biao.setSpecExplain(split[1]);
            // Each entry whose trimmed model equals the returned model rebuilds the grid with that
            // index selected; with several matches the last one wins.
            for (int i = 0; i < spectableList.size(); i++) {
                if (StringUtil.isSameString(spectableList.get(i).getSpecModel().trim(), split[0])) {
                    setRecyclerViewAdapter(spectableList, i);
                }
            }
        }
    };

    /**
     * Delivered on the main thread; any posted String equal to "finish" closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(String flag) {
        if (flag.equals("finish")) {
            finish();
        }
    }

    /**
     * 计算尺码
     */
    private void requestSize() {
        HttpRequestTool<BaseModel<SchoolClothBean>> tool = new HttpRequestTool<>();
        tool.setHttpCallBackUi(new HttpCallBackUi<BaseModel<SchoolClothBean>>() {
            @Override
            public void success(BaseModel<SchoolClothBean> data) {
                // A false status shows the linear_ts layout and hides the suggested-size row; a
                // true status does the reverse and forwards the reply text to mHandler.
                if (data.isStatus() == false) {
                    linear_ts.setVisibility(View.VISIBLE);
                    linear_tcm.setVisibility(View.GONE);
                } else {
                    linear_ts.setVisibility(View.GONE);
                    linear_tcm.setVisibility(View.VISIBLE);
                    Message msg = mHandler.obtainMessage();
                    msg.obj = data.getStext();
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void requestType(String Type) {

            }

            @Override
            public void failed(VolleyError error) {

            }
        });
        TypeToken<BaseModel<SchoolClothBean>> token = new TypeToken<BaseModel<SchoolClothBean>>() {
        };
        // Spec id, height and chest are appended as query parameters without URL encoding; the
        // last argument is the request tag.
        tool.cloneRequest(0, "http://api.example/api/common.ashx?action=getClothesCalcSuggestSize&spectableID=" + ClothesSpectableID + "&s_height=" +
                mEd1.getText().toString().trim() + "&s_chest=" +
                mEd2.getText().toString().trim(), token, "size");
    }

    @Override
    public void onClickLeftButton() {
        finish();
    }

    @Override
    public void onClickRightButton() {

    }

    @Override
    public void onExit(DragPhotoView dragPhotoView, float x, float y, float dx, float dy) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus does not keep a reference to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);

    }
}
