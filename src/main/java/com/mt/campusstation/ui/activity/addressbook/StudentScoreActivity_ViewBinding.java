/*
 * Binds the six annotated view fields of StudentScoreActivity to views found by id under source,
 * and nulls them on unbind. stu_line is looked up with findRequiredView without a class check
 * because its field is typed as a plain View; the other fields are checked against their declared
 * classes. A missing id fails at construction. Because unbind drops the target, a second unbind
 * call throws IllegalStateException.
 */
package com.mt.campusstation.ui.activity.addressbook;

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

public class StudentScoreActivity_ViewBinding<T extends StudentScoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StudentScoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.forget_top = Utils.findRequiredViewAsType(source, R.id.forget_top, "field 'forget_top'", TopBarViewWithLayout.class);
    target.mstu_score_option = Utils.findRequiredViewAsType(source, R.id.stu_score_option, "field 'mstu_score_option'", LinearLayout.class);
    target.mstu_arrow = Utils.findRequiredViewAsType(source, R.id.stu_arrow, "field 'mstu_arrow'", ImageView.class);
    target.mstu_class_name = Utils.findRequiredViewAsType(source, R.id.stu_class_name, "field 'mstu_class_name'", TextView.class);
    target.mstu_line = Utils.findRequiredView(source, R.id.stu_line, "field 'mstu_line'");
    target.mstu_score_recycleview = Utils.findRequiredViewAsType(source, R.id.stu_score_recycleview, "field 'mstu_score_recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null only after a completed unbind, so this check detects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forget_top = null;
    target.mstu_score_option = null;
    target.mstu_arrow = null;
    target.mstu_class_name = null;
    target.mstu_line = null;
    target.mstu_score_recycleview = null;

    this.target = null;
  }
}
