/*
 * Fills the view's title, time, "new" mark and line fields from views with the same ids under the
 * given root, and nulls them again on unbind.
 */
package com.mt.campusstation.ui.mview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class CustomItemSchInfo_ViewBinding<T extends CustomItemSchInfo> implements Unbinder {
  protected T target;

  @UiThread
  public CustomItemSchInfo_ViewBinding(T target, View source) {
    this.target = target;

    // Each call throws, naming the field, if the id is not found or the view has another type.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_new = Utils.findRequiredViewAsType(source, R.id.txt_new, "field 'txt_new'", TextView.class);
    target.ll_line = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'll_line'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed per binding: the first leaves target null, so a second one ends
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txt_title = null;
    target.txt_time = null;
    target.txt_new = null;
    target.ll_line = null;

    this.target = null;
  }
}
