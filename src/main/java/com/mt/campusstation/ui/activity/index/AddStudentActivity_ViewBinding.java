/*
 * Connects AddStudentActivity's annotated fields and click methods to its layout. The constructor
 * looks up each view by id, stores it in the activity, and attaches debouncing click listeners
 * that call choose_bri_add and add_next. unbind undoes every step and clears the target, so a
 * second call throws.
 */
package com.mt.campusstation.ui.activity.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class AddStudentActivity_ViewBinding<T extends AddStudentActivity> implements Unbinder {
  protected T target;

  private View chooseBriAddView;

  private View addNextView;

  @UiThread
  public AddStudentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // student_bri_add is both a bound field and a click target, so one lookup serves both and is
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.student_bri_add, "field 'mstudent_bri_add' and method 'choose_bri_add'");
    target.mstudent_bri_add = Utils.castView(view, R.id.student_bri_add, "field 'mstudent_bri_add'", TextView.class);
    chooseBriAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_bri_add();
      }
    });
    target.mstudent_name_add = Utils.findRequiredViewAsType(source, R.id.student_name_add, "field 'mstudent_name_add'", EditText.class);
    target.mTopBarViewWithLayout = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTopBarViewWithLayout'", TopBarViewWithLayout.class);
    view = Utils.findRequiredView(source, R.id.add_next, "method 'add_next'");
    addNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check makes any second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mstudent_bri_add = null;
    target.mstudent_name_add = null;
    target.mTopBarViewWithLayout = null;

    // The clickable views are kept in their own fields only so their listeners can be removed here
    // after the activity's references are dropped.
    chooseBriAddView.setOnClickListener(null);
    chooseBriAddView = null;
    addNextView.setOnClickListener(null);
    addNextView = null;

    this.target = null;
  }
}
