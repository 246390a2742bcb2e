/*
 * Butter Knife binding for WebViewActivity: the constructor finds the web view, the top bar and
 * the progress bar in the source view and assigns them to the target's fields, and unbind() sets
 * those fields and the kept target back to null.
 */
package com.mt.campusstation.ui.activity.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name is used in that error.
    target.wb_weview = Utils.findRequiredViewAsType(source, R.id.wb_weview, "field 'wb_weview'", WebView.class);
    target.webview_top = Utils.findRequiredViewAsType(source, R.id.webview_top, "field 'webview_top'", TopBarViewWithLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind() the target is null, so a second call throws instead of clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wb_weview = null;
    target.webview_top = null;
    target.progress = null;

    this.target = null;
  }
}
