// Stand-in for ImagesPickers (TimeUtils), written from this app's callers.
package com.jaiky.imagespickers.utils;

public class TimeUtils {

    /** A duration in seconds as 天/小时/分钟/秒, leaving out the leading zero units. */
    public static String formatDateTime(long seconds) {
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        String text = (seconds % 60) + "秒";
        if (days > 0 || hours > 0 || minutes > 0) text = minutes + "分钟" + text;
        if (days > 0 || hours > 0) text = hours + "小时" + text;
        if (days > 0) text = days + "天" + text;
        return text;
    }
}
