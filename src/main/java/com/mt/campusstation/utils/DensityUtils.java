/*
 * Converts dp and sp sizes to pixels.
 */
package com.mt.campusstation.utils;

import android.content.Context;

public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        return DebugUntil.dip2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        // Adding 0.5 rounds the result: 15 sp at scaledDensity 1.5 gives 22.5, then 23.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
