/*
 * Connects the web-view detail activity's progress bar, top bar, image-showing web view and title
 * text to the views found by id in the given root view, and releases all four in unbind. The
 * constructor does the lookups at once, and unbind throws if it is called again.
 */
package com.mt.campusstation.ui.activity.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;
import com.mt.campusstation.utils.weight.showImgWebView.ShowImgWebView;

public class IndexDetailWebViewActivity_ViewBinding<T extends IndexDetailWebViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IndexDetailWebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each of the four lookups stops construction with an error if its view is missing or of
    // another class.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.webView_top = Utils.findRequiredViewAsType(source, R.id.webView_top, "field 'webView_top'", TopBarViewWithLayout.class);
    target.webview_detail = Utils.findRequiredViewAsType(source, R.id.webview_detail, "field 'webview_detail'", ShowImgWebView.class);
    target.infoTitle = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'infoTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Thrown on any unbind after the first, since the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progress = null;
    target.webView_top = null;
    target.webview_detail = null;
    target.infoTitle = null;

    this.target = null;
  }
}
