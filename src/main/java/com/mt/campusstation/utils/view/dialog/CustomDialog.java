package com.mt.campusstation.utils.view.dialog;

import android.content.Context;

import com.mt.campusstation.utils.weight.CustomDialogSecond;

/**
 * The confirm dialog: CustomDialogSecond's question dialog under the title "提示".
 */
public class CustomDialog {

    public static class Builder extends CustomDialogSecond.Builder {

        public Builder(Context context) {
            super(context);
            setTitle("提示");
        }
    }
}
