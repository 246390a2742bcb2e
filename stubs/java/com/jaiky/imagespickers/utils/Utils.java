// Stand-in for ImagesPickers (Utils), written from this app's callers.
package com.jaiky.imagespickers.utils;

import android.content.Context;

public class Utils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
