/*
 * Looks up each of the activity's seven bound views in the inflated layout and stores them in its
 * fields, and unbind sets those fields back to null. Utils.findRequiredViewAsType fails with an
 * exception when a view is missing or has a different type, so the layout must contain every ID
 * used here.
 */
package com.mt.campusstation.ui.activity.notify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class MTReleaseReminderActivity_ViewBinding<T extends MTReleaseReminderActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  protected T target;

  @UiThread
  public MTReleaseReminderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.forget_top = Utils.findRequiredViewAsType(source, R.id.forget_top, "field 'forget_top'", TopBarViewWithLayout.class);
    target.release_edt = Utils.findRequiredViewAsType(source, R.id.release_edt, "field 'release_edt'", EditText.class);
    target.release_tv_number = Utils.findRequiredViewAsType(source, R.id.release_tv_number, "field 'release_tv_number'", TextView.class);
    target.receive_grid = Utils.findRequiredViewAsType(source, R.id.receive_grid, "field 'receive_grid'", RecyclerView.class);
    target.select_man = Utils.findRequiredViewAsType(source, R.id.select_man, "field 'select_man'", TextView.class);
    target.select_man_line = Utils.findRequiredViewAsType(source, R.id.select_man_line, "field 'select_man_line'", RelativeLayout.class);
    target.receiver_num = Utils.findRequiredViewAsType(source, R.id.receiver_num, "field 'receiver_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forget_top = null;
    target.release_edt = null;
    target.release_tv_number = null;
    target.receive_grid = null;
    target.select_man = null;
    target.select_man_line = null;
    target.receiver_num = null;

    this.target = null;
  }
}
