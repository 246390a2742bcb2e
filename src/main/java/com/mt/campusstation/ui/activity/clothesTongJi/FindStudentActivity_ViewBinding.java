/*
 * Binds four views from a source view into fields of a FindStudentActivity and clears them again
 * on unbind. The constructor fills every field at once, and unbind() nulls the same fields, so the
 * two lists must be kept in step when a view is added or removed.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarFindLayout;

public class FindStudentActivity_ViewBinding<T extends FindStudentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FindStudentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has a
    // different type, so the layout must contain all four ids.
    target.find_title = Utils.findRequiredViewAsType(source, R.id.find_title, "field 'find_title'", TopBarFindLayout.class);
    target.find_list = Utils.findRequiredViewAsType(source, R.id.find_list, "field 'find_list'", RecyclerView.class);
    target.find_kong = Utils.findRequiredViewAsType(source, R.id.find_kong, "field 'find_kong'", LinearLayout.class);
    // Bound as a plain View, so no type check is made for this one.
    target.mjindu_title = Utils.findRequiredView(source, R.id.jindu_title, "field 'mjindu_title'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second unbind() call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.find_title = null;
    target.find_list = null;
    target.find_kong = null;
    target.mjindu_title = null;

    this.target = null;
  }
}
