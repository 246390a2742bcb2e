/*
 * Shows either a web address or a block of HTML in a WebView, depending on the "isurl" extra,
 * below a top bar whose title comes from the "title" extra. onCreate reads the extras, sets up the
 * bar and the WebView settings, and installs the progress and navigation clients. Only then does
 * it load content, so the first load already reports progress. A progress bar follows each load
 * and hides once it completes.
 */
package com.mt.campusstation.ui.activity.webview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class WebViewActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener{

    @BindView(R.id.wb_weview)
    WebView wb_weview;
    @BindView(R.id.webview_top)
    TopBarViewWithLayout webview_top;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Holds either a URL or HTML markup, taken from the "datas" extra; isUrl tells which one.
     */
    private String   data;
    private boolean  isUrl;
    private String title;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this,R.color.color_1d8ae7));
        ButterKnife.bind(this);
        data=getIntent().getStringExtra("datas");
        // Defaults to false, so when the extra is absent the text is rendered as HTML.
        isUrl=getIntent().getBooleanExtra("isurl",false);
        title=getIntent().getStringExtra("title");
        Log.i("pwx", "webview数据: "+data+", isUrl: "+isUrl);

        initwebView();
        initWebViewListener();
        if(isUrl){
            loadPageUrl(wb_weview,data);
        }else {
            loadPageData(wb_weview,data);
        }
    }

    private void initwebView() {
        webview_top.setTvTitle(title);
        // The right button is hidden, which matches the empty onClickRightButton.
        webview_top.setrightLayoutShow(false);
        webview_top.setOnTopBarClickListener(this);

        wb_weview.setFocusable(true);
        wb_weview.setOverScrollMode(View.OVER_SCROLL_NEVER);

        WebSettings webSettings = wb_weview.getSettings();//启用javasript
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE makes every load fetch from the network instead of using cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不缓存
        StatService.bindJSInterface(this, wb_weview); //百度统计webview
    }

    /**
     * 设置请求的监听器
     */
    private void initWebViewListener() {
        wb_weview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // At 100 the bar is hidden. Any lower value shows it again if it was hidden and
                // sets its level, so a later page load brings the bar back.
                if(progress==100){
                    WebViewActivity.this.progress.setVisibility(View.GONE);
                }else {
                    if(View.GONE==WebViewActivity.this.progress.getVisibility()){
                        WebViewActivity.this.progress.setVisibility(View.VISIBLE);
                    }
                    WebViewActivity.this.progress.setProgress(progress);
                }
                super.onProgressChanged(view, progress);
            }
        });

        wb_weview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning the default result lets this WebView open followed links itself
                // instead of handing them to another app.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

    }

    //加载页面地址
    private void loadPageUrl(WebView webView, String data){
        webView.loadUrl(data);
    }

    //加载页面静态数据
    private void loadPageData(WebView webView,String data){
        // The text is passed as-is with a UTF-8 encoding, so '#' and '%' in it stay plain
        // characters.
        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    @Override
    public void onClickLeftButton() {
        // The top bar's back button closes the screen through the SystemUtils instance rather than
        // through onBackPressed.
        SystemUtils.getInstance().finishActivity(this);
    }

    @Override
    public void onClickRightButton() {

    }




}
