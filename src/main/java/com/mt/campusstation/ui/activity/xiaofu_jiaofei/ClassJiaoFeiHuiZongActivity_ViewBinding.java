/*
 * Connects the summary activity's refresh list and top bar fields to views in its layout, and sets
 * both fields back to null on unbind.
 */
package com.mt.campusstation.ui.activity.xiaofu_jiaofei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class ClassJiaoFeiHuiZongActivity_ViewBinding<T extends ClassJiaoFeiHuiZongActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassJiaoFeiHuiZongActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.pullListView = Utils.findRequiredViewAsType(source, R.id.aq_refreshList, "field 'pullListView'", PullToRefreshListView.class);
    target.msg_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'msg_top'", TopBarViewWithLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullListView = null;
    target.msg_top = null;
  }
}
