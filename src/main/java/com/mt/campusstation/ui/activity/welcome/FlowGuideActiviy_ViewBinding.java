/*
 * Fills the guide activity's pager and dot container by looking them up by id with a type check,
 * and unbind clears both fields so the activity no longer holds those views.
 */
package com.mt.campusstation.ui.activity.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class FlowGuideActiviy_ViewBinding<T extends FlowGuideActiviy> implements Unbinder {
  protected T target;

  @UiThread
  public FlowGuideActiviy_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is of another class; the quoted field name
    // goes into that error.
    target.vp_flow = Utils.findRequiredViewAsType(source, R.id.vp_flow, "field 'vp_flow'", ViewPager.class);
    target.p_img = Utils.findRequiredViewAsType(source, R.id.p_img, "field 'p_img'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp_flow = null;
    target.p_img = null;

    this.target = null;
  }
}
