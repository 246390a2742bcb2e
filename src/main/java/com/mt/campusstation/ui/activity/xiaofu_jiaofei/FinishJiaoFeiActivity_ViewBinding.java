/*
 * Connects the finish screen's views to its fields and sends taps on the two buttons to
 * look_jiaofei and finish_jiaofei. It keeps both tapped views so unbind can detach their listeners
 * and clear every field.
 */
package com.mt.campusstation.ui.activity.xiaofu_jiaofei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class FinishJiaoFeiActivity_ViewBinding<T extends FinishJiaoFeiActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener; the next field serves the close
   * button the same way.
   */
  private View view2131689842;

  private View view2131689843;

  @UiThread
  public FinishJiaoFeiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.msg_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'msg_top'", TopBarViewWithLayout.class);
    target.mprice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mprice'", TextView.class);
    View view;
    // One lookup serves both the field and the click method; castView then checks that the view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.look_jiaofei, "field 'mlook_jiaofei' and method 'look_jiaofei'");
    target.mlook_jiaofei = Utils.castView(view, R.id.look_jiaofei, "field 'mlook_jiaofei'", TextView.class);
    view2131689842 = view;
    // The debouncing listener drops taps that come while an earlier tap is still pending, so a
    // quick double tap opens the records screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.look_jiaofei();
      }
    });
    // The close button gets a click handler but no field in the activity.
    view = Utils.findRequiredView(source, R.id.finish_jiaofei, "method 'finish_jiaofei'");
    view2131689843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish_jiaofei();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg_top = null;
    target.mprice = null;
    target.mlook_jiaofei = null;

    // Listeners are removed before the references are dropped, so views that outlive the binding
    // no longer call into the released activity.
    view2131689842.setOnClickListener(null);
    view2131689842 = null;
    view2131689843.setOnClickListener(null);
    view2131689843 = null;
  }
}
