/*
 * Payment-choice dialog with three check rows, a close button and a confirm button. A row click
 * checks one box and clears the others. Confirm reads the first checked index, reports a payment
 * type string to the PayClickCall and then dismisses; close only dismisses. Click listeners are
 * attached when the dialog attaches to its window, and show makes the first payment section
 * visible after the base show.
 */
package com.mt.campusstation.View;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.Toast;

import com.mt.campusstation.R;

public class AppConfirmPayDialog extends Dialog implements View.OnClickListener {
    /**
     * Check box ids in index order: clicks on rows 2, 3 and 4 map to indexes 0, 1 and 2, and the
     * confirm handler switches on these indexes.
     */
    private int[] mCheckRes = new int[]{
            R.id.pay_check_2,
            R.id.pay_check_3,
            R.id.pay_check_4
    };
    private Context mContext;
    private PayClickCall payClickCall;

    public AppConfirmPayDialog(Context context) {
        super(context);
        createDialog(context);
    }

    public AppConfirmPayDialog(Context context, int theme) {
        super(context, theme);
        createDialog(context);
    }

    /**
     * Sets the content view before reading the window, then makes the dialog full width, as tall
     * as its content, and centred.
     */
    private void createDialog(Context context) {
        mContext = context;
        setContentView(R.layout.dialog_order_pay_layout);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    /**
     * Runs init whenever the dialog is attached, so the five clickable views have this dialog as
     * their listener before it is first shown.
     */
    @Override
    public void onAttachedToWindow() {
        init();
        super.onAttachedToWindow();
    }


    private void init() {
        findViewById(R.id.confirm_order_pay_click_id).setOnClickListener(this);
        findViewById(R.id.order_pay_close_id).setOnClickListener(this);
        findViewById(R.id.order_pay_2_root_id).setOnClickListener(this);
        findViewById(R.id.order_pay_3_root_id).setOnClickListener(this);
        findViewById(R.id.order_pay_4_root_id).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_pay_close_id:
                this.dismiss();
                break;
            case R.id.order_pay_2_root_id:
                changeCheck(mCheckRes[0]);
                break;
            case R.id.order_pay_3_root_id:
                changeCheck(mCheckRes[1]);
                break;
            case R.id.order_pay_4_root_id:
                changeCheck(mCheckRes[2]);
                break;
            // Index 0 sends "ALIPAY" and index 1 sends "WEIXIN". Index 2, the third box, has no
            // payment path, so the dialog says so and stays open. With no box checked the index
            // is 0, so "ALIPAY" is sent.
            case R.id.confirm_order_pay_click_id:
                int select = getCheckSelect();
                if (select > 1) {
                    Toast.makeText(mContext, "暂不支持该支付方式", Toast.LENGTH_SHORT).show();
                    break;
                }
                // With no PayClickCall set, confirm still dismisses without reporting anything.
                if (payClickCall != null) {
                    switch (select) {
                        case 0:
                            payClickCall.call("ALIPAY");
                            break;
                        case 1:
                            payClickCall.call("WEIXIN");
                            break;
                    }
                }
                this.dismiss();
                break;
        }
    }

    /**
     * Makes the boxes behave as a single choice. For a click on row 3, id is pay_check_3, so boxes
     * 0 and 2 are cleared and box 1 is checked.
     */
    private void changeCheck(int id) {
        for (int i = 0; i < mCheckRes.length; i++) {
            CheckBox ch = (CheckBox) findViewById(mCheckRes[i]);
            if (id != mCheckRes[i]) {
                ch.setChecked(false);
            } else {
                ch.setChecked(true);
            }
        }
    }

    /**
     * Returns the index of the first checked box. If no box is checked the loop finds nothing and
     * 0 is returned, the same as when the first box is checked.
     */
    private int getCheckSelect() {
        int index = 0;
        for (int i = 0; i < mCheckRes.length; i++) {
            CheckBox ch = (CheckBox) findViewById(mCheckRes[i]);
            if (ch.isChecked()) {
                index = i;
                break;
            }
        }
        return index;
    }

    private void initView() {
        findViewById(R.id.order_pay_root_1).setVisibility(View.VISIBLE);
    }


    /**
     * Each show makes order_pay_root_1 visible again after the base class has shown the dialog.
     */
    @Override
    public void show() {
        super.show();
        initView();
    }

    public void setPayClickCall(PayClickCall call) {
        this.payClickCall = call;
    }

    public interface PayClickCall {
        void call(String peyType);

    }
}
