/*
 * Connects the activity's tv_top and xr_list fields to their views by id, and clears them again on
 * unbind.
 */
package com.mt.campusstation.ui.activity.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class EduTrendMoreActivity_ViewBinding<T extends EduTrendMoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EduTrendMoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Assigns straight into the activity's fields, so those fields cannot be private; the lookup
    // fails if the view is missing or has another type.
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TopBarViewWithLayout.class);
    target.xr_list = Utils.findRequiredViewAsType(source, R.id.xr_list, "field 'xr_list'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_top = null;
    target.xr_list = null;

    this.target = null;
  }
}
