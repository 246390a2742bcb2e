/*
 * Shows a dialog in the shared_dialog style with the dialog_loading layout and puts the message
 * into its loading_msg text view; the one-argument constructor passes a default message.
 */
package com.mt.campusstation.utils.weight;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.mt.campusstation.R;

/**
 * The loading dialog: a spinner and a message.
 */
public class LoadingProDialog extends Dialog {

    public LoadingProDialog(Context context) {
        this(context, "加载中...");
    }

    public LoadingProDialog(Context context, String msg) {
        super(context, R.style.shared_dialog);
        setContentView(R.layout.dialog_loading);
        ((TextView) findViewById(R.id.loading_msg)).setText(msg);
    }

    /**
     * The flag only sets whether the back key cancels; a touch outside the dialog never cancels
     * it, whatever the flag.
     */
    public void isCancelable(boolean flag) {
        setCancelable(flag);
        setCanceledOnTouchOutside(false);
    }
}
