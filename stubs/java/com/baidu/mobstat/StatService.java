// Stand-in for Baidu mobile statistics SDK (StatService): page and web view tracking calls that record nothing.
package com.baidu.mobstat;

import android.content.Context;
import android.webkit.WebView;

public class StatService {

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void bindJSInterface(Context context, WebView webView) {
    }
}
