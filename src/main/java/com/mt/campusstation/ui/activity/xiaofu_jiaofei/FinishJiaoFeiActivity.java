/*
 * Shows the payment-finished screen. It reads a type and an amount from the Intent extras and
 * prints the amount after a yuan sign. It forwards the type when the user opens the payment
 * records screen. The close button and the top bar's left button both just finish the activity.
 */
package com.mt.campusstation.ui.activity.xiaofu_jiaofei;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

/**
 * 缴费完成
 */

public class FinishJiaoFeiActivity extends BaseActivity {
    @BindView(R.id.tv_top)
    TopBarViewWithLayout msg_top;
    @BindView(R.id.price)
    TextView mprice;
    @BindView(R.id.look_jiaofei)
    TextView mlook_jiaofei;
    /**
     * Kept so look_jiaofei can forward it to JiaoFeiJiLuActivity; stays empty if the Intent has no
     * extras.
     */
    private String Type = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finishjiaofei);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setTitle();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Type = bundle.getString(AppConact.TYPE);
            // The amount is read under the key AppConact.String and shown as is, with no number
            // formatting.
            mprice.setText("￥" + bundle.getString(AppConact.String));
        }

    }

    // 查看缴费
    @OnClick(R.id.look_jiaofei)
    void look_jiaofei() {
        Bundle bundle = new Bundle();
        bundle.putString(AppConact.TYPE, Type);
        // Only the type is forwarded, so the records screen gets no amount or class from here.
        startBundleActivity(JiaoFeiJiLuActivity.class, bundle);
    }

    // 关闭界面
    @OnClick(R.id.finish_jiaofei)
    void finish_jiaofei() {
        finish();
    }

    private void setTitle() {
        msg_top.setOnTopBarClickListener(new TopBarViewWithLayout.onTopBarClickListener() {
            @Override
            public void onClickLeftButton() {
                FinishJiaoFeiActivity.this.finish();
            }

            @Override
            public void onClickRightButton() {

            }
        });
    }
}
