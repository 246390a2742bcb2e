package com.mt.campusstation;

import com.mt.campusstation.bean.BuyDataBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class AppConfig {

    /** The boxes of the uniform order being made, each with its sets. */
    public static List<BuyDataBean> BoxIdexList = new ArrayList<>();
    public static boolean paySuccess = false;

    /** Now, on the server's clock (China time). */
    public static Date getCurrentAndServiewTimeZone() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).getTime();
    }

    /** The HTML with its images fitted to the page width. */
    public static String getStringToImg(String html) {
        return html == null ? "" : html.replace("<img", "<img style=\"max-width:100%;height:auto\"");
    }
}
