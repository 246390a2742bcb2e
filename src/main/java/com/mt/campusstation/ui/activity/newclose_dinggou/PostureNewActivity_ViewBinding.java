/*
 * Binds the activity's annotated view fields and its two click methods to views found under the
 * given source view, and undoes this in unbind. The constructor looks up each required view by id,
 * casts it and stores it on the target. The call_layout and play_video views get debounced
 * listeners that call the target's methods, and these views are kept in fields so unbind can later
 * detach the listeners. unbind nulls every bound field and the target, so a second call throws.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class PostureNewActivity_ViewBinding<T extends PostureNewActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the call_layout view, which is both a bound field and a click source, so unbind can
   * remove its listener.
   */
  private View view2131689785;

  /**
   * Holds the play_video view, which is only a click source and has no matching field on the
   * target.
   */
  private View view2131690703;

  @UiThread
  public PostureNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mtv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mtv_top'", TopBarViewWithLayout.class);
    target.mcaozuo_title = Utils.findRequiredViewAsType(source, R.id.caozuo_title, "field 'mcaozuo_title'", TextView.class);
    // The view is found first and then cast, because the same view serves both a field and a
    // method; the description names both for the error message if it is missing.
    view = Utils.findRequiredView(source, R.id.call_layout, "field 'mcall_layout' and method 'call_layout'");
    target.mcall_layout = Utils.castView(view, R.id.call_layout, "field 'mcall_layout'", LinearLayout.class);
    view2131689785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call_layout();
      }
    });
    target.mimmediately_order = Utils.findRequiredViewAsType(source, R.id.immediately_order, "field 'mimmediately_order'", TextView.class);
    target.mcall_kefu = Utils.findRequiredViewAsType(source, R.id.call_kefu, "field 'mcall_kefu'", ImageView.class);
    target.mvideo_image = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'mvideo_image'", ImageView.class);
    target.mtime_video = Utils.findRequiredViewAsType(source, R.id.time_video, "field 'mtime_video'", TextView.class);
    target.mclose_tip = Utils.findRequiredViewAsType(source, R.id.close_tip, "field 'mclose_tip'", TextView.class);
    target.msex_value = Utils.findRequiredViewAsType(source, R.id.sex_value, "field 'msex_value'", TextView.class);
    target.mSizeSpec = Utils.findRequiredViewAsType(source, R.id.SizeSpec, "field 'mSizeSpec'", ImageView.class);
    target.mMeasureExplain = Utils.findRequiredViewAsType(source, R.id.MeasureExplain, "field 'mMeasureExplain'", ImageView.class);
    target.mtehao_tip = Utils.findRequiredViewAsType(source, R.id.tehao_tip, "field 'mtehao_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play_video, "method 'play_video'");
    view2131690703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play_video();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a finished unbind, so calling unbind twice throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtv_top = null;
    target.mcaozuo_title = null;
    target.mcall_layout = null;
    target.mimmediately_order = null;
    target.mcall_kefu = null;
    target.mvideo_image = null;
    target.mtime_video = null;
    target.mclose_tip = null;
    target.msex_value = null;
    target.mSizeSpec = null;
    target.mMeasureExplain = null;
    target.mtehao_tip = null;

    // Clearing the listeners stops the views from keeping the target reachable through the
    // anonymous listener classes.
    view2131689785.setOnClickListener(null);
    view2131689785 = null;
    view2131690703.setOnClickListener(null);
    view2131690703 = null;

    this.target = null;
  }
}
