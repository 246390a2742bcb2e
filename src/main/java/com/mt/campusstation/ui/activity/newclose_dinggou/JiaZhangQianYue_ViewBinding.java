/*
 * ButterKnife binding for JiaZhangQianYue: the constructor finds tv_top in the source view and
 * assigns it to mtv_top, failing if the view is absent or of another type, and unbind clears both.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class JiaZhangQianYue_ViewBinding<T extends JiaZhangQianYue> implements Unbinder {
  protected T target;

  @UiThread
  public JiaZhangQianYue_ViewBinding(T target, View source) {
    this.target = target;

    target.mtv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mtv_top'", TopBarViewWithLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtv_top = null;

    this.target = null;
  }
}
