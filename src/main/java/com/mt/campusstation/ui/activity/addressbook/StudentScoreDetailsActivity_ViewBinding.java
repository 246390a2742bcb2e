/*
 * Connects StudentScoreDetailsActivity's three bound fields to views found by id in a root view,
 * failing if any is missing or of the wrong type. unbind clears those fields and the target.
 */
package com.mt.campusstation.ui.activity.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.PagerSlidingTabStrip;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class StudentScoreDetailsActivity_ViewBinding<T extends StudentScoreDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StudentScoreDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.forget_top = Utils.findRequiredViewAsType(source, R.id.forget_top, "field 'forget_top'", TopBarViewWithLayout.class);
    target.myoder_tabstrip = Utils.findRequiredViewAsType(source, R.id.myorder_tabstrip, "field 'myoder_tabstrip'", PagerSlidingTabStrip.class);
    target.myorder_pager = Utils.findRequiredViewAsType(source, R.id.myorder_pager, "field 'myorder_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second unbind call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forget_top = null;
    target.myoder_tabstrip = null;
    target.myorder_pager = null;

    this.target = null;
  }
}
