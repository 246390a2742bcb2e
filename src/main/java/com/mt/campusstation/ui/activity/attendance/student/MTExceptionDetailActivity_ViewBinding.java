/*
 * Fills the activity's top bar and RecyclerView fields by looking up their ids in the given root
 * view, and empties them again in unbind. The constructor binds at once. unbind can succeed only
 * once, because it nulls target and a second call then throws.
 */
package com.mt.campusstation.ui.activity.attendance.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class MTExceptionDetailActivity_ViewBinding<T extends MTExceptionDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MTExceptionDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.id_topBar, "field 'topBar'", TopBarViewWithLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind lands here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.recyclerView = null;

    this.target = null;
  }
}
