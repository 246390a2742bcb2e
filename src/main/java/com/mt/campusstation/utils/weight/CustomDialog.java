/*
 * The constructor builds the dialog from the dialog_custom_second layout, so all texts are fixed
 * at creation. Clicks go to one listener and do not close the dialog; closing is left to the
 * listener.
 */
package com.mt.campusstation.utils.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mt.campusstation.R;

/**
 * A question dialog: title, message, a cancel button on the left and an OK button on the right,
 * each reported to the listener.
 */
public class CustomDialog extends Dialog {
    private OnDialogClickListener listener;

    public CustomDialog(Context context, String title, String message, String cancelText, String okText) {
        super(context, R.style.shared_dialog);
        setContentView(R.layout.dialog_custom_second);
        ((TextView) findViewById(R.id.dialog_second_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_second_message)).setText(message);
        // The cancel text goes into the view with id dialog_second_positive, and the OK text into
        // dialog_second_negative.
        TextView cancel = (TextView) findViewById(R.id.dialog_second_positive);
        TextView ok = (TextView) findViewById(R.id.dialog_second_negative);
        cancel.setText(cancelText);
        ok.setText(okText);
        // The listener is read at click time, so it can be set after construction but must be set
        // before the first click.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCustomDialogCancelClick();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCustomDialogOKClick();
            }
        });
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void onCustomDialogOKClick();

        void onCustomDialogCancelClick();
    }
}
