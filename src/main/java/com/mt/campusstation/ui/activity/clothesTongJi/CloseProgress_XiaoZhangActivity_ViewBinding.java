/*
 * Connects the progress activity's annotated fields to views found by id in a source view, and
 * routes clicks on five views to the activity's handler methods. unbind undoes all of it. The list
 * view field is not touched here, because the activity sets it itself.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class CloseProgress_XiaoZhangActivity_ViewBinding<T extends CloseProgress_XiaoZhangActivity> implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each click-bound view is kept so unbind can remove its listener later.
   */
  private View view2131689805;

  private View view2131689810;

  private View view2131689811;

  private View view2131689812;

  private View view2131689813;

  @UiThread
  public CloseProgress_XiaoZhangActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.pullListView = Utils.findRequiredViewAsType(source, R.id.aq_refreshList, "field 'pullListView'", PullToRefreshListView.class);
    target.mtv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mtv_top'", TopBarViewWithLayout.class);
    target.mclass_count = Utils.findRequiredViewAsType(source, R.id.class_count, "field 'mclass_count'", TextView.class);
    target.mdinggou_count = Utils.findRequiredViewAsType(source, R.id.dinggou_count, "field 'mdinggou_count'", TextView.class);
    target.mdinggou_tao_count = Utils.findRequiredViewAsType(source, R.id.dinggou_tao_count, "field 'mdinggou_tao_count'", TextView.class);
    target.mshoukuan_money = Utils.findRequiredViewAsType(source, R.id.shoukuan_money, "field 'mshoukuan_money'", TextView.class);
    target.mchoose_class = Utils.findRequiredViewAsType(source, R.id.class_choose, "field 'mchoose_class'", TextView.class);
    target.mpici_choose = Utils.findRequiredViewAsType(source, R.id.pici_choose, "field 'mpici_choose'", TextView.class);
    target.mchoose_class_layout = Utils.findRequiredViewAsType(source, R.id.choose_class, "field 'mchoose_class_layout'", LinearLayout.class);
    // This view serves both a field and a click handler, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.choose_pici, "field 'mchoose_pici_layout' and method 'choose_pici'");
    target.mchoose_pici_layout = Utils.castView(view, R.id.choose_pici, "field 'mchoose_pici_layout'", LinearLayout.class);
    view2131689805 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_pici();
      }
    });
    target.mshow_className = Utils.findRequiredViewAsType(source, R.id.show_className, "field 'mshow_className'", TextView.class);
    // This view has no field, only a click handler, so it is kept just in the local holder.
    view = Utils.findRequiredView(source, R.id.add_student, "method 'add_student'");
    view2131689810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_student();
      }
    });
    view = Utils.findRequiredView(source, R.id.look_style, "method 'look_style'");
    view2131689811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.look_style();
      }
    });
    view = Utils.findRequiredView(source, R.id.dinggou_tongji, "method 'dinggou_tongji'");
    view2131689812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dinggou_tongji();
      }
    });
    view = Utils.findRequiredView(source, R.id.qianyue_qingkuang, "method 'qianyue_qingkuang'");
    view2131689813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qianyue_qingkuang();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every view field so the activity no longer references the views.
    target.pullListView = null;
    target.mtv_top = null;
    target.mclass_count = null;
    target.mdinggou_count = null;
    target.mdinggou_tao_count = null;
    target.mshoukuan_money = null;
    target.mchoose_class = null;
    target.mpici_choose = null;
    target.mchoose_class_layout = null;
    target.mchoose_pici_layout = null;
    target.mshow_className = null;

    // Each listener is removed before the reference is dropped, so the views stop calling back
    // into the target.
    view2131689805.setOnClickListener(null);
    view2131689805 = null;
    view2131689810.setOnClickListener(null);
    view2131689810 = null;
    view2131689811.setOnClickListener(null);
    view2131689811 = null;
    view2131689812.setOnClickListener(null);
    view2131689812 = null;
    view2131689813.setOnClickListener(null);
    view2131689813 = null;

    // Clearing target is what makes a later unbind throw.
    this.target = null;
  }
}
