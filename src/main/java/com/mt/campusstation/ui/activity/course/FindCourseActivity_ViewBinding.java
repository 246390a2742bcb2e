/*
 * Connects the three @BindView fields of FindCourseActivity to views under the given root. unbind
 * nulls those fields and drops the target, and a second call throws IllegalStateException.
 */
package com.mt.campusstation.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarFindLayout;

public class FindCourseActivity_ViewBinding<T extends FindCourseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FindCourseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws, naming the field, if the id is missing or the
    // view is not of the given class.
    target.find_title = Utils.findRequiredViewAsType(source, R.id.find_title, "field 'find_title'", TopBarFindLayout.class);
    target.find_list = Utils.findRequiredViewAsType(source, R.id.find_list, "field 'find_list'", ListView.class);
    target.find_kong = Utils.findRequiredViewAsType(source, R.id.find_kong, "field 'find_kong'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.find_title = null;
    target.find_list = null;
    target.find_kong = null;

    this.target = null;
  }
}
