/*
 * Finds the order screen's top bar, pull-to-refresh list and top linear layout by id in the given
 * root view and assigns them to the activity's fields. unbind nulls all three and works only once.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mtv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mtv_top'", TopBarViewWithLayout.class);
    target.maq_refreshList = Utils.findRequiredViewAsType(source, R.id.aq_refreshList, "field 'maq_refreshList'", PullToRefreshListView.class);
    target.mlltop1 = Utils.findRequiredViewAsType(source, R.id.lltop1, "field 'mlltop1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call meets the null target left by the first unbind and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtv_top = null;
    target.maq_refreshList = null;
    target.mlltop1 = null;

    this.target = null;
  }
}
