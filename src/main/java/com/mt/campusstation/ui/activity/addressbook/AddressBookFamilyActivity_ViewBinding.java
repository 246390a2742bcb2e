/*
 * Binds the family contacts screen's top bar and expandable list to the activity's fields for
 * ButterKnife. Both lookups are required, so the layout must hold views with these ids and types,
 * and unbind clears the two fields and the target reference.
 */
package com.mt.campusstation.ui.activity.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class AddressBookFamilyActivity_ViewBinding<T extends AddressBookFamilyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddressBookFamilyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.family_top = Utils.findRequiredViewAsType(source, R.id.family_top, "field 'family_top'", TopBarViewWithLayout.class);
    target.ex_list = Utils.findRequiredViewAsType(source, R.id.ex_list, "field 'ex_list'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.family_top = null;
    target.ex_list = null;

    this.target = null;
  }
}
