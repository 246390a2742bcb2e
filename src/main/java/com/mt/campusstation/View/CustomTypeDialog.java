/*
 * General message dialog with a title, two content text views and an OK button inside a button
 * layout. Callers fill it through setters and through getters for the views. initdata makes OK
 * dismiss the dialog and notify the OnDialogClickListener, but only for the default type.
 */
package com.mt.campusstation.View;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mt.campusstation.R;

public class CustomTypeDialog extends LocalDialog {
    @BindView(R.id.title_name)
    TextView mtitle_name;
    @BindView(R.id.btn_ok)
    TextView mbtn_ok;

    @BindView(R.id.btn_layout)
    LinearLayout mbtn_layout;
    @BindView(R.id.title_layout)
    FrameLayout mtitle_layout;
    @BindView(R.id.customdialog_content1)
    TextView mcustomdialog_content1;
    @BindView(R.id.customdialog_content2)
    TextView mcustomdialog_content2;

    private OnDialogClickListener dialogClickListener;

    public static final int DIALOG_DEFALUT = 1;
    public static final int DIALOG_BTN_NO = 2;

    private Context context;

    public TextView getMbtn_ok() {
        return mbtn_ok;
    }

    /**
     * Holds DIALOG_DEFALUT or DIALOG_BTN_NO, and it is checked on every OK click, not only when it
     * is set.
     */
    private int type = DIALOG_DEFALUT;

    public TextView getTv1() {
        return mcustomdialog_content1;
    }

    public TextView getTv2() {
        return mcustomdialog_content2;
    }

    public CustomTypeDialog(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public int getdialogLayoutId() {
        return R.layout.dialog_layout_custom;
    }

    @Override
    public void initdata() {
        // Dismisses before notifying, so the listener runs with the dialog already closed; with
        // DIALOG_BTN_NO, OK closes the dialog without a callback.
        mbtn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (type == DIALOG_DEFALUT) {
                    if (dialogClickListener != null) {
                        dialogClickListener.onCustomDialogOKClick();
                    }
                }
            }
        });
    }

    /**
     * Switching to DIALOG_BTN_NO hides the button layout, but switching back to DIALOG_DEFALUT
     * does not make it visible again.
     */
    public void setDialogType(int type) {
        this.type = type;
        if (type == DIALOG_BTN_NO) {
            mbtn_layout.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        mtitle_name.setText(title);
    }

    public FrameLayout getTitleView() {
        return mtitle_layout;
    }

    /**
     * Concatenating with "" means a null text is shown as "null".
     */
    public void setRightText(String text) {
        mbtn_ok.setText("" + text);
    }

    /**
     * Returns the same view as getMbtn_ok.
     */
    public TextView getOkView() {
        return mbtn_ok;
    }

    public void setOnDialogClickListener(OnDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface OnDialogClickListener {
        void onCustomDialogOKClick();

        void onCustomDialogCancelClick();
    }

    public interface OnEditTextDialogClickListener {
        void onCustomEditDialogOKClick(String editVlaue);

        void onCustomEditDialogCancelClick();
    }
}
