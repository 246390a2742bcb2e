/*
 * Ties the activity's annotated fields to views in the layout and links four clickable views to
 * the activity's chooser methods. The constructor looks up each view by id, fails with an
 * exception when a required view is missing, and keeps the clickable views so that unbind can
 * detach their listeners later. unbind clears every view field on the activity, removes the
 * listeners and drops the target; calling it a second time throws.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class CloseDingGou_ProviceActivity_ViewBinding<T extends CloseDingGou_ProviceActivity> implements Unbinder {
  /**
   * Stays set until unbind; null afterwards marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The four clicked views are kept only so that unbind can remove their listeners.
   */
  private View view2131689763;

  private View view2131689757;

  private View view2131689759;

  private View view2131689761;

  @UiThread
  public CloseDingGou_ProviceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mmsg_top = Utils.findRequiredViewAsType(source, R.id.msg_top, "field 'mmsg_top'", TopBarViewWithLayout.class);
    target.mlist_provice = Utils.findRequiredViewAsType(source, R.id.list_provice, "field 'mlist_provice'", RecyclerView.class);
    target.mclass_count = Utils.findRequiredViewAsType(source, R.id.class_count, "field 'mclass_count'", TextView.class);
    target.mdinggou_one = Utils.findRequiredViewAsType(source, R.id.dinggou_one, "field 'mdinggou_one'", TextView.class);
    target.mdinggou_count = Utils.findRequiredViewAsType(source, R.id.dinggou_count, "field 'mdinggou_count'", TextView.class);
    target.mdinggou_two = Utils.findRequiredViewAsType(source, R.id.dinggou_two, "field 'mdinggou_two'", TextView.class);
    target.mdinggou_tao_count = Utils.findRequiredViewAsType(source, R.id.dinggou_tao_count, "field 'mdinggou_tao_count'", TextView.class);
    target.mdinggou_three = Utils.findRequiredViewAsType(source, R.id.dinggou_three, "field 'mdinggou_three'", TextView.class);
    target.mshoukuan_money = Utils.findRequiredViewAsType(source, R.id.shoukuan_money, "field 'mshoukuan_money'", TextView.class);
    target.mdinggou_four = Utils.findRequiredViewAsType(source, R.id.dinggou_four, "field 'mdinggou_four'", TextView.class);
    target.mchoose_layout = Utils.findRequiredViewAsType(source, R.id.choose_layout, "field 'mchoose_layout'", LinearLayout.class);
    target.mclass_choose = Utils.findRequiredViewAsType(source, R.id.class_choose, "field 'mclass_choose'", TextView.class);
    target.mpici_choose = Utils.findRequiredViewAsType(source, R.id.pici_choose, "field 'mpici_choose'", TextView.class);
    target.mdinggou_address = Utils.findRequiredViewAsType(source, R.id.dinggou_address, "field 'mdinggou_address'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.choose_zdx, "field 'mchoose_zdx' and method 'choose_zdx'");
    target.mchoose_zdx = Utils.castView(view, R.id.choose_zdx, "field 'mchoose_zdx'", LinearLayout.class);
    view2131689763 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_zdx();
      }
    });
    target.mtv_zdx = Utils.findRequiredViewAsType(source, R.id.tv_zdx, "field 'mtv_zdx'", TextView.class);
    // These three views are click targets only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.choose_provice, "method 'choose_provice'");
    view2131689757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_provice();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_riqi, "method 'choose_riqi'");
    view2131689759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_riqi();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_dg_statu, "method 'choose_dg_statu'");
    view2131689761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_dg_statu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mmsg_top = null;
    target.mlist_provice = null;
    target.mclass_count = null;
    target.mdinggou_one = null;
    target.mdinggou_count = null;
    target.mdinggou_two = null;
    target.mdinggou_tao_count = null;
    target.mdinggou_three = null;
    target.mshoukuan_money = null;
    target.mdinggou_four = null;
    target.mchoose_layout = null;
    target.mclass_choose = null;
    target.mpici_choose = null;
    target.mdinggou_address = null;
    target.mchoose_zdx = null;
    target.mtv_zdx = null;

    // Removing the listeners drops the anonymous listeners that refer to the activity through
    // target.
    view2131689763.setOnClickListener(null);
    view2131689763 = null;
    view2131689757.setOnClickListener(null);
    view2131689757 = null;
    view2131689759.setOnClickListener(null);
    view2131689759 = null;
    view2131689761.setOnClickListener(null);
    view2131689761 = null;

    this.target = null;
  }
}
