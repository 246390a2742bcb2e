/*
 * Assigns the password dialog's confirm button, password field and close view from the inflated
 * layout, and clears them again on unbind.
 */
package com.mt.campusstation.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class YuEPayDialog_ViewBinding<T extends YuEPayDialog> implements Unbinder {
  protected T target;

  @UiThread
  public YuEPayDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has the wrong type, so layout_yuepay must contain
    // all three ids before initdata can use them.
    target.mconfirm_order_pay_passwd_click_id = Utils.findRequiredViewAsType(source, R.id.confirm_order_pay_passwd_click_id, "field 'mconfirm_order_pay_passwd_click_id'", Button.class);
    target.morder_pay_edittext_passwd_id = Utils.findRequiredViewAsType(source, R.id.order_pay_edittext_passwd_id, "field 'morder_pay_edittext_passwd_id'", EditText.class);
    target.morder_pay_close1_id = Utils.findRequiredViewAsType(source, R.id.order_pay_close1_id, "field 'morder_pay_close1_id'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mconfirm_order_pay_passwd_click_id = null;
    target.morder_pay_edittext_passwd_id = null;
    target.morder_pay_close1_id = null;

    // Dropping target releases the dialog from this binding object.
    this.target = null;
  }
}
