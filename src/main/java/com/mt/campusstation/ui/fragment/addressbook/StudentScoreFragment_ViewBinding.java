/*
 * Binds StudentScoreFragment's six views by id into its package-visible fields when
 * ButterKnife.bind runs, and nulls them in unbind. The two title views are bound even though the
 * fragment never sets their text. Their ids must still exist in the inflated layout, because every
 * lookup here is required and throws when a view is missing or has another type.
 */
package com.mt.campusstation.ui.fragment.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class StudentScoreFragment_ViewBinding<T extends StudentScoreFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StudentScoreFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mke_type = Utils.findRequiredViewAsType(source, R.id.ke_type, "field 'mke_type'", TextView.class);
    target.mkemu_data = Utils.findRequiredViewAsType(source, R.id.kemu_data, "field 'mkemu_data'", LinearLayout.class);
    target.mpint_title = Utils.findRequiredViewAsType(source, R.id.ping_title, "field 'mpint_title'", TextView.class);
    target.mping_content = Utils.findRequiredViewAsType(source, R.id.ping_content, "field 'mping_content'", TextView.class);
    target.analyse_title = Utils.findRequiredViewAsType(source, R.id.analyse_title, "field 'analyse_title'", TextView.class);
    target.analyse_content = Utils.findRequiredViewAsType(source, R.id.analyse_content, "field 'analyse_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mke_type = null;
    target.mkemu_data = null;
    target.mpint_title = null;
    target.mping_content = null;
    target.analyse_title = null;
    target.analyse_content = null;

    this.target = null;
  }
}
