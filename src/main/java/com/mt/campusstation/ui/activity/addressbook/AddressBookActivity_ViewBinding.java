/*
 * Connects the address book activity's radio group, pager, two radio buttons and back button to
 * its fields for ButterKnife, and clears them again in unbind. Each lookup is required, so a
 * layout without one of these ids, or with a view of another type, fails during binding.
 */
package com.mt.campusstation.ui.activity.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class AddressBookActivity_ViewBinding<T extends AddressBookActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddressBookActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    target.vp_address = Utils.findRequiredViewAsType(source, R.id.vp_address, "field 'vp_address'", ViewPager.class);
    target.rb_all = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rb_all'", RadioButton.class);
    target.rb_group = Utils.findRequiredViewAsType(source, R.id.rb_group, "field 'rb_group'", RadioButton.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when unbind runs again after target was cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rg_group = null;
    target.vp_address = null;
    target.rb_all = null;
    target.rb_group = null;
    target.btn_back = null;

    this.target = null;
  }
}
