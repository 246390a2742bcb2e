/*
 * Connects each view field of the details activity to its view in the layout, and clears the
 * fields again. The constructor looks up twelve ids under the given root and casts each view to
 * its field's type, so a missing id or a wrong type fails at bind time rather than on first use.
 * unbind nulls every field and then the stored target, so a second call throws
 * IllegalStateException.
 */
package com.mt.campusstation.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

/**
 * The generic parameter lets subclasses of the activity reuse these bindings.
 */
public class SubjectInfoActivity_ViewBinding<T extends SubjectInfoActivity> implements Unbinder {
  /**
   * Kept until unbind so that unbind can reach the fields it clears.
   */
  protected T target;

  @UiThread
  public SubjectInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the id is missing or has a
    // different type.
    target.subjecinfo_top = Utils.findRequiredViewAsType(source, R.id.subjecinfo_top, "field 'subjecinfo_top'", TopBarViewWithLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mScrollView'", ScrollView.class);
    target.tv_course_subject = Utils.findRequiredViewAsType(source, R.id.tv_course_subject, "field 'tv_course_subject'", TextView.class);
    target.tv_course_time = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tv_course_time'", TextView.class);
    target.tv_part_time = Utils.findRequiredViewAsType(source, R.id.tv_part_time, "field 'tv_part_time'", TextView.class);
    target.img_course1 = Utils.findRequiredViewAsType(source, R.id.img_course1, "field 'img_course1'", ImageView.class);
    target.img_course2 = Utils.findRequiredViewAsType(source, R.id.img_course2, "field 'img_course2'", ImageView.class);
    target.img_course3 = Utils.findRequiredViewAsType(source, R.id.img_course3, "field 'img_course3'", ImageView.class);
    target.img_course4 = Utils.findRequiredViewAsType(source, R.id.img_course4, "field 'img_course4'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.linear_bei = Utils.findRequiredViewAsType(source, R.id.linear_bei, "field 'linear_bei'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so this guard rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.subjecinfo_top = null;
    target.mScrollView = null;
    target.tv_course_subject = null;
    target.tv_course_time = null;
    target.tv_part_time = null;
    target.img_course1 = null;
    target.img_course2 = null;
    target.img_course3 = null;
    target.img_course4 = null;
    target.webView = null;
    target.tv_content = null;
    target.linear_bei = null;

    this.target = null;
  }
}
