/*
 * Debugging helpers: dp/px conversion, a reused Toast, and log and console output that stay silent
 * unless mFlagLogDebug is true. Toast calls go through the single instance from createInstance,
 * which holds the one Toast.
 */
package com.mt.campusstation.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.mt.campusstation.base.MyApplication;

/**
 * 该类作为调试该软件的工具类，现该类作为项目的辅助类。
 * 目前的运用：
 * logDebug()：调试log.e的输出
 * toastStr()：吐司的输出
 */
public class DebugUntil {
    public static DebugUntil mDebugUntil;
    /**
     * Public and static, so any code can switch logging and console output on.
     */
    public static boolean mFlagLogDebug = false;
    private Toast mToast;
    private static final String Tag = "RG";

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5f before the int cast rounds to nearest: at density 1.5, 5 dp gives 7.5 + 0.5
        // = 8 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 使用传入的context吐司
     *
     * @param str
     */
    public void toastStr(String str, Context cox) {
        // Reusing one Toast replaces the shown text instead of queueing toasts; the context passed
        // on the first call is kept for all later ones.
        if (mToast == null) {
            mToast = Toast.makeText(cox, str, 1000);
            mToast.show();
        } else {
            mToast.setText(str);
            mToast.show();
        }
    }

    /**
     * Toast显示
     *
     * @param str
     */
    public void toastStr(String str) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getInstance(), str, 1000);
            mToast.show();
        } else {
            mToast.setText(str);
            mToast.show();
        }
    }

    /**
     * Log.e的输出
     *
     * @param str
     */
    public static void logDebug(String str) {
        if (mFlagLogDebug) {
            Log.e(Tag, str);
        }
    }

    /**
     * Creates the instance on the first call; later calls return the same one.
     */
    public static DebugUntil createInstance() {
        if (mDebugUntil == null) {
            mDebugUntil = new DebugUntil();
        }
        return mDebugUntil;
    }

    /**
     * 使用System.out,printf()输出出来,
     */
    public static void SystemPrintOut(String tag, String str) {
        // Prints only while debugging is enabled.
        if (mFlagLogDebug) {
            System.out.printf("%s", tag + "------>>>>>>" + str);
        }
    }

    private DebugUntil() {
        super();
    }
}
