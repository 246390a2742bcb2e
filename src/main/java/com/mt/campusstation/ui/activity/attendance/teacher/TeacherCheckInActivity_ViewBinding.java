/*
 * Binds the teacher check-in screen's views to the target activity's fields and routes three
 * clickable views to methods on that target. Each lookup in the constructor uses ButterKnife's
 * required-view helpers, which throw with the quoted field description when an id is missing or
 * has the wrong type. Views that carry a click handler are also kept in this object, so unbind can
 * detach their listeners. unbind nulls every bound field, removes those listeners and drops the
 * target. A second call throws IllegalStateException, so each binding can be unbound only once.
 */
package com.mt.campusstation.ui.activity.attendance.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class TeacherCheckInActivity_ViewBinding<T extends TeacherCheckInActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the phone_check view so unbind can remove its click listener.
   */
  private View view2131690164;

  /**
   * Holds the swdk_layout view so unbind can remove its click listener.
   */
  private View view2131690149;

  /**
   * Holds the xw_dk_layout view so unbind can remove its click listener.
   */
  private View view2131690155;

  @UiThread
  public TeacherCheckInActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.idTopBar = Utils.findRequiredViewAsType(source, R.id.id_topBar, "field 'idTopBar'", TopBarViewWithLayout.class);
    target.attendanceTime = Utils.findRequiredViewAsType(source, R.id.attendance_time, "field 'attendanceTime'", TextView.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'currentTime'", TextView.class);
    target.swDkTime = Utils.findRequiredViewAsType(source, R.id.sw_dk_time, "field 'swDkTime'", TextView.class);
    target.isCheck = Utils.findRequiredViewAsType(source, R.id.is_check, "field 'isCheck'", TextView.class);
    target.checkState = Utils.findRequiredViewAsType(source, R.id.check_state, "field 'checkState'", TextView.class);
    target.xwDkTime = Utils.findRequiredViewAsType(source, R.id.xw_dk_time, "field 'xwDkTime'", TextView.class);
    target.isCheckXw = Utils.findRequiredViewAsType(source, R.id.is_check_xw, "field 'isCheckXw'", TextView.class);
    target.checkStateXw = Utils.findRequiredViewAsType(source, R.id.check_state_xw, "field 'checkStateXw'", TextView.class);
    target.myStation = Utils.findRequiredViewAsType(source, R.id.my_station, "field 'myStation'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // The view is looked up once and then cast, because it serves both as a typed field and as a
    // click source; the description names both for the error message.
    View view = Utils.findRequiredView(source, R.id.phone_check, "field 'phoneCheck' and method 'phoneCheck'");
    target.phoneCheck = Utils.castView(view, R.id.phone_check, "field 'phoneCheck'", TextView.class);
    view2131690164 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneCheck();
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    // MapContainer has no import here, so it resolves from this package.
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", MapContainer.class);
    target.tvSwTx = Utils.findRequiredViewAsType(source, R.id.tv_sw_tx, "field 'tvSwTx'", TextView.class);
    // The local variable is reused for each clickable view; its value is stored in a field before
    // it is overwritten.
    view = Utils.findRequiredView(source, R.id.swdk_layout, "field 'swdkLayout' and method 'swdkLayout'");
    target.swdkLayout = Utils.castView(view, R.id.swdk_layout, "field 'swdkLayout'", RelativeLayout.class);
    view2131690149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swdkLayout();
      }
    });
    target.tvXwTx = Utils.findRequiredViewAsType(source, R.id.tv_xw_tx, "field 'tvXwTx'", TextView.class);
    // The field is xwDkLayout but the method called is xwdkLayout, as the description string
    // records.
    view = Utils.findRequiredView(source, R.id.xw_dk_layout, "field 'xwDkLayout' and method 'xwdkLayout'");
    target.xwDkLayout = Utils.castView(view, R.id.xw_dk_layout, "field 'xwDkLayout'", RelativeLayout.class);
    view2131690155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xwdkLayout();
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so this guard catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.idTopBar = null;
    target.attendanceTime = null;
    target.currentTime = null;
    target.swDkTime = null;
    target.isCheck = null;
    target.checkState = null;
    target.xwDkTime = null;
    target.isCheckXw = null;
    target.checkStateXw = null;
    target.myStation = null;
    target.mapView = null;
    target.phoneCheck = null;
    target.checkbox = null;
    target.scrollView = null;
    target.mapContainer = null;
    target.tvSwTx = null;
    target.swdkLayout = null;
    target.tvXwTx = null;
    target.xwDkLayout = null;
    target.rootView = null;

    // Listeners are removed because the anonymous listeners capture target and would otherwise
    // keep the activity reachable from its views.
    view2131690164.setOnClickListener(null);
    view2131690164 = null;
    view2131690149.setOnClickListener(null);
    view2131690149 = null;
    view2131690155.setOnClickListener(null);
    view2131690155 = null;

    this.target = null;
  }
}
