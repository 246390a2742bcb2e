/*
 * Connects MyOrderDetailsActivity's annotated fields to views in the inflated layout and routes
 * clicks on the confirm view to the activity's change_ok method. The constructor performs all
 * lookups and holds the target. unbind clears every field and detaches the click listener, and it
 * can run only once.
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
import com.mt.campusstation.utils.view.NestListView;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class MyOrderDetailsActivity_ViewBinding<T extends MyOrderDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the confirm view so that unbind can remove its click listener after the target's fields
   * are cleared.
   */
  private View view2131690216;

  @UiThread
  public MyOrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup needs the view to exist and to have the stated type; ButterKnife throws
    // IllegalStateException naming the field otherwise.
    target.mtv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mtv_top'", TopBarViewWithLayout.class);
    target.mtv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mtv_school'", TextView.class);
    target.mtv_student = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'mtv_student'", TextView.class);
    target.mtv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mtv_class'", TextView.class);
    target.mtv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mtv_sex'", TextView.class);
    target.mclose_list = Utils.findRequiredViewAsType(source, R.id.close_list, "field 'mclose_list'", NestListView.class);
    target.mpeisong_address = Utils.findRequiredViewAsType(source, R.id.peisong_address, "field 'mpeisong_address'", TextView.class);
    target.mtehao_layout = Utils.findRequiredViewAsType(source, R.id.tehao_layout, "field 'mtehao_layout'", LinearLayout.class);
    target.mtv_sg = Utils.findRequiredViewAsType(source, R.id.tv_sg, "field 'mtv_sg'", TextView.class);
    target.mtv_yw = Utils.findRequiredViewAsType(source, R.id.tv_yw, "field 'mtv_yw'", TextView.class);
    target.mtv_xw = Utils.findRequiredViewAsType(source, R.id.tv_xw, "field 'mtv_xw'", TextView.class);
    target.mtv_tw = Utils.findRequiredViewAsType(source, R.id.tv_tw, "field 'mtv_tw'", TextView.class);
    // The confirm view is fetched untyped first because it is both assigned to a field and given a
    // click handler.
    view = Utils.findRequiredView(source, R.id.change_ok, "field 'mchange_ok' and method 'change_ok'");
    target.mchange_ok = Utils.castView(view, R.id.change_ok, "field 'mchange_ok'", TextView.class);
    view2131690216 = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so one tap
    // leads to a single size submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_ok();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtv_top = null;
    target.mtv_school = null;
    target.mtv_student = null;
    target.mtv_class = null;
    target.mtv_sex = null;
    target.mclose_list = null;
    target.mpeisong_address = null;
    target.mtehao_layout = null;
    target.mtv_sg = null;
    target.mtv_yw = null;
    target.mtv_xw = null;
    target.mtv_tw = null;
    target.mchange_ok = null;

    // The listener is removed before the reference is dropped so the view no longer calls into the
    // unbound activity.
    view2131690216.setOnClickListener(null);
    view2131690216 = null;

    this.target = null;
  }
}
