package com.mt.campusstation.utils;

import android.app.Activity;
import android.os.Build;

/**
 * Colours the status bar of a screen.
 */
public class StatusBarUtils {

    public static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
