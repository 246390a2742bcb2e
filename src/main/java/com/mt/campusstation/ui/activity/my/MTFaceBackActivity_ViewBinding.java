/*
 * Looks up the feedback screen's top bar, text field and counter label in the given root view and
 * stores them in the target's fields, then clears those fields and the target in unbind. The
 * constructor must run first, and unbind may run only once; a second call throws because the
 * target reference is already null.
 */
package com.mt.campusstation.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class MTFaceBackActivity_ViewBinding<T extends MTFaceBackActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MTFaceBackActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.faceback_top = Utils.findRequiredViewAsType(source, R.id.faceback_top, "field 'faceback_top'", TopBarViewWithLayout.class);
    target.faceback_content_id = Utils.findRequiredViewAsType(source, R.id.faceback_content_id, "field 'faceback_content_id'", EditText.class);
    target.faceback_number_id = Utils.findRequiredViewAsType(source, R.id.faceback_number_id, "field 'faceback_number_id'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks a binding that was already released, so a repeated unbind fails
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.faceback_top = null;
    target.faceback_content_id = null;
    target.faceback_number_id = null;

    this.target = null;
  }
}
