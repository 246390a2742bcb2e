/*
 * Starts an Alipay payment from a ready order string and reports the result on the thread that
 * built the object. payV2 passes the string to the SDK's PayTask on a new thread. That thread
 * wraps the returned result map in a message for mHandler. handleMessage reads the status and
 * shows a toast. On success it also sets AppConfig.paySuccess, posts "finish" on the default
 * EventBus and calls the optional callback.
 */
package com.mt.campusstation.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.mt.campusstation.AppConfig;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AliPay {
    /**
     * Message code for a payment result; handleMessage acts on no other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    //返回码===>0:成功           -1:失败

    private Context context;

    /**
     * The context is cast to Activity when paying, so it must be an Activity.
     */
    public AliPay(Context context) {
        this.context = context;
    }


    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs
     * AliPay, so build the object on the main thread; toasts and callbacks then run there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context, "付款成功", Toast.LENGTH_SHORT).show();
                        // Set to true only here; nothing in this class resets it.
                        AppConfig.paySuccess = true;
                        EventBus.getDefault().post("finish");
                        if (null != mCallSuccess) {
                            mCallSuccess.payCall(0);
                        }
                    } else {
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                        if (null != mCallSuccess) {
                            mCallSuccess.payCall(-1);
                        }
                    }
                    break;
                }
            }
        }
    };


    /**
     * 支付宝支付业务
     * @param info
     */
    public void payV2(final String info) {
        // Null or empty input returns at once, with no toast and no callback.
        if (TextUtils.isEmpty(info)) {
            return;
        }
        final String sign = info;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread, so a context that is not an Activity throws there
                // rather than in the caller.
                PayTask alipay = new PayTask((Activity) context);
                Map<String, String> result = alipay.payV2(sign, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // Each call starts its own thread, so overlapping calls each send a separate message to
        // mHandler.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 获取SDK版本号
     *
     * @param context
     */
    public String getSDKVersion(Context context) {
        // Uses the parameter, not the field, and it must also be an Activity.
        PayTask payTask = new PayTask((Activity) context);
        return payTask.getVersion();
    }


    /**
     * Optional listener; when it is null the result is only shown as a toast.
     */
    private callSuccess mCallSuccess;

    public void setCallSuccess(callSuccess success) {
        this.mCallSuccess = success;
    }

    public interface callSuccess {
        void payCall(int flag);
    }

}
