/*
 * Points MTParentActivity's two view fields at the views with matching IDs in a given layout, and
 * clears them again on unbind.
 */
package com.mt.campusstation.ui.activity.parents;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class MTParentActivity_ViewBinding<T extends MTParentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MTParentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the ID is missing or the view has another type, so
    // the layout and the field types must stay in step.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_list, "field 'mRecyclerView'", XRecyclerView.class);
    target.parent_meet_top = Utils.findRequiredViewAsType(source, R.id.parent_meet_top, "field 'parent_meet_top'", TopBarViewWithLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because target was set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.parent_meet_top = null;

    this.target = null;
  }
}
