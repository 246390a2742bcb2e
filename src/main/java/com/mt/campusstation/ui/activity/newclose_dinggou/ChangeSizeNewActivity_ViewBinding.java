/*
 * Binds the activity's top bar field to the tv_top view on construction and clears it on unbind.
 * unbind works only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class ChangeSizeNewActivity_ViewBinding<T extends ChangeSizeNewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChangeSizeNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails if tv_top is missing from the layout or is not a TopBarViewWithLayout.
    target.mtv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mtv_top'", TopBarViewWithLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtv_top = null;

    this.target = null;
  }
}
