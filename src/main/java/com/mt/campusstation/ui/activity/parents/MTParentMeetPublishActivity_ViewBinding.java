/*
 * Binds MTParentMeetPublishActivity's annotated view fields to views found by id under the given
 * source view. It also sends clicks on the time and class rows to selectTime and selectClass. The
 * constructor does every lookup once, and unbind undoes it by clearing the fields and the two
 * click listeners. unbind works only once per instance.
 */
package com.mt.campusstation.ui.activity.parents;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.ui.mview.SlideSwitch;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class MTParentMeetPublishActivity_ViewBinding<T extends MTParentMeetPublishActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable rows are kept so unbind can detach their listeners.
   */
  private View selectTimeView;

  private View selectClassView;

  @UiThread
  public MTParentMeetPublishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup needs a view with that id and type under source; the quoted string
    // names the field in the error raised when it is not found.
    target.switch_layout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'switch_layout'", SlideSwitch.class);
    target.parent_meet_publish_top = Utils.findRequiredViewAsType(source, R.id.parent_meet_publish_top, "field 'parent_meet_publish_top'", TopBarViewWithLayout.class);
    target.meet_subject_ed = Utils.findRequiredViewAsType(source, R.id.meet_subject_ed, "field 'meet_subject_ed'", EditText.class);
    target.meet_content_id = Utils.findRequiredViewAsType(source, R.id.meet_content_id, "field 'meet_content_id'", EditText.class);
    target.parent_number_id = Utils.findRequiredViewAsType(source, R.id.parent_number_id, "field 'parent_number_id'", TextView.class);
    // One lookup serves both the field and the click method, so the row view is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.select_time_layout, "field 'select_time_layout' and method 'selectTime'");
    target.select_time_layout = Utils.castView(view, R.id.select_time_layout, "field 'select_time_layout'", RelativeLayout.class);
    selectTimeView = view;
    // DebouncingOnClickListener drops a repeated click that comes before the previous one has been
    // handled, so a double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_class_layout, "field 'select_class_layout' and method 'selectClass'");
    target.select_class_layout = Utils.castView(view, R.id.select_class_layout, "field 'select_class_layout'", RelativeLayout.class);
    selectClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectClass();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.time_show = Utils.findRequiredViewAsType(source, R.id.time_show, "field 'time_show'", TextView.class);
    target.className_show = Utils.findRequiredViewAsType(source, R.id.className_show, "field 'className_show'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.switch_layout = null;
    target.parent_meet_publish_top = null;
    target.meet_subject_ed = null;
    target.meet_content_id = null;
    target.parent_number_id = null;
    target.select_time_layout = null;
    target.select_class_layout = null;
    target.root = null;
    target.time_show = null;
    target.className_show = null;

    // Detaching the listeners drops their references to the activity held by the anonymous
    // classes.
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    selectClassView.setOnClickListener(null);
    selectClassView = null;

    this.target = null;
  }
}
