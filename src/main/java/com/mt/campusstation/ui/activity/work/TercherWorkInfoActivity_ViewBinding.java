/*
 * Binds TercherWorkInfoActivity's top bar from a source view and clears that binding again on
 * unbind.
 */
package com.mt.campusstation.ui.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class TercherWorkInfoActivity_ViewBinding<T extends TercherWorkInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TercherWorkInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType locates the view by id and casts it to TopBarViewWithLayout.
    target.student_detail_top = Utils.findRequiredViewAsType(source, R.id.student_detail_top, "field 'student_detail_top'", TopBarViewWithLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Since target is nulled at the end of unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.student_detail_top = null;

    this.target = null;
  }
}
