/*
 * Wires the seven view fields of a NotifyAdapter.Holder to the views with matching ids inside a
 * row, and clears them again on unbind. The constructor looks each id up in source with
 * Utils.findRequiredViewAsType, which fails if a view is missing or has the wrong type. unbind
 * nulls every field and then the stored target, so a second unbind throws.
 */
package com.mt.campusstation.ui.adapter.notifyadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class NotifyAdapter$Holder_ViewBinding<T extends NotifyAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public NotifyAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes the field's name, so a missing or mistyped view is reported by that name.
    target.notify_type_img = Utils.findRequiredViewAsType(source, R.id.notify_type_img, "field 'notify_type_img'", ImageView.class);
    target.notify_type_name = Utils.findRequiredViewAsType(source, R.id.notify_type_name, "field 'notify_type_name'", TextView.class);
    target.notify_type_time = Utils.findRequiredViewAsType(source, R.id.notify_type_time, "field 'notify_type_time'", TextView.class);
    target.notify_type_content = Utils.findRequiredViewAsType(source, R.id.notify_type_content, "field 'notify_type_content'", TextView.class);
    target.view_item = Utils.findRequiredViewAsType(source, R.id.view_item, "field 'view_item'", LinearLayout.class);
    target.read_status = Utils.findRequiredViewAsType(source, R.id.read_status, "field 'read_status'", ImageView.class);
    target.readAndUnread = Utils.findRequiredViewAsType(source, R.id.readAndUnread, "field 'readAndUnread'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled only at the end of unbind, so this check makes any repeated call fail
    // instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.notify_type_img = null;
    target.notify_type_name = null;
    target.notify_type_time = null;
    target.notify_type_content = null;
    target.view_item = null;
    target.read_status = null;
    target.readAndUnread = null;

    this.target = null;
  }
}
