/*
 * Finds each of the five text and top-bar views of the details screen by ID and stores it in the
 * activity's fields, and unbind sets them back to null. A missing view or one of the wrong type
 * makes Utils.findRequiredViewAsType throw, so the layout must supply every ID.
 */
package com.mt.campusstation.ui.activity.notify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class MTReminderDetailsActivity_ViewBinding<T extends MTReminderDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MTReminderDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.forget_top = Utils.findRequiredViewAsType(source, R.id.forget_top, "field 'forget_top'", TopBarViewWithLayout.class);
    target.release_content = Utils.findRequiredViewAsType(source, R.id.release_content, "field 'release_content'", TextView.class);
    target.release_time = Utils.findRequiredViewAsType(source, R.id.release_time, "field 'release_time'", TextView.class);
    target.release_name_before = Utils.findRequiredViewAsType(source, R.id.release_name_before, "field 'release_name_before'", TextView.class);
    target.release_name = Utils.findRequiredViewAsType(source, R.id.release_name, "field 'release_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forget_top = null;
    target.release_content = null;
    target.release_time = null;
    target.release_name_before = null;
    target.release_name = null;

    this.target = null;
  }
}
