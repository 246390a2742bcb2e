/*
 * Binds MTMsgPublishActivity's views and its receiver-picker click by looking each view id up in
 * the inflated layout, then clears those references again on unbind.
 */
package com.mt.campusstation.ui.activity.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.ui.mview.SlideSwitch;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class MTMsgPublishActivity_ViewBinding<T extends MTMsgPublishActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable view so unbind can detach its listener after the target's field has been
   * nulled.
   */
  private View view2131689942;

  @UiThread
  public MTMsgPublishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.switch_layout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'switch_layout'", SlideSwitch.class);
    target.msg_publish_top = Utils.findRequiredViewAsType(source, R.id.msg_publish_top, "field 'msg_publish_top'", TopBarViewWithLayout.class);
    target.msg_subject_ed = Utils.findRequiredViewAsType(source, R.id.msg_subject_ed, "field 'msg_subject_ed'", EditText.class);
    target.msg_content_id = Utils.findRequiredViewAsType(source, R.id.msg_content_id, "field 'msg_content_id'", EditText.class);
    target.msg_number_id = Utils.findRequiredViewAsType(source, R.id.msg_number_id, "field 'msg_number_id'", TextView.class);
    target.receiver_num = Utils.findRequiredViewAsType(source, R.id.receiver_num, "field 'receiver_num'", TextView.class);
    // One lookup serves both the field and the click handler, so the two always refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.select_receiver_layout, "field 'select_receiver_layout' and method 'clickGetReceiver'");
    target.select_receiver_layout = Utils.castView(view, R.id.select_receiver_layout, "field 'select_receiver_layout'", RelativeLayout.class);
    view2131689942 = view;
    // The debouncing listener drops repeated clicks that arrive together, so a quick double tap
    // opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetReceiver();
      }
    });
    target.receiver_show = Utils.findRequiredViewAsType(source, R.id.receiver_show, "field 'receiver_show'", TextView.class);
    target.receive_grid = Utils.findRequiredViewAsType(source, R.id.receive_grid, "field 'receive_grid'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.switch_layout = null;
    target.msg_publish_top = null;
    target.msg_subject_ed = null;
    target.msg_content_id = null;
    target.msg_number_id = null;
    target.receiver_num = null;
    target.select_receiver_layout = null;
    target.receiver_show = null;
    target.receive_grid = null;

    // Detaching the listener ends its hold on the target, whose method it calls.
    view2131689942.setOnClickListener(null);
    view2131689942 = null;

    this.target = null;
  }
}
