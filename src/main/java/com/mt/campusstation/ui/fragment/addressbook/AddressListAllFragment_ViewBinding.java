/*
 * Binds the three views of AddressListAllFragment by id into its package-visible fields when
 * ButterKnife.bind runs, and clears them in unbind. Utils.findRequiredViewAsType throws if a view
 * is missing or has another type, and the quoted field names are used only in that error message.
 */
package com.mt.campusstation.ui.fragment.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.ui.mview.CustomSlideBar;

public class AddressListAllFragment_ViewBinding<T extends AddressListAllFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AddressListAllFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.bar_csb = Utils.findRequiredViewAsType(source, R.id.bar_csb, "field 'bar_csb'", CustomSlideBar.class);
    target.lv_preson = Utils.findRequiredViewAsType(source, R.id.lv_preson, "field 'lv_preson'", ListView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bar_csb = null;
    target.lv_preson = null;
    target.et_search = null;

    this.target = null;
  }
}
