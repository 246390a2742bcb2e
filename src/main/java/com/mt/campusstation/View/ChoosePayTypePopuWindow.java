/*
 * Bottom-sliding popup that lists payment methods and starts the chosen payment for one order.
 * setPayType fills the list and tracks the value of the tapped method. The confirm button then
 * either asks the server for prepay data and hands it to the Alipay or WeChat helper, or opens a
 * password dialog and posts a balance payment. A successful balance payment and an Alipay result
 * of 0 are reported through OnPayListen.
 */
package com.mt.campusstation.View;

import android.app.Activity;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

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

public class ChoosePayTypePopuWindow extends LocalPayPopuwindow {
    @BindView(R.id.pay_type_list)
    NestListView mpay_type_list;

    /**
     * Receives ALiPay and YuEPay; it may stay null, in which case the results are dropped.
     */
    OnPayListen onPayListen;
    /**
     * Method value of the tapped row; because it starts at "3", confirming without tapping a row
     * goes to balance payment.
     */
    String value = "3";
    /**
     * Order number from setPayType; it stays empty until that method is called.
     */
    String OrderNo = "";

    public ChoosePayTypePopuWindow(Context context, int type) {
        super(context, type);
    }

    @Override
    public int getPopuwindowLayout() {
        return R.layout.layout_choosepaytype;
    }

    @Override
    public void initData() {

    }

    /**
     * Needs mpay_type_list to be bound already. A tap marks the row in the adapter, redraws the
     * list and copies that row's getMethodValue into value, which the confirm handler switches on.
     */
    public void setPayType(List<XiaoFuOrderBean> payType, String OrderNo) {
        this.OrderNo = OrderNo;
        ChoosePayTypeAdapter adapter = new ChoosePayTypeAdapter(getContext(), payType);
        mpay_type_list.setAdapter(adapter);
        adapter.setOnItemClick(new ChoosePayTypeAdapter.OnItemClick() {
            @Override
            public void onCustomDialogOKClick(int position) {
                adapter.setPosition(position);
                adapter.notifyDataSetChanged();
                value = payType.get(position).getMethodValue();
            }
        });
    }

    @OnClick(R.id.confirm_order_pay_click_id)
    void confirm_order_pay_click_id() {
        // Values "1" and "2" both go to UnifiedPrePay with value as PaymentType, "3" asks for a
        // password first, and any other value does nothing.
        switch (value) {
            case "1"://支付宝
                UnifiedPrePay(OrderNo, value);
                break;
            case "2"://微信
                UnifiedPrePay(OrderNo, value);
                break;
            case "3"://余额支付
                YuEPayDialog dialog = new YuEPayDialog(getContext());
                dialog.setOnDialogClickListener(new YuEPayDialog.OnDialogClickListener() {
                    @Override
                    public void onCustomDialogOKClick(String str) {
                        BalancePayment(OrderNo, str, dialog);
                    }

                    @Override
                    public void onCustomDialogCancelClick() {

                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Posts OrderNo and PaymentPwd, and the context must be an Activity for the callback cast. On
     * success the password dialog and this popup both close, then YuEPay is reported; on failure
     * nothing happens here, so both stay open.
     */
    private void BalancePayment(String OrderNo, String PaymentPwd, YuEPayDialog dialog) {
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        entity.setTag("Order/BalancePayment?");
        map.put("OrderNo", OrderNo);
        map.put("PaymentPwd", PaymentPwd);
        entity.setMap(map);
        HttpUtils.post(entity)
                .tag(this)
                .execute(new DialogCallback<XiaDanEntity>((Activity) getContext(), true) {
                    @Override
                    public void onSuccess(XiaDanEntity bean, Call call, Response response) {
                        dialog.dismiss();
                        ChoosePayTypePopuWindow.this.dismiss();
                        if (onPayListen != null) {
                            onPayListen.YuEPay();
                        }
                    }

                    @Override
                    public void onFailure(TentativeJson message) {

                    }
                });

    }

    //统一支付
    private void UnifiedPrePay(String OrderNo, String PaymentType) {
        // Prepay request: ClientType is always sent as "2". On success PaymentType picks the
        // client SDK: "1" passes getPayParams to payZfbRequest, and "2" passes appid, partnerid,
        // prepayid, noncestr, timestamp and sign to WeiXinPay. This popup is not dismissed on this
        // path.
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        entity.setTag("Order/UnifiedPrePay?");
        map.put("OrderNo", OrderNo);
        map.put("PaymentType", PaymentType);
        map.put("ClientType", "2");
        entity.setMap(map);
        HttpUtils.post(entity)
                .tag(this)
                .execute(new DialogCallback<XiaDanEntity>((Activity) getContext(), true) {
                    @Override
                    public void onSuccess(XiaDanEntity bean, Call call, Response response) {
                        switch (PaymentType) {
                            case "1":
                                payZfbRequest(bean.getParameters().getPayParams());
                                break;
                            case "2":
                                WeiXinPay.getInstance().payForWX(ChoosePayTypePopuWindow.this.getContext(), bean.getParameters().getAppid(), bean.getParameters().getPartnerid(),
                                        bean.getParameters().getPrepayid(), bean.getParameters().getNoncestr(), bean.getParameters().getTimestamp(), bean.getParameters().getSign());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(TentativeJson message) {

                    }
                });
    }

    /**
     * Only an AliPay result type of 0 triggers ALiPay; any other type is ignored here.
     */
    public void payZfbRequest(String body) {
        AliPay aliPay = new AliPay(getContext());
        aliPay.setCallSuccess(new AliPay.callSuccess() {
            @Override
            public void payCall(int type) {
                if (type == 0) {
                    if (onPayListen != null) {
                        onPayListen.ALiPay();
                    }
                }
            }
        });
        aliPay.payV2(body);
    }


    /**
     * The entry and exit animations slide the popup in from the bottom and out to the bottom.
     */
    @Override
    public Animation getInAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom);
    }

    @Override
    public Animation getOutAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_bottom);
    }


    public interface OnPayListen {
        void ALiPay();

        void YuEPay();
    }

    public void setOnPayListen(OnPayListen onPayListen) {
        this.onPayListen = onPayListen;
    }
}
