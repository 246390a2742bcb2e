/*
 * Connects the activity's view fields to the views in its layout, and clears them again. The
 * constructor looks up each id in the source view and assigns it, cast to the field's type, to the
 * matching field of the target. unbind nulls every field and then the target reference, so it
 * works only once.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class ClothesStudentListActivity_ViewBinding<T extends ClothesStudentListActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  protected T target;

  @UiThread
  public ClothesStudentListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is a required one, so a layout lacking any of these ids stops binding with an
    // exception naming the field.
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TopBarViewWithLayout.class);
    target.clist_list = Utils.findRequiredViewAsType(source, R.id.clist_list, "field 'clist_list'", XRecyclerView.class);
    target.class_choose = Utils.findRequiredViewAsType(source, R.id.class_choose, "field 'class_choose'", TextView.class);
    target.pici_choose = Utils.findRequiredViewAsType(source, R.id.pici_choose, "field 'pici_choose'", TextView.class);
    target.dinggou_renshu = Utils.findRequiredViewAsType(source, R.id.dinggou_renshu, "field 'dinggou_renshu'", TextView.class);
    target.dinggou_yidinggou = Utils.findRequiredViewAsType(source, R.id.dinggou_yidinggou, "field 'dinggou_yidinggou'", TextView.class);
    target.dinggou_weidinggou = Utils.findRequiredViewAsType(source, R.id.dinggou_weidinggou, "field 'dinggou_weidinggou'", TextView.class);
    target.btn_clothes_order = Utils.findRequiredViewAsType(source, R.id.btn_clothes_order, "field 'btn_clothes_order'", Button.class);
    target.btn_sign_read = Utils.findRequiredViewAsType(source, R.id.btn_sign_read, "field 'btn_sign_read'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_top = null;
    target.clist_list = null;
    target.class_choose = null;
    target.pici_choose = null;
    target.dinggou_renshu = null;
    target.dinggou_yidinggou = null;
    target.dinggou_weidinggou = null;
    target.btn_clothes_order = null;
    target.btn_sign_read = null;

    this.target = null;
  }
}
