/*
 * Connects ClothStateActivity's three annotated view fields to views found by id in a source view,
 * and clears them again in unbind. No click handlers are wired here, because the activity
 * registers its own listeners.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class ClothStateActivity_ViewBinding<T extends ClothStateActivity> implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public ClothStateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or is not the expected type; the quoted text names
    // the field in that error.
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TopBarViewWithLayout.class);
    target.tv_now_c = Utils.findRequiredViewAsType(source, R.id.tv_now_c, "field 'tv_now_c'", TextView.class);
    target.tv_now__n = Utils.findRequiredViewAsType(source, R.id.tv_now__n, "field 'tv_now__n'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.tv_top = null;
    target.tv_now_c = null;
    target.tv_now__n = null;

    this.target = null;
  }
}
