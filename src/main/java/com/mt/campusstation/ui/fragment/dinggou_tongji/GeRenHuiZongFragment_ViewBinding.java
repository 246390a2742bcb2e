/*
 * Binds the views of GeRenHuiZongFragment by id in the constructor and clears them in unbind.
 */
package com.mt.campusstation.ui.fragment.dinggou_tongji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mt.campusstation.R;

public class GeRenHuiZongFragment_ViewBinding<T extends GeRenHuiZongFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GeRenHuiZongFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class, failing with the quoted
    // field name if it is missing.
    target.mgridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mgridview'", GridView.class);
    target.mpersonal_aggregation_listview = Utils.findRequiredViewAsType(source, R.id.personal_aggregation_listview, "field 'mpersonal_aggregation_listview'", ListView.class);
    target.maq_refreshList = Utils.findRequiredViewAsType(source, R.id.aq_refreshList, "field 'maq_refreshList'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mgridview = null;
    target.mpersonal_aggregation_listview = null;
    target.maq_refreshList = null;

    this.target = null;
  }
}
