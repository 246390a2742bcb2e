/*
 * Connects six of the activity's annotated view fields to views found by id in source, and clears
 * them again in unbind. The constructor must run before the activity reads those fields, and
 * unbind can succeed only once for each binding.
 */
package com.mt.campusstation.ui.activity.signplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class MTSignPlanActivity_ViewBinding<T extends MTSignPlanActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MTSignPlanActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and names the field in the message.
    target.noSignData = Utils.findRequiredViewAsType(source, R.id.noSignData, "field 'noSignData'", LinearLayout.class);
    target.havaSignData = Utils.findRequiredViewAsType(source, R.id.havaSignData, "field 'havaSignData'", LinearLayout.class);
    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.refreshListView, "field 'refreshListView'", XRecyclerView.class);
    target.forget_top = Utils.findRequiredViewAsType(source, R.id.forget_top, "field 'forget_top'", TopBarViewWithLayout.class);
    target.not_sign = Utils.findRequiredViewAsType(source, R.id.not_sign, "field 'not_sign'", TextView.class);
    target.already_sign = Utils.findRequiredViewAsType(source, R.id.already_sign, "field 'already_sign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noSignData = null;
    target.havaSignData = null;
    target.refreshListView = null;
    target.forget_top = null;
    target.not_sign = null;
    target.already_sign = null;

    this.target = null;
  }
}
