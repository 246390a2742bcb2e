/*
 * Connects the activity's top bar field and two click handlers. Clicks on the tv_select_order_te
 * and tv_continue_te views call the activity methods of the same names through
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind clears the field, removes
 * both listeners and drops the target. Calling unbind a second time throws IllegalStateException.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class DingGouDetailsActivity_ViewBinding<T extends DingGouDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131689828;

  private View view2131689829;

  @UiThread
  public DingGouDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mtv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mtv_top'", TopBarViewWithLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_order_te, "method 'tv_select_order_te'");
    view2131689828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_select_order_te();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue_te, "method 'tv_continue_te'");
    view2131689829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_continue_te();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtv_top = null;

    // Removing the listeners lets the views stop referring to the activity.
    view2131689828.setOnClickListener(null);
    view2131689828 = null;
    view2131689829.setOnClickListener(null);
    view2131689829 = null;

    this.target = null;
  }
}
