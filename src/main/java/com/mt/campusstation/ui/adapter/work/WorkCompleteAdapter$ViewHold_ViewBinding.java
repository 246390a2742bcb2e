/*
 * Assigns the five view fields of a WorkCompleteAdapter.ViewHold from a row view and clears them
 * on unbind. Each lookup requires the view to exist with the stated type. unbind nulls the fields
 * and then the target itself, so calling it twice throws IllegalStateException.
 */
package com.mt.campusstation.ui.adapter.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class WorkCompleteAdapter$ViewHold_ViewBinding<T extends WorkCompleteAdapter.ViewHold> implements Unbinder {
  protected T target;

  @UiThread
  public WorkCompleteAdapter$ViewHold_ViewBinding(T target, View source) {
    this.target = target;

    target.item_root = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'item_root'", RelativeLayout.class);
    target.student_name = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'student_name'", TextView.class);
    target.time_show = Utils.findRequiredViewAsType(source, R.id.time_show, "field 'time_show'", TextView.class);
    target.complete_tv = Utils.findRequiredViewAsType(source, R.id.complete_tv, "field 'complete_tv'", TextView.class);
    target.next_img = Utils.findRequiredViewAsType(source, R.id.next_img, "field 'next_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared last, this guard catches a repeated unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_root = null;
    target.student_name = null;
    target.time_show = null;
    target.complete_tv = null;
    target.next_img = null;

    this.target = null;
  }
}
