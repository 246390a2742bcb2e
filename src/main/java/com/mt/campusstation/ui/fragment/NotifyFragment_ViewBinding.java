/*
 * Looks up NotifyFragment's three view fields by id when constructed and sets them to null on
 * unbind. A missing id or a wrong widget type fails the lookup.
 */
package com.mt.campusstation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class NotifyFragment_ViewBinding<T extends NotifyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NotifyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.forget_top = Utils.findRequiredViewAsType(source, R.id.forget_top, "field 'forget_top'", TopBarViewWithLayout.class);
    target.notify_list = Utils.findRequiredViewAsType(source, R.id.notify_list, "field 'notify_list'", XRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forget_top = null;
    target.notify_list = null;
    target.noData = null;

    this.target = null;
  }
}
