/*
 * Looks up the about-us activity's top bar in the given root view and stores it in the target's
 * about_us_top field, then clears that field and the target reference in unbind. The constructor
 * must run first, and unbind works only once: a second call finds the target already null and
 * throws IllegalStateException.
 */
package com.mt.campusstation.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class MTAboutUsActivity_ViewBinding<T extends MTAboutUsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MTAboutUsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.about_us_top = Utils.findRequiredViewAsType(source, R.id.about_us_top, "field 'about_us_top'", TopBarViewWithLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.about_us_top = null;

    this.target = null;
  }
}
