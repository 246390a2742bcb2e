/*
 * Fills a ChooseAdapter row holder's fields from its item view and nulls them on unbind; the
 * holder's constructor triggers it through ButterKnife.bind.
 */
package com.mt.campusstation.View.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class ChooseAdapter$ViewHolder_ViewBinding<T extends ChooseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // choose_view is looked up as a plain View, while the other two are checked against their
    // widget types and throw on a mismatch.
    target.view_item = Utils.findRequiredViewAsType(source, R.id.view_item, "field 'view_item'", LinearLayout.class);
    target.choose_name = Utils.findRequiredViewAsType(source, R.id.choose_name, "field 'choose_name'", TextView.class);
    target.choose_view = Utils.findRequiredView(source, R.id.choose_view, "field 'choose_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_item = null;
    target.choose_name = null;
    target.choose_view = null;

    this.target = null;
  }
}
