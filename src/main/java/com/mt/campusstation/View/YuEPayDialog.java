/*
 * A dialog where the user types a payment password. initdata wires the confirm button to hand the
 * typed text to the registered OnDialogClickListener, and wires the close view to dismiss the
 * dialog. The listener is stored in a field and read only when a click happens.
 */
package com.mt.campusstation.View;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.mt.campusstation.R;

/**
 * 输入支付密码dialog
 */
public class YuEPayDialog extends LocalDialog {
    @BindView(R.id.confirm_order_pay_passwd_click_id)
    Button mconfirm_order_pay_passwd_click_id;
    @BindView(R.id.order_pay_edittext_passwd_id)
    EditText morder_pay_edittext_passwd_id;
    @BindView(R.id.order_pay_close1_id)
    TextView morder_pay_close1_id;
    /**
     * Kept from the constructor alongside whatever the parent class holds.
     */
    private Context context;

    @Override
    public int getdialogLayoutId() {
        return R.layout.layout_yuepay;
    }

    @Override
    public void initdata() {
        // The listener is looked up at click time, so setOnDialogClickListener may be called
        // before or after initdata; with no listener the tap is ignored.
        mconfirm_order_pay_passwd_click_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    // The text is passed as typed, including an empty string; the dialog stays
                    // open, and the receiver decides when to dismiss it.
                    dialogClickListener.onCustomDialogOKClick(morder_pay_edittext_passwd_id.getText().toString());
                }
            }
        });
        // Closing only dismisses; onCustomDialogCancelClick is not called from here.
        morder_pay_close1_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public YuEPayDialog(Context context) {
        super(context);
        this.context = context;
    }

    private YuEPayDialog.OnDialogClickListener dialogClickListener;//监听

    public void setOnDialogClickListener(YuEPayDialog.OnDialogClickListener clickListener) {
        this.dialogClickListener = clickListener;
    }

    public void setOnEditTextDialogClickListener(YuEPayDialog.OnEditTextDialogClickListener clickListener) {
        this.editdialogClickListener = clickListener;
    }

    private YuEPayDialog.OnEditTextDialogClickListener editdialogClickListener;

    /**
     * onCustomDialogOKClick receives the entered password text through its Remark parameter.
     */
    public static interface OnDialogClickListener {
        void onCustomDialogOKClick(String Remark);

        void onCustomDialogCancelClick();

    }

    public static interface OnEditTextDialogClickListener {
        void onCustomEditDialogOKClick(String text);

        void onCustomEditDialogCancelClick();

    }

}
