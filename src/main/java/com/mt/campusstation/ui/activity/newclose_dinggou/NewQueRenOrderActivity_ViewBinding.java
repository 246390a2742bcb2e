/*
 * Connects a NewQueRenOrderActivity's view fields and its immediately_order method to views found
 * in a layout, and undoes that connection on unbind. The constructor looks up each required view
 * by ID in the source hierarchy and stores it on the target. One further view gets a debouncing
 * click listener that calls target.immediately_order(). unbind() nulls every field the constructor
 * set, detaches that listener and clears target, so it can run only once per binding.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.View.NestListView;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class NewQueRenOrderActivity_ViewBinding<T extends NewQueRenOrderActivity> implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * Kept so unbind can detach the click listener installed on this view.
   */
  private View view2131690238;

  @UiThread
  public NewQueRenOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the ID is absent from
    // source or the view is not of the given class, so the layout and the field types must agree.
    target.mtv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mtv_top'", TopBarViewWithLayout.class);
    target.mlltop1 = Utils.findRequiredViewAsType(source, R.id.lltop1, "field 'mlltop1'", LinearLayout.class);
    target.mtv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mtv_school'", TextView.class);
    target.mtv_student = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'mtv_student'", TextView.class);
    target.mtv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mtv_class'", TextView.class);
    target.mtv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mtv_sex'", TextView.class);
    target.mtehao_layout = Utils.findRequiredViewAsType(source, R.id.tehao_layout, "field 'mtehao_layout'", LinearLayout.class);
    target.mclose_list = Utils.findRequiredViewAsType(source, R.id.close_list, "field 'mclose_list'", NestListView.class);
    target.mpeisong_address = Utils.findRequiredViewAsType(source, R.id.peisong_address, "field 'mpeisong_address'", TextView.class);
    target.mtv_sg = Utils.findRequiredViewAsType(source, R.id.tv_sg, "field 'mtv_sg'", TextView.class);
    target.mtv_yw = Utils.findRequiredViewAsType(source, R.id.tv_yw, "field 'mtv_yw'", TextView.class);
    target.mtv_xw = Utils.findRequiredViewAsType(source, R.id.tv_xw, "field 'mtv_xw'", TextView.class);
    target.mtv_tw = Utils.findRequiredViewAsType(source, R.id.tv_tw, "field 'mtv_tw'", TextView.class);
    target.mcover_price = Utils.findRequiredViewAsType(source, R.id.cover_price, "field 'mcover_price'", TextView.class);
    target.mtips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mtips'", TextView.class);
    // Only the click is needed, so the view is fetched as a plain View; the description string
    // names the method for the error message if the ID is missing.
    view2131690238 = Utils.findRequiredView(source, R.id.immediately_order, "method 'immediately_order'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap triggers immediately_order once.
    view2131690238.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.immediately_order();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtv_top = null;
    target.mlltop1 = null;
    target.mtv_school = null;
    target.mtv_student = null;
    target.mtv_class = null;
    target.mtv_sex = null;
    target.mtehao_layout = null;
    target.mclose_list = null;
    target.mpeisong_address = null;
    target.mtv_sg = null;
    target.mtv_yw = null;
    target.mtv_xw = null;
    target.mtv_tw = null;
    target.mcover_price = null;
    target.mtips = null;

    // Removing the listener drops the anonymous listener, which captured target, so the view no
    // longer refers to the activity.
    view2131690238.setOnClickListener(null);
    view2131690238 = null;

    this.target = null;
  }
}
