/*
 * Connects MTUpdatePhoneSecondActivity's annotated view fields to the inflated layout and later
 * disconnects them. The constructor looks each view up by id in source and assigns it to the
 * target's field; findRequiredViewAsType fails if a view is missing or has another type. unbind
 * clears every field and then the target.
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

@SuppressWarnings("unchecked")
public class MTUpdatePhoneSecondActivity_ViewBinding<T extends MTUpdatePhoneSecondActivity> implements Unbinder {
  /**
   * Held until unbind sets it to null; that null is what marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public MTUpdatePhoneSecondActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.update_phone_second_top = Utils.findRequiredViewAsType(source, R.id.update_phone_second_top, "field 'update_phone_second_top'", TopBarViewWithLayout.class);
    target.phone_num_ed = Utils.findRequiredViewAsType(source, R.id.phone_num_ed, "field 'phone_num_ed'", EditText.class);
    target.sms_code_ed = Utils.findRequiredViewAsType(source, R.id.sms_code_ed, "field 'sms_code_ed'", EditText.class);
    target.check_code_tv = Utils.findRequiredViewAsType(source, R.id.check_code_tv, "field 'check_code_tv'", TextView.class);
    target.already_send_sms_tv = Utils.findRequiredViewAsType(source, R.id.already_send_sms_tv, "field 'already_send_sms_tv'", TextView.class);
    target.btn_upload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btn_upload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.update_phone_second_top = null;
    target.phone_num_ed = null;
    target.sms_code_ed = null;
    target.check_code_tv = null;
    target.already_send_sms_tv = null;
    target.btn_upload = null;

    // Dropping the reference releases the activity and makes any further unbind throw at the null
    // check above.
    this.target = null;
  }
}
