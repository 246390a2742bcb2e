/*
 * Connects ShopDetailsActivity to its inflated layout. The constructor looks up the required
 * linear_js view into mlinear_js and wires click listeners on three views to call_layout, liji_buy
 * and app_title_back_root. unbind reverses all of this and may run only once after construction.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class ShopDetailsActivity_ViewBinding<T extends ShopDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Each view field keeps one clicked view so that unbind can remove its listener.
   */
  private View view2131689785;

  private View view2131689787;

  private View view2131690000;

  @UiThread
  public ShopDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mlinear_js = Utils.findRequiredViewAsType(source, R.id.linear_js, "field 'mlinear_js'", LinearLayout.class);
    // findRequiredView throws when the id is missing from the source, and the description string
    // names the method in the error.
    view = Utils.findRequiredView(source, R.id.call_layout, "method 'call_layout'");
    view2131689785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.liji_buy, "method 'liji_buy'");
    view2131689787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liji_buy();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_title_back_root, "method 'app_title_back_root'");
    view2131690000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.app_title_back_root();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mlinear_js = null;

    // Removing the listeners drops their references to target.
    view2131689785.setOnClickListener(null);
    view2131689785 = null;
    view2131689787.setOnClickListener(null);
    view2131689787 = null;
    view2131690000.setOnClickListener(null);
    view2131690000 = null;

    this.target = null;
  }
}
