/*
 * Binds AddressListGroupFragment's three section headers and their three ExpandableListViews by id
 * into the fragment's package-visible fields when ButterKnife.bind runs. onCreateView relies on
 * this before initListview calls setGroupIndicator and setOnClickListener on them. unbind nulls
 * every bound field and then target, so the fragment must not touch these views afterwards, and a
 * second unbind throws IllegalStateException.
 */
package com.mt.campusstation.ui.fragment.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class AddressListGroupFragment_ViewBinding<T extends AddressListGroupFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AddressListGroupFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the inflated
    // layout or the view has another type.
    target.rl_parent_1 = Utils.findRequiredViewAsType(source, R.id.rl_parent_1, "field 'rl_parent_1'", RelativeLayout.class);
    target.ev__child_1 = Utils.findRequiredViewAsType(source, R.id.ev__child_1, "field 'ev__child_1'", ExpandableListView.class);
    target.rl_parent_2 = Utils.findRequiredViewAsType(source, R.id.rl_parent_2, "field 'rl_parent_2'", RelativeLayout.class);
    target.ev__child_2 = Utils.findRequiredViewAsType(source, R.id.ev__child_2, "field 'ev__child_2'", ExpandableListView.class);
    target.rl_parent_3 = Utils.findRequiredViewAsType(source, R.id.rl_parent_3, "field 'rl_parent_3'", RelativeLayout.class);
    target.ev__child_3 = Utils.findRequiredViewAsType(source, R.id.ev__child_3, "field 'ev__child_3'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_parent_1 = null;
    target.ev__child_1 = null;
    target.rl_parent_2 = null;
    target.ev__child_2 = null;
    target.rl_parent_3 = null;
    target.ev__child_3 = null;

    this.target = null;
  }
}
