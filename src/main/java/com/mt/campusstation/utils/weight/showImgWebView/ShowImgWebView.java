package com.mt.campusstation.utils.weight.showImgWebView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.mt.campusstation.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A web view for news pages: it shows HTML text, collects the page's images, and opens the image
 * preview when one of them is tapped.
 */
public class ShowImgWebView extends WebView {

    private final List<String> images = new ArrayList<>();

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public ShowImgWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "imgclick");
    }

    public void loadTextToHtml(String html) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /** Makes every image of the page call onImageClick with its address. */
    public void setImageClickListner() {
        loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){window.imgclick.onImageClick(this.src);}}})()");
    }

    /** Collects the addresses of the page's images. */
    public void parseHTML(WebView view) {
        images.clear();
        view.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){window.imgclick.addImage(imgs[i].src);}})()");
    }

    @JavascriptInterface
    public void addImage(String url) {
        images.add(url);
    }

    @JavascriptInterface
    public void onImageClick(String url) {
        AppUtils.onLooKBigIMG(Math.max(0, images.indexOf(url)), images.isEmpty() ? java.util.Collections.singletonList(url) : images, 1, getContext());
    }
}
