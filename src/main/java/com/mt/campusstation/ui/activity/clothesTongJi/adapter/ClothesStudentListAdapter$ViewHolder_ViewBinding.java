/*
 * Binds the ViewHolder's five fields to their views by id when a row is created. Any missing or
 * wrongly typed view makes construction fail. unbind nulls the same fields and the stored target,
 * and it may be called only once.
 */
package com.mt.campusstation.ui.activity.clothesTongJi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class ClothesStudentListAdapter$ViewHolder_ViewBinding<T extends ClothesStudentListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClothesStudentListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not the given
    // type; the message names the field.
    target.clothes_name = Utils.findRequiredViewAsType(source, R.id.clothes_name, "field 'clothes_name'", TextView.class);
    target.clothes_dinggou = Utils.findRequiredViewAsType(source, R.id.clothes_dinggou, "field 'clothes_dinggou'", TextView.class);
    target.clothes_phone = Utils.findRequiredViewAsType(source, R.id.clothes_phone, "field 'clothes_phone'", ImageView.class);
    target.clothes_text = Utils.findRequiredViewAsType(source, R.id.clothes_text, "field 'clothes_text'", TextView.class);
    target.view_item = Utils.findRequiredViewAsType(source, R.id.view_item, "field 'view_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clothes_name = null;
    target.clothes_dinggou = null;
    target.clothes_phone = null;
    target.clothes_text = null;
    target.view_item = null;

    // Drops the holder reference so the binding no longer keeps the holder alive.
    this.target = null;
  }
}
