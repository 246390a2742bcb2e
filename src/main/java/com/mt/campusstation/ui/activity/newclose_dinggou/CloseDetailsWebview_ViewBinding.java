/*
 * Connects the activity's web view and top bar fields to the appwebview and tv_top views when
 * constructed. Both lookups fail if a view is missing or has the wrong type. unbind clears both
 * fields and drops the target, and a second call throws IllegalStateException.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.View.AppProgressWebView;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class CloseDetailsWebview_ViewBinding<T extends CloseDetailsWebview> implements Unbinder {
  protected T target;

  @UiThread
  public CloseDetailsWebview_ViewBinding(T target, View source) {
    this.target = target;

    target.appwebview = Utils.findRequiredViewAsType(source, R.id.appwebview, "field 'appwebview'", AppProgressWebView.class);
    target.mtv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mtv_top'", TopBarViewWithLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appwebview = null;
    target.mtv_top = null;

    this.target = null;
  }
}
