/*
 * Binds the check-list activity's top bar, RecyclerView, exception view and root layout by id from
 * the given root view, storing each in the activity's field. unbind nulls all four fields. It
 * works only once, because it clears target and any later call throws.
 */
package com.mt.campusstation.ui.activity.attendance.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.view.ExceptionView;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class TeacherCheckListActivity_ViewBinding<T extends TeacherCheckListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherCheckListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or its view is
    // of another class.
    target.idTopBar = Utils.findRequiredViewAsType(source, R.id.id_topBar, "field 'idTopBar'", TopBarViewWithLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvException = Utils.findRequiredViewAsType(source, R.id.tv_exception, "field 'tvException'", ExceptionView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.idTopBar = null;
    target.recyclerView = null;
    target.tvException = null;
    target.rootView = null;

    this.target = null;
  }
}
