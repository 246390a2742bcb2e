/*
 * Wires MTUpdatePwdActivity's nine annotated view fields, including the two checkboxes and three
 * text inputs, to views found by id in source, and clears them again in unbind.
 * findRequiredViewAsType fails when a view is missing or has another type, naming the field in its
 * message. unbind nulls every field and then the target, so a later unbind throws
 * IllegalStateException at the null check.
 */
package com.mt.campusstation.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

@SuppressWarnings("unchecked")
public class MTUpdatePwdActivity_ViewBinding<T extends MTUpdatePwdActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is what marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public MTUpdatePwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each assignment is independent of the others, and the first missing or mistyped view stops
    // the constructor.
    target.already_send_sms_tv = Utils.findRequiredViewAsType(source, R.id.already_send_sms_tv, "field 'already_send_sms_tv'", TextView.class);
    target.update_pwd_top = Utils.findRequiredViewAsType(source, R.id.update_pwd_top, "field 'update_pwd_top'", TopBarViewWithLayout.class);
    target.check_code_tv = Utils.findRequiredViewAsType(source, R.id.check_code_tv, "field 'check_code_tv'", TextView.class);
    target.new_hide_chk = Utils.findRequiredViewAsType(source, R.id.new_hide_chk, "field 'new_hide_chk'", CheckBox.class);
    target.new_pwd_ed = Utils.findRequiredViewAsType(source, R.id.new_pwd_ed, "field 'new_pwd_ed'", EditText.class);
    target.re_pwd_ed = Utils.findRequiredViewAsType(source, R.id.re_pwd_ed, "field 're_pwd_ed'", EditText.class);
    target.re_hide_chk = Utils.findRequiredViewAsType(source, R.id.re_hide_chk, "field 're_hide_chk'", CheckBox.class);
    target.sms_code_ed = Utils.findRequiredViewAsType(source, R.id.sms_code_ed, "field 'sms_code_ed'", EditText.class);
    target.btn_upload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btn_upload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views, so they are not kept after
    // unbind.
    target.already_send_sms_tv = null;
    target.update_pwd_top = null;
    target.check_code_tv = null;
    target.new_hide_chk = null;
    target.new_pwd_ed = null;
    target.re_pwd_ed = null;
    target.re_hide_chk = null;
    target.sms_code_ed = null;
    target.btn_upload = null;

    this.target = null;
  }
}
