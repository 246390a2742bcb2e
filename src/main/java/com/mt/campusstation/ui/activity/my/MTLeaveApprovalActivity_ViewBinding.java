/*
 * Looks up the leave-approval screen's three tab labels, pager, top bar, indicator line and its
 * parent layout in the given root view and stores them in the target's fields. unbind then sets
 * them all to null. The constructor must run first, and unbind works only once; a second call
 * throws because the target has already been cleared.
 */
package com.mt.campusstation.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class MTLeaveApprovalActivity_ViewBinding<T extends MTLeaveApprovalActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MTLeaveApprovalActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.txt_readless = Utils.findRequiredViewAsType(source, R.id.txt_readless, "field 'txt_readless'", TextView.class);
    target.txt_read = Utils.findRequiredViewAsType(source, R.id.txt_read, "field 'txt_read'", TextView.class);
    target.txt_release = Utils.findRequiredViewAsType(source, R.id.txt_release, "field 'txt_release'", TextView.class);
    // The layout id pager_approva is bound to the field named mypager; the error text given names
    // the field, not the id.
    target.mypager = Utils.findRequiredViewAsType(source, R.id.pager_approva, "field 'mypager'", ViewPager.class);
    target.forget_top = Utils.findRequiredViewAsType(source, R.id.forget_top, "field 'forget_top'", TopBarViewWithLayout.class);
    // findRequiredView is used without a type cast because the indicator field is declared as a
    // plain View.
    target.indicator_line = Utils.findRequiredView(source, R.id.indicator_line, "field 'indicator_line'");
    target.parent_line = Utils.findRequiredViewAsType(source, R.id.parent_line, "field 'parent_line'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already released, so a repeated unbind throws instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txt_readless = null;
    target.txt_read = null;
    target.txt_release = null;
    target.mypager = null;
    target.forget_top = null;
    target.indicator_line = null;
    target.parent_line = null;

    this.target = null;
  }
}
