/*
 * Binds the reset screen's views for ButterKnife: the constructor looks up each id in the given
 * root view and stores the result in the matching field of the activity, and unbind sets those
 * fields and its own target reference back to null. findRequiredViewAsType fails if an id is
 * missing or its view has another type, so the layout must contain all seven views.
 */
package com.mt.campusstation.ui.activity;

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

public class MTResetPwdActivity_ViewBinding<T extends MTResetPwdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MTResetPwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.already_send_sms_tv = Utils.findRequiredViewAsType(source, R.id.already_send_sms_tv, "field 'already_send_sms_tv'", TextView.class);
    target.reset_top = Utils.findRequiredViewAsType(source, R.id.reset_top, "field 'reset_top'", TopBarViewWithLayout.class);
    target.check_code_tv = Utils.findRequiredViewAsType(source, R.id.check_code_tv, "field 'check_code_tv'", TextView.class);
    target.show_hide_chk = Utils.findRequiredViewAsType(source, R.id.show_hide_chk, "field 'show_hide_chk'", CheckBox.class);
    target.reset_pwd_ed = Utils.findRequiredViewAsType(source, R.id.reset_pwd_ed, "field 'reset_pwd_ed'", EditText.class);
    target.sms_code_ed = Utils.findRequiredViewAsType(source, R.id.sms_code_ed, "field 'sms_code_ed'", EditText.class);
    target.btn_upload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btn_upload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.already_send_sms_tv = null;
    target.reset_top = null;
    target.check_code_tv = null;
    target.show_hide_chk = null;
    target.reset_pwd_ed = null;
    target.sms_code_ed = null;
    target.btn_upload = null;

    // Clearing target last is what makes a repeat call hit the check above.
    this.target = null;
  }
}
