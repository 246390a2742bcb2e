/*
 * Connects the three @BindView fields of MTCourseActivity, including the course_table grid held as
 * mFixHeaders. unbind nulls them and throws if called again.
 */
package com.mt.campusstation.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class MTCourseActivity_ViewBinding<T extends MTCourseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MTCourseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or of another class.
    target.course_top = Utils.findRequiredViewAsType(source, R.id.course_top, "field 'course_top'", TopBarViewWithLayout.class);
    target.user_course_tv = Utils.findRequiredViewAsType(source, R.id.user_course_tv, "field 'user_course_tv'", TextView.class);
    target.mFixHeaders = Utils.findRequiredViewAsType(source, R.id.course_table, "field 'mFixHeaders'", TableFixHeaders.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.course_top = null;
    target.user_course_tv = null;
    target.mFixHeaders = null;

    this.target = null;
  }
}
