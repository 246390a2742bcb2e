/*
 * Collects a class, year, term, amount and note for a fee payment, fetches the payment methods and
 * hands the entered values to a pay-type popup. On create it registers with EventBus, requests the
 * year list, reads the extras and wires the top bar. When the extras carry type "1", the class,
 * year and term arrive prefilled and the class is locked; otherwise the user's classes are fetched
 * for a picker. The extras and the picker callbacks write the shared ClassId, Year and XueQi
 * fields, which isNull checks before GetPaymentMethods runs. A balance payment or an EventBus
 * "finish" string opens FinishJiaoFeiActivity and closes this screen.
 */
package com.mt.campusstation.ui.activity.xiaofu_jiaofei;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duanqu.qupaisdk.tools.DeviceUtils;
import com.mt.campusstation.ClassInfoList;
import com.mt.campusstation.R;
import com.mt.campusstation.View.XiaoFuJiaoFeiChoosePayTypePopuWindow;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.dinggou.XiaoFuOrderBean;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.ui.mview.ChooseTypePopuWindow;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.weight.CustomDialog;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//缴费首页，从班级选择了缴费或者自己选择年级完成缴费
public class CLoseJiaoFeiActivity extends BaseActivity {
    @BindView(R.id.schol_tv)
    TextView mschol_tv;
    @BindView(R.id.student_class_add)
    TextView mstudent_class_add;
    @BindView(R.id.xueqi_tv)
    TextView mxueqi_tv;
    @BindView(R.id.year_tv)
    TextView myear_tv;
    @BindView(R.id.input_money)
    EditText minput_money;
    @BindView(R.id.input_beizhu)
    EditText minput_beizhu;
    @BindView(R.id.tv_top)
    TopBarViewWithLayout mTopBarViewWithLayout;

    /**
     * Filled only by GetMyClasses; the class picker does nothing while this list is empty, so
     * after a failed or empty response no class can be chosen.
     */
    private List<ClassInfoList> classlistBeen = new ArrayList<>();
    /**
     * Filled by GetYears; the year picker returns early while this list is empty.
     */
    private List<String> years = new ArrayList<>();
    /**
     * Current selections, where an empty string means nothing has been chosen yet, which isNull
     * reports to the user; the extras and the picker callbacks overwrite them.
     */
    String ClassId = "", ClassName = "", Year = "", XueQi = "";
    /**
     * Type "1" means the class, year and term came from the previous page; any other value,
     * including null from a missing extra, takes the self-select path.
     */
    private String Type = "0", SchoolId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_closejiaofei);
        ButterKnife.bind(this);
        // Registration is what lets userEventBus receive the "finish" string; onDestroy
        // unregisters to match.
        EventBus.getDefault().register(this);
        intitview();
    }

    private void intitview() {
        // GetYears runs before getData, so the year list loads in both modes; each call here only
        // starts a request, and its result arrives later in a callback.
        GetYears();
        getData();
        setTitle();
    }

    private void getData() {
        // When a key is absent, getString returns null, so Type can become null, and
        // "1".equals(null) then sends it to the else branch.
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            Type = bd.getString(AppConact.TYPE);
            ClassId = bd.getString(AppConact.CLassID);
            Year = bd.getString(AppConact.Year);
            XueQi = bd.getString(AppConact.XueQi);
            ClassName = bd.getString(AppConact.ClassName);
            SchoolId = bd.getString(AppConact.SchoolId);
        }
        //班级、年度、学期已由上一页传入
        if ("1".equals(Type)) {
            mTopBarViewWithLayout.setrightLayoutShow(true);
            mstudent_class_add.setText(ClassName);
            myear_tv.setText(Year);
            // The label and XueQi are both blanked, so isNull asks the user to pick a term.
            if ("全部".equals(XueQi)) {
                mxueqi_tv.setText("");
                XueQi = "";
            } else mxueqi_tv.setText(XueQi);
        } else {
            //自己选择班级，先查询我的班级
            mTopBarViewWithLayout.setRightText("缴费记录");
            // Uses the SchoolId read just above, which stays "" when the activity was started
            // without extras.
            GetMyClasses();
            mTopBarViewWithLayout.setrightLayoutShow(true);
        }
    }

    //班级的选择
    @OnClick(R.id.choose_class_layout)
    void choose_class_layout() {
        if ("1".equals(Type)) {//全部缴费的班级已经定好，不可以修改
            showToast("班级不能修改哦！");
        } else {
            // Nothing can be shown until GetMyClasses has succeeded with at least one class.
            if (classlistBeen == null || classlistBeen.size() < 1) {
                return;
            }
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < classlistBeen.size(); i++) {
                // Each label is the grade name followed by the class name, built in classlistBeen
                // order so the picked position maps straight back to a class.
                strings.add(classlistBeen.get(i).getGradeName() + classlistBeen.get(i).getClassName());
            }
            final ChooseTypePopuWindow typePopuWindow1 = new ChooseTypePopuWindow(CLoseJiaoFeiActivity.this, 2);
            typePopuWindow1.setTitle("选择班级");
            typePopuWindow1.setData(strings);
            typePopuWindow1.show(mTopBarViewWithLayout);
            typePopuWindow1.setOncheckChange(new ChooseTypePopuWindow.OncheckChange() {
                @Override
                public void oncheckchange(String type, int position) {
                    // The position indexes classlistBeen because the labels were built in its
                    // order; only the id is stored, while the label goes to the view.
                    ClassId = classlistBeen.get(position).getClassId();
                    typePopuWindow1.dismiss();
                    mstudent_class_add.setText(type);
                }
            });
        }
    }


    //选择学年
    @OnClick(R.id.choose_year_layout)
    void choose_year_layout() {
        if (years == null || years.size() < 1) {
            return;
        }
        final ChooseTypePopuWindow typePopuWindow1 = new ChooseTypePopuWindow(CLoseJiaoFeiActivity.this, 2);
        typePopuWindow1.setTitle("选择年度");
        typePopuWindow1.setData(years);
        typePopuWindow1.show(mTopBarViewWithLayout);
        typePopuWindow1.setOncheckChange(new ChooseTypePopuWindow.OncheckChange() {
            @Override
            public void oncheckchange(String type, int position) {
                // Year takes the list entry at the picked position, and the label passed in is
                // shown in the view.
                Year = years.get(position);
                typePopuWindow1.dismiss();
                myear_tv.setText(type);
            }
        });
    }
    //选择学期

    @OnClick(R.id.choose_xueqi_layout)
    void choose_xueqi_layout() {
        // Offers two fixed terms; XueQi stores the chosen label, which GetPaymentMethods later
        // maps to "1" or "2".
        final List<String> xueqi = new ArrayList<>();
        xueqi.add("上半年");
        xueqi.add("下半年");
        final ChooseTypePopuWindow typePopuWindow1 = new ChooseTypePopuWindow(CLoseJiaoFeiActivity.this, 2);
        typePopuWindow1.setTitle("选择学期");
        typePopuWindow1.setData(xueqi);
        typePopuWindow1.show(mTopBarViewWithLayout);
        typePopuWindow1.setOncheckChange(new ChooseTypePopuWindow.OncheckChange() {
            @Override
            public void oncheckchange(String type, int position) {
                XueQi = xueqi.get(position);
                typePopuWindow1.dismiss();
                mxueqi_tv.setText(type);
            }
        });
    }

    @OnClick(R.id.liji_buy)
    void liji_buy() {
        // isNull returns true only when every required value is filled, so the payment-method
        // request starts only then.
        if (isNull()) {
            GetPaymentMethods();//点击支付按钮,查询支付方式
        }
    }

    @OnClick(R.id.call_layout)
    void call_layout() {
        // The OK callback only dismisses the dialog; the cancel callback dials the phone string
        // resource and leaves the dialog open.
        final CustomDialog dialog = new CustomDialog(CLoseJiaoFeiActivity.this, "客服电话", getString(R.string.phone), "拨打电话", "取消");
        dialog.setOnDialogClickListener(new CustomDialog.OnDialogClickListener() {
            @Override
            public void onCustomDialogOKClick() {
                dialog.dismiss();
            }

            @Override
            public void onCustomDialogCancelClick() {
                DeviceUtils.callPhone(CLoseJiaoFeiActivity.this, getString(R.string.phone));
            }
        });
        dialog.show();
    }

    private void setTitle() {
        // The school name is read from the "sp_user_info" preferences under the key "SchoolName".
        mschol_tv.setText(SharePrefenceUtils.readString(this, "sp_user_info", "SchoolName"));// 学校名
        mTopBarViewWithLayout.setOnTopBarClickListener(new TopBarViewWithLayout.onTopBarClickListener() {
            @Override
            public void onClickLeftButton() {
                finish();
            }

            @Override
            public void onClickRightButton() {
                // The right button opens the payment records only outside type "1"; in type "1" it
                // is shown but does nothing.
                if (!"1".equals(Type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(AppConact.TYPE, "0");
                    bundle.putString(AppConact.SchoolId, SchoolId);
                    startBundleActivity(JiaoFeiJiLuActivity.class, bundle);
                }
            }
        });
    }

    //查询我的班级
    private void GetMyClasses() {
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        map.put("SchoolId", SchoolId);
        // The tag carries the endpoint path, and SchoolId is the request's only parameter.
        entity.setTag("UniformFee/GetMyClasses?");
        entity.setMap(map);
        HttpUtils.get(entity).tag(this).execute(new DialogCallback<List<ClassInfoList>>(this, true) {
            @Override
            public void onFailure(TentativeJson s) {
            }

            @Override
            public void onSuccess(List<ClassInfoList> data, Call call, Response response) {
                // A null or empty response leaves the previous list untouched, and the empty
                // onFailure does the same on error.
                if (data == null || data.size() < 1) return;
                classlistBeen.clear();
                classlistBeen.addAll(data);
            }
        });
    }

    //查询学年
    private void GetYears() {
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        entity.setTag("UniformFee/GetYears?");
        entity.setMap(map);
        HttpUtils.get(entity).tag(this).execute(new DialogCallback<List<String>>(this, true) {
            @Override
            public void onFailure(TentativeJson s) {
            }

            @Override
            public void onSuccess(List<String> data, Call call, Response response) {
                // The list is cleared first, so a null response leaves it empty rather than stale.
                years.clear();
                if (data != null) years.addAll(data);
            }
        });
    }

    //查询支付方式并弹出支付选择
    private void GetPaymentMethods() {
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        entity.setTag("UniformFee/GetPaymentMethods?");
        entity.setMap(map);
        HttpUtils.get(entity).tag(this).execute(new DialogCallback<List<XiaoFuOrderBean>>(this, true) {
            @Override
            public void onFailure(TentativeJson s) {
            }

            @Override
            public void onSuccess(List<XiaoFuOrderBean> data, Call call, Response response) {
                // The popup is built only once the payment methods have arrived, using the values
                // current at that moment.
                final XiaoFuJiaoFeiChoosePayTypePopuWindow payTypePopuWindow = new XiaoFuJiaoFeiChoosePayTypePopuWindow(CLoseJiaoFeiActivity.this, 2);
                // Term code: "上半年".endsWith("上半年") gives "1", while "下半年" fails the test and gives
                // "2".
                payTypePopuWindow.setPayType(data, ClassId, Year, "上半年".endsWith(XueQi) ? "1" : "2",
                        minput_money.getText().toString(), minput_beizhu.getText().toString());
                payTypePopuWindow.show(mTopBarViewWithLayout);
                payTypePopuWindow.setOnPayListen(new XiaoFuJiaoFeiChoosePayTypePopuWindow.OnPayListen() {
                    @Override
                    public void YuEPay() {
                        // A balance payment passes the amount, SchoolId and Type to the finish
                        // page, then dismisses the popup and closes this activity.
                        Bundle bd = new Bundle();
                        bd.putString(AppConact.String, minput_money.getText().toString());
                        bd.putString(AppConact.SchoolId, SchoolId);
                        bd.putString(AppConact.TYPE, Type);
                        startBundleActivity(FinishJiaoFeiActivity.class, bd);
                        showToast("支付成功");
                        payTypePopuWindow.dismiss();
                        finish();
                    }

                    @Override
                    public void ALiPay() {
                        // Only logs; it does not navigate or close the screen.
                        Log.e("sys", "支付宝支付成功");
                    }
                });

            }
        });
    }

    /**
     * Runs on the main thread, so UI calls are allowed. Only the string "finish" acts, and unlike
     * YuEPay the bundle carries no SchoolId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(final String s) {
        if ("finish".equals(s)) {
            Bundle bd = new Bundle();
            bd.putString(AppConact.TYPE, this.Type);
            bd.putString(AppConact.String, minput_money.getText().toString());
            startBundleActivity(FinishJiaoFeiActivity.class, bd);
            finish();
        }
    }

    /**
     * Checks class, year, term and amount in that order and toasts the first one that is missing.
     * Example: class chosen but Year empty shows "请选择年度" and returns false; the method returns
     * true only when all four are set, and the note is never checked.
     */
    private boolean isNull() {
        boolean isnull = false;
        if (TextUtils.isEmpty(ClassId)) {
            showToast("请选择班级");
        } else if (TextUtils.isEmpty(Year)) {
            showToast("请选择年度");
        } else if (TextUtils.isEmpty(XueQi)) {
            showToast("请选择学期");
        } else if (TextUtils.isEmpty(minput_money.getText().toString())) {
            showToast("请输入金额");
        } else isnull = true;
        return isnull;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);

    }
}
