/*
 * Binds the seven annotated view fields of AddressBookSelectActivity to views found by id under
 * source, and clears them again on unbind. Every lookup is required, so a missing id or a view of
 * the wrong class fails as soon as the binding is constructed. unbind sets each field back to null
 * and then drops the target. Because of this, a second unbind call throws IllegalStateException
 * instead of silently doing nothing.
 */
package com.mt.campusstation.ui.activity.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class AddressBookSelectActivity_ViewBinding<T extends AddressBookSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddressBookSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_parent_1 = Utils.findRequiredViewAsType(source, R.id.rl_parent_1, "field 'rl_parent_1'", RelativeLayout.class);
    target.ev__child_1 = Utils.findRequiredViewAsType(source, R.id.ev__child_1, "field 'ev__child_1'", ExpandableListView.class);
    target.rl_parent_2 = Utils.findRequiredViewAsType(source, R.id.rl_parent_2, "field 'rl_parent_2'", RelativeLayout.class);
    target.ev__child_2 = Utils.findRequiredViewAsType(source, R.id.ev__child_2, "field 'ev__child_2'", ExpandableListView.class);
    target.rl_parent_3 = Utils.findRequiredViewAsType(source, R.id.rl_parent_3, "field 'rl_parent_3'", RelativeLayout.class);
    target.ev__child_3 = Utils.findRequiredViewAsType(source, R.id.ev__child_3, "field 'ev__child_3'", ExpandableListView.class);
    target.tb_top = Utils.findRequiredViewAsType(source, R.id.tb_top, "field 'tb_top'", TopBarViewWithLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, which is what makes a repeated call
    // detectable here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_parent_1 = null;
    target.ev__child_1 = null;
    target.rl_parent_2 = null;
    target.ev__child_2 = null;
    target.rl_parent_3 = null;
    target.ev__child_3 = null;
    target.tb_top = null;

    this.target = null;
  }
}
