/*
 * Connects MTParentMeetDetailActivity's annotated fields to views found by id in a source view,
 * and sends clicks on the live button to startLivePlay through a debouncing listener. The
 * constructor does every lookup at once. unbind reverses them by nulling each field and removing
 * the click listener, and it may run only once.
 */
package com.mt.campusstation.ui.activity.parents;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

/**
 * The target is kept until unbind so that the click listener and unbind can reach the activity's
 * fields.
 */
public class MTParentMeetDetailActivity_ViewBinding<T extends MTParentMeetDetailActivity> implements Unbinder {
  protected T target;

  private View startLivePlayView;

  @UiThread
  public MTParentMeetDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.detail_subject = Utils.findRequiredViewAsType(source, R.id.detail_subject, "field 'detail_subject'", TextView.class);
    target.detail_teacher_time = Utils.findRequiredViewAsType(source, R.id.detail_teacher_time, "field 'detail_teacher_time'", TextView.class);
    target.detail_start_time = Utils.findRequiredViewAsType(source, R.id.detail_start_time, "field 'detail_start_time'", TextView.class);
    target.detail_class_name = Utils.findRequiredViewAsType(source, R.id.detail_class_name, "field 'detail_class_name'", TextView.class);
    target.detail_dsc = Utils.findRequiredViewAsType(source, R.id.detail_dsc, "field 'detail_dsc'", TextView.class);
    // The live button is both a field and a click target, so the raw view is looked up once, cast
    // for the field, and kept in startLivePlayView for unbind.
    View view = Utils.findRequiredView(source, R.id.start_live_play, "field 'start_live_play' and method 'startLivePlay'");
    target.start_live_play = Utils.castView(view, R.id.start_live_play, "field 'start_live_play'", TextView.class);
    startLivePlayView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to startLivePlay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLivePlay();
      }
    });
    target.is_start_live = Utils.findRequiredViewAsType(source, R.id.is_start_live, "field 'is_start_live'", TextView.class);
    target.parent_meet_detail_top = Utils.findRequiredViewAsType(source, R.id.parent_meet_detail_top, "field 'parent_meet_detail_top'", TopBarViewWithLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.detail_subject = null;
    target.detail_teacher_time = null;
    target.detail_start_time = null;
    target.detail_class_name = null;
    target.detail_dsc = null;
    target.start_live_play = null;
    target.is_start_live = null;
    target.parent_meet_detail_top = null;

    // The listener is removed before the reference is dropped, so the view stops holding the
    // anonymous class that captures target.
    startLivePlayView.setOnClickListener(null);
    startLivePlayView = null;

    this.target = null;
  }
}
