/*
 * Binds the views of the alternate teacher check-in screen to the target activity's fields and
 * routes one clickable view to its phoneCheck method. The constructor uses required-view lookups
 * that throw with the quoted field description when a view is missing or mistyped. The clickable
 * view is also stored here so unbind can detach its listener. unbind nulls each bound field and
 * the target, and a repeated call throws IllegalStateException.
 */
package com.mt.campusstation.ui.activity.attendance.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class TeacherCheckInOthActivity_ViewBinding<T extends TeacherCheckInOthActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the phone_check view so unbind can clear its click listener.
   */
  private View view2131690164;

  @UiThread
  public TeacherCheckInOthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.idTopBar = Utils.findRequiredViewAsType(source, R.id.id_topBar, "field 'idTopBar'", TopBarViewWithLayout.class);
    target.attendanceTime = Utils.findRequiredViewAsType(source, R.id.attendance_time, "field 'attendanceTime'", TextView.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'currentTime'", TextView.class);
    target.myStation = Utils.findRequiredViewAsType(source, R.id.my_station, "field 'myStation'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // Looked up once and then cast, since the same view becomes the phoneCheck field and also
    // carries the debounced click handler.
    View view = Utils.findRequiredView(source, R.id.phone_check, "field 'phoneCheck' and method 'phoneCheck'");
    target.phoneCheck = Utils.castView(view, R.id.phone_check, "field 'phoneCheck'", TextView.class);
    view2131690164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneCheck();
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", MapContainer.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    // Unlike the other fields this one keeps its underscore name, and the description string
    // matches it.
    target.check_in_layout = Utils.findRequiredViewAsType(source, R.id.check_in_layout, "field 'check_in_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.idTopBar = null;
    target.attendanceTime = null;
    target.currentTime = null;
    target.myStation = null;
    target.mapView = null;
    target.phoneCheck = null;
    target.checkbox = null;
    target.scrollView = null;
    target.mapContainer = null;
    target.rootView = null;
    target.check_in_layout = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131690164.setOnClickListener(null);
    view2131690164 = null;

    this.target = null;
  }
}
