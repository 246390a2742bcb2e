package com.mt.campusstation;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mt.campusstation.bean.BuyDataBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * State shared by the uniform and news screens, and the common web view set-up.
 */
public class AppConfig {

    /** The boxes chosen in the uniform order screens. */
    public static List<BuyDataBean> BoxIdexList = new ArrayList<>();
    /** The product's images shown by the picture pager. */
    public static List<String> mAppPicImage = new ArrayList<>();
    /** Set when a payment has gone through. */
    public static boolean paySuccess = false;

    /** The current time, sent with each signed request. */
    public static Date getCurrentAndServiewTimeZone() {
        return new Date();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void setWebivewSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
    }

    /** Gives each img tag of the HTML a full URL and a click handler that opens the image. */
    public static String getStringToImg(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        Matcher matcher = Pattern.compile("(<img[^>]+src=\")(\\S+)\"").matcher(content);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String url = matcher.group(2).startsWith("http") ? matcher.group(2) : "http://api.campus-host.example" + matcher.group(2);
            matcher.appendReplacement(result, matcher.group(1) + url + "\" onClick=\"javascript:imgclick.onImageClick('" + url + "')\"");
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
