/*
 * Points the fragment's XRecyclerView field at the view with id xr_msg_readless_list under the
 * given root, and nulls it on unbind.
 */
package com.mt.campusstation.ui.fragment.dinggou_tongji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mt.campusstation.R;

public class MoneyDetailsFragment_ViewBinding<T extends MoneyDetailsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MoneyDetailsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is absent or the view has another type.
    target.xr_msg_readless_list = Utils.findRequiredViewAsType(source, R.id.xr_msg_readless_list, "field 'xr_msg_readless_list'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xr_msg_readless_list = null;

    this.target = null;
  }
}
