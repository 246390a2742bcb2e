/*
 * A WebView that can be inflated from XML and can show an HTML string directly.
 */
package com.mt.campusstation.View;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A web view that shows HTML text.
 */
public class AppProgressWebView extends WebView {

    public AppProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadTextToHtml(String html) {
        // The string is loaded as UTF-8 text/html, with no base URL and no history URL.
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
