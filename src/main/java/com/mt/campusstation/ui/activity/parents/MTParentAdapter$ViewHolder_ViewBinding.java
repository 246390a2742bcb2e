/*
 * Fills the five view fields of a MTParentAdapter.ViewHolder from its row view by ID and cast, and
 * unbind sets them back to null. The holder's constructor reaches this through ButterKnife.bind.
 */
package com.mt.campusstation.ui.activity.parents;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class MTParentAdapter$ViewHolder_ViewBinding<T extends MTParentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MTParentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.video_state_tv = Utils.findRequiredViewAsType(source, R.id.video_state_tv, "field 'video_state_tv'", TextView.class);
    // The field tv_build_time is bound to the ID tv_buid_time; the names differ, so a rename on
    // either side must keep this pairing.
    target.tv_build_time = Utils.findRequiredViewAsType(source, R.id.tv_buid_time, "field 'tv_build_time'", TextView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.video_state_tv = null;
    target.tv_build_time = null;
    target.tv_subject = null;
    target.tv_start_time = null;
    target.item_layout = null;

    this.target = null;
  }
}
