/*
 * Connects PresonFragment's annotated fields to views in its inflated layout and routes clicks on
 * five rows to the fragment's handler methods. The constructor looks up each id in source, checks
 * its type and writes the view into target. The clickable rows are also held in private fields so
 * unbind can detach their listeners. unbind nulls every field on target and every held view, and
 * may run only once.
 */
package com.mt.campusstation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class PresonFragment_ViewBinding<T extends PresonFragment> implements Unbinder {
  /**
   * Cleared at the end of unbind; a null value is how a second unbind call is detected.
   */
  protected T target;

  /**
   * This and the following View fields exist only so unbind can remove the click listeners from
   * the same views.
   */
  private View phoneLayoutView;

  private View updatePwdLayoutView;

  private View aboutUsLayoutView;

  private View supportLayoutView;

  private View logoutLayoutView;

  private View checkUpdateLayoutView;

  @UiThread
  public PresonFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type; the description
    // string names the field in that error.
    target.myself_top = Utils.findRequiredViewAsType(source, R.id.myself_top, "field 'myself_top'", TopBarViewWithLayout.class);
    target.user_name_last = Utils.findRequiredViewAsType(source, R.id.user_name_last, "field 'user_name_last'", TextView.class);
    target.user_name_all = Utils.findRequiredViewAsType(source, R.id.user_name_all, "field 'user_name_all'", TextView.class);
    target.user_role = Utils.findRequiredViewAsType(source, R.id.user_role, "field 'user_role'", TextView.class);
    target.user_teach = Utils.findRequiredViewAsType(source, R.id.user_teach, "field 'user_teach'", TextView.class);
    target.user_teach_two = Utils.findRequiredViewAsType(source, R.id.user_teach_two, "field 'user_teach_two'", TextView.class);
    target.user_teach_three = Utils.findRequiredViewAsType(source, R.id.user_teach_three, "field 'user_teach_three'", TextView.class);
    // Each clickable row is found as a plain View, cast for the field, kept for unbind, and then
    // given a debouncing listener that calls the fragment method.
    view = Utils.findRequiredView(source, R.id.phone_layout, "field 'phone_layout' and method 'updatePhone'");
    target.phone_layout = Utils.castView(view, R.id.phone_layout, "field 'phone_layout'", RelativeLayout.class);
    phoneLayoutView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not open a screen
    // or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.updatePhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.update_pwd__layout, "field 'update_pwd_layout' and method 'updatePwd'");
    target.update_pwd_layout = Utils.castView(view, R.id.update_pwd__layout, "field 'update_pwd_layout'", RelativeLayout.class);
    updatePwdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.updatePwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUs_layout, "field 'aboutUs_layout' and method 'aboutUsInfo'");
    target.aboutUs_layout = Utils.castView(view, R.id.aboutUs_layout, "field 'aboutUs_layout'", RelativeLayout.class);
    aboutUsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.aboutUsInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.support_layout, "field 'support_layout' and method 'aboutUsCall'");
    target.support_layout = Utils.castView(view, R.id.support_layout, "field 'support_layout'", RelativeLayout.class);
    supportLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.aboutUsCall();
      }
    });
    // faceback_layout gets no listener here; the fragment attaches its own in initView, routing to
    // onClick(View).
    target.faceback_layout = Utils.findRequiredViewAsType(source, R.id.faceback_layout, "field 'faceback_layout'", RelativeLayout.class);
    target.phone_num_tv = Utils.findRequiredViewAsType(source, R.id.phone_num_tv, "field 'phone_num_tv'", TextView.class);
    target.support_num_tv = Utils.findRequiredViewAsType(source, R.id.support_num_tv, "field 'support_num_tv'", TextView.class);
    target.role_layout = Utils.findRequiredViewAsType(source, R.id.role_layout, "field 'role_layout'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.logout_layout, "field 'logout_layout' and method 'logOut'");
    target.logout_layout = Utils.castView(view, R.id.logout_layout, "field 'logout_layout'", RelativeLayout.class);
    logoutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.logOut();
      }
    });
    target.current_version_txt = Utils.findRequiredViewAsType(source, R.id.current_version_txt, "field 'current_version_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_update_layout, "field 'check_update_layout' and method 'checkoutVersion'");
    target.check_update_layout = Utils.castView(view, R.id.check_update_layout, "field 'check_update_layout'", RelativeLayout.class);
    checkUpdateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.checkoutVersion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views after its layout is gone; its code
    // must not touch them after unbind.
    target.myself_top = null;
    target.user_name_last = null;
    target.user_name_all = null;
    target.user_role = null;
    target.user_teach = null;
    target.user_teach_two = null;
    target.user_teach_three = null;
    target.phone_layout = null;
    target.update_pwd_layout = null;
    target.aboutUs_layout = null;
    target.support_layout = null;
    target.faceback_layout = null;
    target.phone_num_tv = null;
    target.support_num_tv = null;
    target.role_layout = null;
    target.logout_layout = null;
    target.current_version_txt = null;
    target.check_update_layout = null;

    // Removing each listener drops the anonymous listener's hold on target from the views.
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    updatePwdLayoutView.setOnClickListener(null);
    updatePwdLayoutView = null;
    aboutUsLayoutView.setOnClickListener(null);
    aboutUsLayoutView = null;
    supportLayoutView.setOnClickListener(null);
    supportLayoutView = null;
    logoutLayoutView.setOnClickListener(null);
    logoutLayoutView = null;
    checkUpdateLayoutView.setOnClickListener(null);
    checkUpdateLayoutView = null;

    this.target = null;
  }
}
