/*
 * Shows a single detail page in a web view, chosen by the intent's "flag" extra. "sch" and "edu"
 * ask the presenter for the detail by id, using tags 1010 and 1011. loadDataSuccess turns the
 * reply into the matching model list and shows the first item's title and HTML. "install" loads a
 * URL or an HTML text taken straight from the intent. The web view's settings and clients are set
 * up before any branch loads content. The chrome client drives the progress bar, and every
 * finished page gets image-click handling and a script that scales images to the view width.
 */
package com.mt.campusstation.ui.activity.index;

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
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.AppConfig;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.entity.IndexDetailModel;
import com.mt.campusstation.bean.entity.IndexEduDetailModel;
import com.mt.campusstation.bean.entity.IndexSchDetailModel;
import com.mt.campusstation.mvp.presenter.index.IindexDetailPresenter;
import com.mt.campusstation.mvp.presenter.index.IndexDetailPresenterImpl;
import com.mt.campusstation.mvp.view.IindexPageDetailView;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;
import com.mt.campusstation.utils.weight.showImgWebView.ShowImgWebView;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.List;

/**
 * activity公共详情界面
 */
public class IndexDetailWebViewActivity extends BaseActivity implements IindexPageDetailView,TopBarViewWithLayout.onTopBarClickListener{
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.webView_top)
    TopBarViewWithLayout webView_top;
    @BindView(R.id.webview_detail)
    ShowImgWebView webview_detail;
    @BindView(R.id.info_title)
    TextView infoTitle;


    private IindexDetailPresenter iindexDetailPresenter;
    /**
     * loadDataSuccess switches on the literal values 1010 and 1011, so these two tags must keep
     * those values.
     */
    int tags1010=1010;
    int tags1011=1011;
    /**
     * Nothing in this class reads or writes this field; initInstall uses its own local isurl
     * instead.
     */
    private boolean isUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_detail);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);
        String flag=getIntent().getStringExtra("flag");
        // Settings and clients are installed before any branch below starts loading, so the first
        // page already gets the progress bar and the onPageFinished handling.
        initwebView();
        initWebViewListener();
        // These are separate ifs, but the three strings differ, so at most one branch runs; any
        // other flag leaves an empty web view.
        if(flag.equals("sch")){
            initSchView();
        }if(flag.equals("edu")){
            initEduView();
        }if(flag.equals("install")){
            initInstall();
        }
    }

    private void initwebView() {
        webview_detail.setFocusable(true);
        webview_detail.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebSettings settings = webview_detail.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");// 设置默认编码为 UTF-8
        // JavaScript must stay on: imgReset runs as a javascript: URL after every page load.
        settings.setJavaScriptEnabled(true);// 开启JavaScript
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode( WebSettings.LOAD_NO_CACHE );//不缓存页面
        // Pinch zoom stays available while the on-screen zoom buttons are hidden, both here and
        // again through setZoomControlGone.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        setZoomControlGone(webview_detail);//隐藏缩放按钮
        webView_top.setOnTopBarClickListener(this);
        webView_top.setrightLayoutShow(false);
    }

    private void initSchView() {
        String infoId=getIntent().getStringExtra("schId");
        Log.i("wxm","王小明的tag: "+infoId);
        iindexDetailPresenter=new IndexDetailPresenterImpl(this,this);
        // The static Constants.map is shared between screens, so it is cleared before this
        // request's action and id are added.
        Constants.map.clear();
        Constants.map.put("action","DynamicInfo");
        Constants.map.put("SchoolInformID",infoId);
        iindexDetailPresenter.getPageDetail(Constants.map,tags1010);

    }

    private void initEduView() {
        String infoId=getIntent().getStringExtra("eduId");
        Log.i("wxm","王小明的tag: "+infoId);
        iindexDetailPresenter=new IndexDetailPresenterImpl(this,this);
        Constants.map.clear();
        Constants.map.put("action","EduNewsInfo");
        Constants.map.put("EducationNewsID",infoId);
        iindexDetailPresenter.getPageDetail(Constants.map,tags1011);
    }

    /**
     * The "install" extra is used both as a URL and as input to AppConfig.getStringToImg; the
     * converted result is kept in the web view's tag.
     */
    private void initInstall() {
        infoTitle.setVisibility(View.GONE);
        webView_top.setTvTitle("数据统计");
        String infoUrl=getIntent().getStringExtra("install");
        webview_detail.setTag(AppConfig.getStringToImg(infoUrl));
        boolean isurl=getIntent().getBooleanExtra("isUrl",false);
        // In URL mode the first title stays; in text mode the stored tag value is rendered as HTML
        // and the title is replaced.
        if (isurl){
            webview_detail.loadUrl(infoUrl);
            Log.e("MT",infoUrl);
        }else {
            webview_detail.loadTextToHtml((String) webview_detail.getTag());
            webView_top.setTvTitle("校服详情");
        }
    }

    private void initWebViewListener() {
        webview_detail.setWebChromeClient(new WebChromeClient() {
                                          @Override
                                          public void onProgressChanged(WebView view, int newProgress) {
                                              // For example, progress 40 shows the bar (if it was
                                              // hidden) at 40, and 100 hides it. The bar is shown
                                              // again when a later load reports less than 100.
                                              if (newProgress == 100) {
                                                  //隐藏加载进度
                                                  progress.setVisibility(View.GONE);
                                              } else {
                                                  // The bar is made visible again only if it is
                                                  // hidden, so each progress update does not reset
                                                  // visibility needlessly.
                                                  if (View.GONE == progress.getVisibility()) {
                                                      progress.setVisibility(View.VISIBLE);
                                                  }
                                                  //  0-100 加载进度
                                                  progress.setProgress(newProgress);
                                              }
                                              super.onProgressChanged(view, newProgress);
                                          }
                                      }
        );
         webview_detail.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

             @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webview_detail.setImageClickListner();
                webview_detail.parseHTML(view);
                imgReset();
            }
        }
        );

    }

    private void loadPageUrl(WebView wb_weview ,String url){
        wb_weview.loadUrl(url);
    }

    private void loadPageData(ShowImgWebView wb_weview ,String data){
        // The HTML string is loaded with no base URL, so relative links or image paths in the
        // content have no page address to resolve against.
        wb_weview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only a click whose view id is R.id.webview_top closes the screen; every other id falls
        // through.
        switch (v.getId()){
            case R.id.webview_top:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress(int requestTag) {

    }

    @Override
    public void hideProgress(int requestTag) {

    }

    @Override
    public void loadDataSuccess(IndexDetailModel data, int requestTag) {
        Gson gson=new Gson();
        String json =gson.toJson(data.getData());
        Log.i("wxm"," json-->>" + json);
        // A tag other than 1010 or 1011 matches no case, and nothing is shown.
        switch (requestTag){
            case 1010:
                Type userType = new TypeToken<List<IndexSchDetailModel>>() {
                }.getType();
                List<IndexSchDetailModel> detailModel = gson.fromJson(json, userType);
                // Only the first element is shown; an empty list makes get(0) throw
                // IndexOutOfBoundsException.
                infoTitle.setText(detailModel.get(0).getINFORMTITLE());
                loadPageData(webview_detail,detailModel.get(0).getINFORMCONTENT());
                break;
            case 1011:
                Type userType2 = new TypeToken<List<IndexEduDetailModel>>(){}.getType();
                List<IndexEduDetailModel> eduDetailModels = gson.fromJson(json, userType2);
                infoTitle.setText(eduDetailModels.get(0).getADVISORYTITLE());
                loadPageData(webview_detail,eduDetailModels.get(0).getADVISORYCONTENT());
                break;
        }

    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {

    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {

    }

    @Override
    public void onClickLeftButton() {
        finish();
    }

    @Override
    public void onClickRightButton() {

    }

    /**
     * 隐藏缩放按钮
     * @param view  WebView类型
     */
    public void setZoomControlGone(View view) {
        Field field;
        try {
            field = WebView.class.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(view);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                field.set(view, mZoomButtonsController);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Injects script that sets each img element to max-width 100% and height auto, so wide images
     * shrink to the view width and keep their proportions.
     */
    private void imgReset() {
        webview_detail.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "var img = objs[i];   "
                + "    img.style.maxWidth = '100%'; img.style.height = 'auto';  "
                + "}" +
                "})()");
    }
}
