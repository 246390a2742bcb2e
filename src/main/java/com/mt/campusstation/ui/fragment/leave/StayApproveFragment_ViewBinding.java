/*
 * Looks up the empty-state layout, its image and text, and the refreshable list under the given
 * root, and stores them in the fragment's four fields. Unbind nulls all four and the target, after
 * which any further unbind throws.
 */
package com.mt.campusstation.ui.fragment.leave;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mt.campusstation.R;

public class StayApproveFragment_ViewBinding<T extends StayApproveFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StayApproveFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the id is missing or the view has another type, so
    // binding stops at the first bad one.
    target.none_data = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'none_data'", LinearLayout.class);
    target.image_none = Utils.findRequiredViewAsType(source, R.id.image_none, "field 'image_none'", ImageView.class);
    target.text_none = Utils.findRequiredViewAsType(source, R.id.text_none, "field 'text_none'", TextView.class);
    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.refreshListView, "field 'refreshListView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment holds no reference to these views.
    target.none_data = null;
    target.image_none = null;
    target.text_none = null;
    target.refreshListView = null;

    this.target = null;
  }
}
