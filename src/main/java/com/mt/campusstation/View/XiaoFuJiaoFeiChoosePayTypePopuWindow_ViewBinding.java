/*
 * Connects the payment-method popup's annotated fields to views in the inflated layout and routes
 * taps on the confirm view to confirm_order_pay_click_id. unbind reverses every assignment so the
 * popup and its views can be released.
 */
package com.mt.campusstation.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class XiaoFuJiaoFeiChoosePayTypePopuWindow_ViewBinding<T extends XiaoFuJiaoFeiChoosePayTypePopuWindow> implements Unbinder {
  protected T target;

  private View confirmOrderPayClickView;

  @UiThread
  public XiaoFuJiaoFeiChoosePayTypePopuWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so the
    // layout must contain these ids.
    target.mpay_type_list = Utils.findRequiredViewAsType(source, R.id.pay_type_list, "field 'mpay_type_list'", NestListView.class);
    target.mpay_tips = Utils.findRequiredViewAsType(source, R.id.pay_tips, "field 'mpay_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_order_pay_click_id, "method 'confirm_order_pay_click_id'");
    confirmOrderPayClickView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // which keeps confirm from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm_order_pay_click_id();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mpay_type_list = null;
    target.mpay_tips = null;

    // Removing the listener stops the view from keeping the popup reachable after unbinding.
    confirmOrderPayClickView.setOnClickListener(null);
    confirmOrderPayClickView = null;

    this.target = null;
  }
}
