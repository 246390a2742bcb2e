/*
 * Looks up the phone-change screen's top bar, code field, code label, sent-notice label and submit
 * button in the given root view and stores them in the target's fields. unbind then sets those
 * fields and the target to null. The constructor must run before unbind, and unbind may run only
 * once.
 */
package com.mt.campusstation.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class MTUpdatePhoneFirstActivity_ViewBinding<T extends MTUpdatePhoneFirstActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MTUpdatePhoneFirstActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.update_phone_first_top = Utils.findRequiredViewAsType(source, R.id.update_phone_first_top, "field 'update_phone_first_top'", TopBarViewWithLayout.class);
    target.sms_code_ed = Utils.findRequiredViewAsType(source, R.id.sms_code_ed, "field 'sms_code_ed'", EditText.class);
    target.check_code_tv = Utils.findRequiredViewAsType(source, R.id.check_code_tv, "field 'check_code_tv'", TextView.class);
    target.already_send_sms_tv = Utils.findRequiredViewAsType(source, R.id.already_send_sms_tv, "field 'already_send_sms_tv'", TextView.class);
    // btn_upload is bound as a TextView, so the layout element only needs to be a TextView or a
    // subclass of it, such as a Button.
    target.btn_upload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btn_upload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target shows this binding was already released; a second unbind throws
    // IllegalStateException instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.update_phone_first_top = null;
    target.sms_code_ed = null;
    target.check_code_tv = null;
    target.already_send_sms_tv = null;
    target.btn_upload = null;

    this.target = null;
  }
}
