/*
 * One eagerly created instance starts screens with a fade and shows toasts. Static helpers read
 * the app's version from the package manager and return the device's supported ABIs.
 */
package com.mt.campusstation.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Starting and finishing screens, toasts, and the app's version.
 */
public class SystemUtils {

    private static final SystemUtils instance = new SystemUtils();

    public static SystemUtils getInstance() {
        return instance;
    }

    public void showActivity(Class<?> cls, Activity activity) {
        showActivity(cls, null, activity);
    }

    public void showActivity(Class<?> cls, Bundle bundle, Activity activity) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        // overridePendingTransition only takes effect right after startActivity or finish, so it
        // follows the start here.
        applyActivityAnim(activity);
    }

    public void showActivity(Intent intent, Activity activity) {
        activity.startActivity(intent);
        applyActivityAnim(activity);
    }

    public void finishActivity(Activity activity) {
        // Unlike the start helpers, this applies no transition.
        activity.finish();
    }

    /** Screens change with a plain fade. */
    public void applyActivityAnim(Activity activity) {
        // Both fades are the platform's own animation resources.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void showToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    public void showShortToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public void showLongToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * When the lookup fails, an empty PackageInfo comes back, so getVersionName then gives null
     * and getVersionCode gives 0 instead of throwing.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String[] returnCpuInfo() {
        return Build.SUPPORTED_ABIS;
    }
}
