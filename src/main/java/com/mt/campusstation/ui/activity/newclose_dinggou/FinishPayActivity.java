/*
 * Payment-success screen. It shows the paid amount and the delivery class passed in the extras.
 * "Look order" opens MyOrderActivity with the order number and closes this screen. "Finish" posts
 * RefushxiaofuJIndu on EventBus's default bus so subscribers can refresh, then closes.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.utils.AppConact;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 支付成功的类
 */

public class FinishPayActivity extends BaseActivity {

    @BindView(R.id.price)
    TextView mprice;
    @BindView(R.id.shouhuo_class)
    TextView mshouhuo_class;
    private String OrderNo = "";
    private String className;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finishpay);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            OrderNo = bundle.getString(AppConact.OrderNo);
            if (bundle.containsKey(AppConact.ClassName)) {
                // Without this key className stays null, and setText then shows empty text.
                className = bundle.getString(AppConact.ClassName);
            }
            mshouhuo_class.setText(className);
            // The price arrives as display text under the AppConact.String key.
            mprice.setText(bundle.getString(AppConact.String));
        }
    }

    @OnClick(R.id.look_order)
    void youhuijuan() {
        Bundle bundle = new Bundle();
        bundle.putString(AppConact.OrderNo, OrderNo);
        startBundleActivity(MyOrderActivity.class, bundle);
        finish();
    }

    @OnClick(R.id.finish)
    void mfinish() {
        EventBus.getDefault().post(AppConact.RefushxiaofuJIndu);
        finish();
    }
}
