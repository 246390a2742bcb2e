/*
 * Binds CLoseJiaoFeiActivity's view fields and click handlers to a source view and clears them
 * again. The constructor looks up each required view, keeps the clickable ones in fields and
 * attaches listeners that forward clicks to the activity's annotated methods. unbind nulls the
 * activity's fields, removes those listeners and drops the target, so a second unbind throws.
 */
package com.mt.campusstation.ui.activity.xiaofu_jiaofei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class CLoseJiaoFeiActivity_ViewBinding<T extends CLoseJiaoFeiActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and the check at the start of unbind relies
   * on that.
   */
  protected T target;

  /**
   * The clickable views are kept so that unbind can detach their listeners later.
   */
  private View view2131689675;

  private View view2131689778;

  private View view2131689780;

  private View view2131689787;

  private View view2131689785;

  @UiThread
  public CLoseJiaoFeiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws when a required view is absent or has the wrong type, naming the quoted
    // field in its message.
    target.mTopBarViewWithLayout = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTopBarViewWithLayout'", TopBarViewWithLayout.class);
    target.mschol_tv = Utils.findRequiredViewAsType(source, R.id.schol_tv, "field 'mschol_tv'", TextView.class);
    target.mstudent_class_add = Utils.findRequiredViewAsType(source, R.id.student_class_add, "field 'mstudent_class_add'", TextView.class);
    target.myear_tv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'myear_tv'", TextView.class);
    target.mxueqi_tv = Utils.findRequiredViewAsType(source, R.id.xueqi_tv, "field 'mxueqi_tv'", TextView.class);
    target.minput_money = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'minput_money'", EditText.class);
    target.minput_beizhu = Utils.findRequiredViewAsType(source, R.id.input_beizhu, "field 'minput_beizhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choose_class_layout, "method 'choose_class_layout'");
    view2131689675 = view;
    // The debouncing listener ignores rapid repeat clicks before it forwards to the activity's
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_class_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_year_layout, "method 'choose_year_layout'");
    view2131689778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_year_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_xueqi_layout, "method 'choose_xueqi_layout'");
    view2131689780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_xueqi_layout();
      }
    });
    // The pay button forwards to liji_buy, which validates the input before requesting the payment
    // methods.
    view = Utils.findRequiredView(source, R.id.liji_buy, "method 'liji_buy'");
    view2131689787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liji_buy();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_layout, "method 'call_layout'");
    view2131689785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call_layout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBarViewWithLayout = null;
    target.mschol_tv = null;
    target.mstudent_class_add = null;
    target.myear_tv = null;
    target.mxueqi_tv = null;
    target.minput_money = null;
    target.minput_beizhu = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    view2131689675.setOnClickListener(null);
    view2131689675 = null;
    view2131689778.setOnClickListener(null);
    view2131689778 = null;
    view2131689780.setOnClickListener(null);
    view2131689780 = null;
    view2131689787.setOnClickListener(null);
    view2131689787 = null;
    view2131689785.setOnClickListener(null);
    view2131689785 = null;

    // Clearing the target marks the bindings as released.
    this.target = null;
  }
}
