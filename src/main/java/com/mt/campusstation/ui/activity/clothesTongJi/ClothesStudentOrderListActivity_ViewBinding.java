/*
 * Connects ClothesStudentOrderListActivity's @BindView fields to the views of a layout and later
 * releases them. The constructor looks up each id in the source view and assigns the field
 * directly, which is why those fields cannot be private. unbind nulls every field and drops the
 * target, and a second call throws.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class ClothesStudentOrderListActivity_ViewBinding<T extends ClothesStudentOrderListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClothesStudentOrderListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field through the quoted description if the id is
    // missing or the view has another type. Note that R.id.gridview goes into type_gridview.
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TopBarViewWithLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.btn_amount_detail = Utils.findRequiredViewAsType(source, R.id.btn_amount_detail, "field 'btn_amount_detail'", TextView.class);
    target.btn_personal_aggregation = Utils.findRequiredViewAsType(source, R.id.btn_personal_aggregation, "field 'btn_personal_aggregation'", TextView.class);
    target.btn_num_statistic = Utils.findRequiredViewAsType(source, R.id.btn_num_statistic, "field 'btn_num_statistic'", TextView.class);
    target.num_qty = Utils.findRequiredViewAsType(source, R.id.num_qty, "field 'num_qty'", TextView.class);
    target.num_total = Utils.findRequiredViewAsType(source, R.id.num_total, "field 'num_total'", TextView.class);
    target.type_gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'type_gridview'", GridView.class);
    target.personal_listview = Utils.findRequiredViewAsType(source, R.id.personal_aggregation_listview, "field 'personal_listview'", ListView.class);
    target.personal_aggregation = Utils.findRequiredViewAsType(source, R.id.personal_aggregation, "field 'personal_aggregation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; target is cleared only after every field has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_top = null;
    target.recyclerview = null;
    target.btn_amount_detail = null;
    target.btn_personal_aggregation = null;
    target.btn_num_statistic = null;
    target.num_qty = null;
    target.num_total = null;
    target.type_gridview = null;
    target.personal_listview = null;
    target.personal_aggregation = null;

    this.target = null;
  }
}
