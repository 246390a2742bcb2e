/*
 * ButterKnife binding class for OfficeChoosePopuwindow. The constructor copies the list and close
 * views from source into the target's fields, and a lookup that fails stops the binding. unbind
 * clears those fields and drops the target.
 */
package com.mt.campusstation.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class OfficeChoosePopuwindow_ViewBinding<T extends OfficeChoosePopuwindow> implements Unbinder {
  protected T target;

  @UiThread
  public OfficeChoosePopuwindow_ViewBinding(T target, View source) {
    this.target = target;

    target.moption_office_popuwdinow = Utils.findRequiredViewAsType(source, R.id.option_office_popuwdinow, "field 'moption_office_popuwdinow'", RecyclerView.class);
    target.mclose_layout = Utils.findRequiredViewAsType(source, R.id.close_layout, "field 'mclose_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.moption_office_popuwdinow = null;
    target.mclose_layout = null;

    this.target = null;
  }
}
