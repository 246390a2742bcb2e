/*
 * Small string checks that accept null.
 */
package com.mt.campusstation.utils;

import android.text.TextUtils;

public class StringUtil {

    public static boolean isEmptyString(String s) {
        // Text of only whitespace counts as empty, like null.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isSameString(String a, String b) {
        // Two nulls count as equal.
        return TextUtils.equals(a, b);
    }

    /** The last character, shown in the round name badge. */
    public static String getLastChar(String s) {
        // "张三" gives "三"; empty or blank text gives "".
        return isEmptyString(s) ? "" : s.substring(s.length() - 1);
    }
}
