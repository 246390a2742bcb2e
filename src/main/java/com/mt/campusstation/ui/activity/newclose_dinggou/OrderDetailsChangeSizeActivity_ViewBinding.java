/*
 * Binds tv_top into the mtv_top field of an OrderDetailsChangeSizeActivity and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class OrderDetailsChangeSizeActivity_ViewBinding<T extends OrderDetailsChangeSizeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetailsChangeSizeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if tv_top is missing from source or is not a TopBarViewWithLayout.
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
