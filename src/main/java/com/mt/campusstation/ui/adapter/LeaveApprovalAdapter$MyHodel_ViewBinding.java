/*
 * Connects a leave-approval row holder to the views of its layout: the constructor looks up twelve
 * views by id in the row's root view and stores each one in a matching field of the holder, and
 * unbind clears them again. The binding keeps the holder in target between these two calls, so
 * unbind works only once for each construction.
 */
package com.mt.campusstation.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class LeaveApprovalAdapter$MyHodel_ViewBinding<T extends LeaveApprovalAdapter.MyHodel> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: if an id is absent or its view is of another type, the lookup throws
   * an exception naming the field from the quoted text, so the layout must carry all twelve ids.
   */
  @UiThread
  public LeaveApprovalAdapter$MyHodel_ViewBinding(T target, View source) {
    this.target = target;

    target.application_time = Utils.findRequiredViewAsType(source, R.id.application_time, "field 'application_time'", TextView.class);
    target.leave_time = Utils.findRequiredViewAsType(source, R.id.leave_time, "field 'leave_time'", TextView.class);
    target.student_name = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'student_name'", TextView.class);
    target.student_class = Utils.findRequiredViewAsType(source, R.id.student_class, "field 'student_class'", TextView.class);
    target.employees = Utils.findRequiredViewAsType(source, R.id.employees, "field 'employees'", TextView.class);
    target.start_or_stop = Utils.findRequiredViewAsType(source, R.id.start_or_stop, "field 'start_or_stop'", TextView.class);
    target.parent_sign = Utils.findRequiredViewAsType(source, R.id.parent_sign, "field 'parent_sign'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
    target.send_message = Utils.findRequiredViewAsType(source, R.id.send_message, "field 'send_message'", ImageView.class);
    target.submit_record = Utils.findRequiredViewAsType(source, R.id.submit_record, "field 'submit_record'", Button.class);
    target.btn_refuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btn_refuse'", Button.class);
    target.img_state = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'img_state'", ImageView.class);
  }

  /**
   * Nulls every view field so the holder stops referencing the row's views, then drops target; a
   * second call finds target null and throws, and an override must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.application_time = null;
    target.leave_time = null;
    target.student_name = null;
    target.student_class = null;
    target.employees = null;
    target.start_or_stop = null;
    target.parent_sign = null;
    target.phone = null;
    target.send_message = null;
    target.submit_record = null;
    target.btn_refuse = null;
    target.img_state = null;

    this.target = null;
  }
}
