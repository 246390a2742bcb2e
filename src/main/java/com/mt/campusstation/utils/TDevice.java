/*
 * Gives the app's version name, using the context that MyApplication.getContext returns.
 */
package com.mt.campusstation.utils;

import com.mt.campusstation.base.MyApplication;

public class TDevice {

    public static String getVersionName() {
        return SystemUtils.getVersionName(MyApplication.getContext());
    }
}
