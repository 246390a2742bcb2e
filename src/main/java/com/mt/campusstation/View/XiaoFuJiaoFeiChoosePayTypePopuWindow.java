/*
 * A bottom-sliding popup that lets the user pick a payment method for a fee and then submits the
 * payment. setPayType must run first: it stores the fee parameters in the fields and fills the
 * method list, and row taps overwrite value. The confirm click, wired by the matching binding
 * class, reads value and calls PaymentFee. PaymentFee posts the fee and, on success, hands the
 * returned parameters to the AliPay helper or to WeiXinPay. Outcomes are reported through the
 * optional OnPayListen.
 */
package com.mt.campusstation.View;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mt.campusstation.R;
import com.mt.campusstation.alipay.AliPay;
import com.mt.campusstation.bean.dinggou.XiaDanEntity;
import com.mt.campusstation.bean.dinggou.XiaoFuOrderBean;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.ui.activity.newclose_dinggou.adapter.ChoosePayTypeAdapter;
import com.mt.campusstation.wxapi.WeiXinPay;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class XiaoFuJiaoFeiChoosePayTypePopuWindow extends LocalPayPopuwindow {

    @BindView(R.id.pay_type_list)
    NestListView mpay_type_list;
    @BindView(R.id.pay_tips)
    TextView mpay_tips;
    /**
     * Selected method value shared by setPayType, the row listener and the confirm handler;
     * confirm treats the default "3" as nothing to submit until a method is chosen.
     */
    String value = "3";
    //缴费参数
    String ClassId = "";
    String Year = "";
    String YearPart = "";
    String TotalFee ="";
    String Explain ="";

    @Override
    public int getPopuwindowLayout() {
        return R.layout.layout_choosepaytype;
    }

    public XiaoFuJiaoFeiChoosePayTypePopuWindow(Context context, int type) {
        super(context, type);
    }

    @Override
    public void initData() {
    }

    /**
     * Dereferences mpay_tips, so it needs the views bound first; with a null or empty list no row
     * is preselected and value keeps what it held before.
     */
    public void setPayType(List<XiaoFuOrderBean> payType, String classId, String year, String yearPart, String totalFee, String explain) {
        ClassId = classId;
        Year = year;
        YearPart = yearPart;
        TotalFee = totalFee;
        Explain = explain;

        mpay_tips.setVisibility(View.VISIBLE);
        final ChoosePayTypeAdapter adapter = new ChoosePayTypeAdapter(getContext(), payType);
        // Preselecting row 0 lets confirm work without a tap, e.g. a list whose first method value
        // is "1" makes value "1".
        if (payType != null && payType.size() > 0) {
            adapter.setPosition(0);
            value = payType.get(0).getMethodValue();
        }
        mpay_type_list.setAdapter(adapter);
        // The listener indexes the payType passed to this call, so a tapped position must be
        // within that list.
        adapter.setOnItemClick(new ChoosePayTypeAdapter.OnItemClick() {
            @Override
            public void onCustomDialogOKClick(int positionb) {
                adapter.setPosition(positionb);
                adapter.notifyDataSetChanged();
                value = payType.get(positionb).getMethodValue();
            }
        });

    }

    @OnClick(R.id.confirm_order_pay_click_id)
    void confirm_order_pay_click_id() {
        // Only "1" and "2" lead to a request; any other value, including the default "3", does
        // nothing.
        switch (value) {
            case "1"://支付宝
                PaymentFee(ClassId, Year, YearPart, TotalFee, Explain,"1");
                break;
            case "2"://微信支付
                PaymentFee(ClassId, Year, YearPart, TotalFee, Explain,"2");
                break;
            case "3":
                break;
        }
    }
    //余额支付
    private void BalancePayment(String OrderNo, String PaymentPwd, final YuEPayDialog dialog) {
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        entity.setTag("Order/BalancePayment?");
        map.put("OrderNo", OrderNo);
        map.put("PaymentPwd", PaymentPwd);
        entity.setMap(map);
        HttpUtils.post(entity).tag(this)
                .execute(new DialogCallback<XiaDanEntity>((Activity) getContext(), true) {
                    @Override
                    public void onFailure(TentativeJson json) {

                    }

                    @Override
                    public void onSuccess(XiaDanEntity bean, Call call, Response response) {
                        dialog.dismiss();
                        XiaoFuJiaoFeiChoosePayTypePopuWindow.this.dismiss();
                        if (onPayListen != null) {
                            onPayListen.YuEPay();
                        }
                    }
                });
    }
    //校服缴费
    private void PaymentFee(String ClassId, String Year, String YearPart, String TotalFee, String Explain,String PaymentType) {
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        entity.setTag("UniformFee/PaymentFee?");
        map.put("ClassId", ClassId);
        map.put("Year", Year);
        map.put("YearPart", YearPart);
        map.put("TotalFee", TotalFee);
        map.put("Explain", Explain);
        map.put("PaymentType", PaymentType);
        entity.setMap(map);
        HttpUtils.post(entity).tag(this)
                .execute(new DialogCallback<XiaDanEntity>((Activity) getContext(), true) {
                    @Override
                    public void onFailure(TentativeJson json) {

                    }

                    @Override
                    public void onSuccess(XiaDanEntity bean, Call call, Response response) {
                        // "1" passes one pay string to payZfbRequest, while "2" passes six
                        // separate fields to WeiXinPay; for any other type the success response is
                        // ignored.
                        switch (PaymentType){
                            case "1":
                                payZfbRequest(bean.getParameters().getPayParams());
                                break;
                            case "2":
                                WeiXinPay.getInstance().payForWX(XiaoFuJiaoFeiChoosePayTypePopuWindow.this.getContext(),bean.getParameters().getAppid(),bean.getParameters().getPartnerid(),bean.getParameters().getPrepayid(),bean.getParameters().getNoncestr(),bean.getParameters().getTimestamp(),bean.getParameters().getSign());
                                break;
                        }
                    }
                });
    }


    /**
     * 阿里支付
     */
    public void payZfbRequest(String payInfo) {
        AliPay aliPay = new AliPay(getContext());
        aliPay.setCallSuccess(new AliPay.callSuccess() {
            @Override
            public void payCall(int i) {
                if (i == 0) {
                    if (onPayListen != null) {
                        onPayListen.ALiPay();
                    }
                }
            }
        });
        aliPay.payV2(payInfo);
    }


    @Override
    public Animation getInAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom);
    }

    @Override
    public Animation getOutAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_bottom);
    }

    /**
     * Optional; each use checks for null before calling it.
     */
    OnPayListen onPayListen;

    public void setOnPayListen(OnPayListen onPayListen) {
        this.onPayListen = onPayListen;
    }

    public interface OnPayListen {
        void YuEPay();

        void ALiPay();
    }
}
