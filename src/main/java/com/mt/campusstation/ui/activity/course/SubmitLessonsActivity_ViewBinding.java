/*
 * Binds and releases the eight view fields of SubmitLessonsActivity. The constructor looks up each
 * id under the given root view and assigns it to the matching field, and
 * Utils.findRequiredViewAsType throws when a view is missing or has the wrong type. unbind later
 * sets every field back to null.
 */
package com.mt.campusstation.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.ui.mview.KeyboardLayout;
import com.mt.campusstation.ui.mview.MyGridView;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class SubmitLessonsActivity_ViewBinding<T extends SubmitLessonsActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  protected T target;

  @UiThread
  public SubmitLessonsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.submitless_top = Utils.findRequiredViewAsType(source, R.id.submitless_top, "field 'submitless_top'", TopBarViewWithLayout.class);
    target.tv_num_lessons = Utils.findRequiredViewAsType(source, R.id.tv_num_lessons, "field 'tv_num_lessons'", TextView.class);
    target.edit_liu_lessons = Utils.findRequiredViewAsType(source, R.id.edit_liu_lessons, "field 'edit_liu_lessons'", EditText.class);
    target.img_gridview_lessons = Utils.findRequiredViewAsType(source, R.id.img_gridview_lessons, "field 'img_gridview_lessons'", MyGridView.class);
    target.scrollview_lessons = Utils.findRequiredViewAsType(source, R.id.scrollview_lessons, "field 'scrollview_lessons'", ScrollView.class);
    target.tv_beike_name_lessons = Utils.findRequiredViewAsType(source, R.id.tv_beike_name_lessons, "field 'tv_beike_name_lessons'", TextView.class);
    target.kl_submit_lessons = Utils.findRequiredViewAsType(source, R.id.kl_submit_lessons, "field 'kl_submit_lessons'", KeyboardLayout.class);
    target.linear_main_lessons = Utils.findRequiredViewAsType(source, R.id.linear_main_lessons, "field 'linear_main_lessons'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.submitless_top = null;
    target.tv_num_lessons = null;
    target.edit_liu_lessons = null;
    target.img_gridview_lessons = null;
    target.scrollview_lessons = null;
    target.tv_beike_name_lessons = null;
    target.kl_submit_lessons = null;
    target.linear_main_lessons = null;

    this.target = null;
  }
}
