/*
 * Connects the views of one address list row to an AddressListAdapter.ViewHolder, and clears them
 * again later. The constructor looks up each id in the row and assigns it to the matching holder
 * field. unbind nulls those fields and the stored target, after which a second unbind call fails.
 */
package com.mt.campusstation.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.ui.mview.ColorTextView;

public class AddressListAdapter$ViewHolder_ViewBinding<T extends AddressListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddressListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup raises an error naming the field if the id is missing from the layout. The
    // typed lookups also raise one if the view has a different class.
    target.item_parent = Utils.findRequiredView(source, R.id.item_parent, "field 'item_parent'");
    target.tv_zimu = Utils.findRequiredViewAsType(source, R.id.tv_zimu, "field 'tv_zimu'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", ColorTextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.iv_phone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    target.iv_msg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'iv_msg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_parent = null;
    target.tv_zimu = null;
    target.tv_name = null;
    target.tv_name2 = null;
    target.iv_phone = null;
    target.iv_msg = null;

    this.target = null;
  }
}
