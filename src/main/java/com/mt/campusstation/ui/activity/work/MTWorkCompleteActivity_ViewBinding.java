/*
 * Fills the work-complete activity's refreshable list and top bar by looking them up by id with a
 * type check, and unbind sets both fields to null so the activity stops holding those views. Each
 * binding can be unbound once; a second call throws.
 */
package com.mt.campusstation.ui.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class MTWorkCompleteActivity_ViewBinding<T extends MTWorkCompleteActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MTWorkCompleteActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is of
    // another class, so a layout without these ids cannot be bound.
    target.work_complete_list = Utils.findRequiredViewAsType(source, R.id.work_complete_list, "field 'work_complete_list'", XRecyclerView.class);
    target.work_complete_top = Utils.findRequiredViewAsType(source, R.id.work_complete_top, "field 'work_complete_top'", TopBarViewWithLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views of a layout that is being
    // torn down.
    target.work_complete_list = null;
    target.work_complete_top = null;

    this.target = null;
  }
}
