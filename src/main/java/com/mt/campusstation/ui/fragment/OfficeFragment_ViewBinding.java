/*
 * Connects OfficeFragment to its layout: the constructor finds each required view by id and stores
 * it in the matching field. It also wires two views to fragment methods: more calls
 * gotoParentMeeting and id_student_attendance calls clickStuAtten. References to those two views
 * are kept so unbind can detach their listeners as well as set every field to null. A second
 * unbind throws.
 */
package com.mt.campusstation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.ui.mview.MTAndySwipeRefreshLayout;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;
import com.youth.banner.Banner;

public class OfficeFragment_ViewBinding<T extends OfficeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the more view.
   */
  private View moreView;

  /**
   * The fragment has no field for this view, so this reference is the only handle for removing its
   * listener.
   */
  private View studentAttendanceView;

  @UiThread
  public OfficeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.vp_ads = Utils.findRequiredViewAsType(source, R.id.vp_ads, "field 'vp_ads'", Banner.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.office_stu_score = Utils.findRequiredViewAsType(source, R.id.office_stu_score, "field 'office_stu_score'", TextView.class);
    View view;
    // The description names both the field and the method and appears in the error if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'gotoParentMeeting'");
    // The view already found is cast for the field, so the field and the click target are the same
    // view.
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    // DebouncingOnClickListener ignores a click that comes in immediately after another one it
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoParentMeeting();
      }
    });
    target.tv_curriculum_schedule = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_schedule, "field 'tv_curriculum_schedule'", TextView.class);
    target.school_more = Utils.findRequiredViewAsType(source, R.id.school_more, "field 'school_more'", TextView.class);
    target.top_select2 = Utils.findRequiredView(source, R.id.top_select2, "field 'top_select2'");
    target.ll_sch_trend = Utils.findRequiredViewAsType(source, R.id.ll_sch_trend, "field 'll_sch_trend'", LinearLayout.class);
    target.ll_edu_trend = Utils.findRequiredViewAsType(source, R.id.ll_edu_trend, "field 'll_edu_trend'", LinearLayout.class);
    target.edu_more = Utils.findRequiredViewAsType(source, R.id.edu_more, "field 'edu_more'", TextView.class);
    target.unreadLabel = Utils.findRequiredViewAsType(source, R.id.unreadLabel, "field 'unreadLabel'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.office_top = Utils.findRequiredViewAsType(source, R.id.office_top, "field 'office_top'", TopBarViewWithLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeLayout'", MTAndySwipeRefreshLayout.class);
    target.myAttendance = Utils.findRequiredViewAsType(source, R.id.tv_my_attendance, "field 'myAttendance'", TextView.class);
    // Only a click method is bound here; a plain lookup without a cast is enough because no field
    // receives the view.
    view = Utils.findRequiredView(source, R.id.id_student_attendance, "method 'clickStuAtten'");
    studentAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStuAtten();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp_ads = null;
    target.tv_address = null;
    target.office_stu_score = null;
    target.more = null;
    target.tv_curriculum_schedule = null;
    target.school_more = null;
    target.top_select2 = null;
    target.ll_sch_trend = null;
    target.ll_edu_trend = null;
    target.edu_more = null;
    target.unreadLabel = null;
    target.tv_week = null;
    target.office_top = null;
    target.swipeLayout = null;
    target.myAttendance = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the fragment after unbind.
    moreView.setOnClickListener(null);
    moreView = null;
    studentAttendanceView.setOnClickListener(null);
    studentAttendanceView = null;

    this.target = null;
  }
}
