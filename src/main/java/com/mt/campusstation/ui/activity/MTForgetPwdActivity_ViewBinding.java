/*
 * Assigns the five views of MTForgetPwdActivity's layout to its fields and clears them on unbind.
 * None of them gets a listener here, because the activity attaches its own in initView.
 */
package com.mt.campusstation.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class MTForgetPwdActivity_ViewBinding<T extends MTForgetPwdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MTForgetPwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.check_code_img = Utils.findRequiredViewAsType(source, R.id.check_code_img, "field 'check_code_img'", ImageView.class);
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", TextView.class);
    target.forget_top = Utils.findRequiredViewAsType(source, R.id.forget_top, "field 'forget_top'", TopBarViewWithLayout.class);
    target.user_name_ed = Utils.findRequiredViewAsType(source, R.id.user_name_ed, "field 'user_name_ed'", EditText.class);
    target.check_num_ed = Utils.findRequiredViewAsType(source, R.id.check_num_ed, "field 'check_num_ed'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.check_code_img = null;
    target.btn_next_step = null;
    target.forget_top = null;
    target.user_name_ed = null;
    target.check_num_ed = null;

    this.target = null;
  }
}
