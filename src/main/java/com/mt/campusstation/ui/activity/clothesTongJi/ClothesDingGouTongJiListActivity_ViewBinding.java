/*
 * Connects the order-statistics activity to its layout by looking up each view by id and storing
 * it in the activity's package-visible fields. unbind clears those same fields again.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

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

public class ClothesDingGouTongJiListActivity_ViewBinding<T extends ClothesDingGouTongJiListActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with an exception naming the field if its id is missing from source or has
   * an unexpected type, so a layout change cannot leave a field silently null.
   */
  @UiThread
  public ClothesDingGouTongJiListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.vp_msg = Utils.findRequiredViewAsType(source, R.id.vp_msg, "field 'vp_msg'", ViewPager.class);
    target.indicator_line = Utils.findRequiredView(source, R.id.indicator_line, "field 'indicator_line'");
    target.parent_line = Utils.findRequiredViewAsType(source, R.id.parent_line, "field 'parent_line'", LinearLayout.class);
    target.txt_readless = Utils.findRequiredViewAsType(source, R.id.txt_readless, "field 'txt_readless'", TextView.class);
    target.txt_read = Utils.findRequiredViewAsType(source, R.id.txt_read, "field 'txt_read'", TextView.class);
    target.txt_release = Utils.findRequiredViewAsType(source,R.id.txt_release,"field 'txt_release'",TextView.class);
    target.msg_top = Utils.findRequiredViewAsType(source, R.id.msg_top, "field 'msg_top'", TopBarViewWithLayout.class);
  }

  /**
   * Nulls every view field and then the target reference, so a binding can be cleared only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp_msg = null;
    target.indicator_line = null;
    target.parent_line = null;
    target.txt_readless = null;
    target.txt_read = null;
    target.txt_release=null;
    target.msg_top = null;

    this.target = null;
  }
}
