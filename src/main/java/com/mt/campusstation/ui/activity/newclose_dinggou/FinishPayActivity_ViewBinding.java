/*
 * Connects the price and class text fields and two click handlers. The look_order view calls
 * youhuijuan and the finish view calls mfinish, each through DebouncingOnClickListener, which
 * drops rapid repeat clicks. Each field lookup fails if its view is missing or is not a TextView.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class FinishPayActivity_ViewBinding<T extends FinishPayActivity> implements Unbinder {
  protected T target;

  private View view2131689846;

  private View view2131689847;

  /**
   * target is final because the anonymous click listeners capture it and call its methods.
   */
  @UiThread
  public FinishPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mprice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mprice'", TextView.class);
    target.mshouhuo_class = Utils.findRequiredViewAsType(source, R.id.shouhuo_class, "field 'mshouhuo_class'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.look_order, "method 'youhuijuan'");
    view2131689846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.youhuijuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "method 'mfinish'");
    view2131689847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mfinish();
      }
    });
  }

  /**
   * Clears both text fields, detaches both listeners and drops the target. A second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mprice = null;
    target.mshouhuo_class = null;

    view2131689846.setOnClickListener(null);
    view2131689846 = null;
    view2131689847.setOnClickListener(null);
    view2131689847 = null;

    this.target = null;
  }
}
