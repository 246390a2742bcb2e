/*
 * Connects the activity's six view fields to views found in the inflated layout, and clears them
 * again on unbind. The constructor looks up each id in source and casts the view to the field's
 * type. A missing view or a wrong type throws, with the field named in the message. unbind nulls
 * every field and then the target, so calling it a second time throws.
 */
package com.mt.campusstation.ui.activity.security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class SecurityAgreementActivity_ViewBinding<T extends SecurityAgreementActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SecurityAgreementActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.forget_top = Utils.findRequiredViewAsType(source, R.id.forget_top, "field 'forget_top'", TopBarViewWithLayout.class);
    target.mstu_score_option = Utils.findRequiredViewAsType(source, R.id.stu_aggrement_option, "field 'mstu_score_option'", LinearLayout.class);
    target.mstu_arrow = Utils.findRequiredViewAsType(source, R.id.stuaggrement_arrow, "field 'mstu_arrow'", ImageView.class);
    target.mstu_class_name = Utils.findRequiredViewAsType(source, R.id.stu_aggrement_name, "field 'mstu_class_name'", TextView.class);
    // mstu_line is declared as a plain View, so no cast is needed.
    target.mstu_line = Utils.findRequiredView(source, R.id.stuaggrement_line, "field 'mstu_line'");
    target.msecurity_recycleview = Utils.findRequiredViewAsType(source, R.id.security_recycleview, "field 'msecurity_recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, once target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forget_top = null;
    target.mstu_score_option = null;
    target.mstu_arrow = null;
    target.mstu_class_name = null;
    target.mstu_line = null;
    target.msecurity_recycleview = null;

    // Clearing target is what makes a later unbind fail the check above.
    this.target = null;
  }
}
