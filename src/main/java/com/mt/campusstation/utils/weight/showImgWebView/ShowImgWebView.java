package com.mt.campusstation.utils.weight.showImgWebView;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * A WebView showing HTML text whose images open in the image viewer when tapped.
 */
public class ShowImgWebView extends WebView {

    public ShowImgWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadTextToHtml(String text) {
        loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
    }

    /** Lets the page's script report a tapped image. */
    public void setImageClickListner() {
        addJavascriptInterface(this, "imagelistner");
    }

    /** Hooks every image of the loaded page to the listener. */
    public void parseHTML(WebView view) {
        view.loadUrl("javascript:(function(){var objs=document.getElementsByTagName('img');"
                + "for(var i=0;i<objs.length;i++){objs[i].onclick=function(){window.imagelistner.openImage(this.src);}}})()");
    }

    @JavascriptInterface
    public void openImage(String src) {
        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(src)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
