/*
 * Binds MsgDetailActivity's header, reply input, button and reply containers from the inflated
 * layout, and nulls them again on unbind; no click handlers are bound here.
 */
package com.mt.campusstation.ui.activity.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class MsgDetailActivity_ViewBinding<T extends MsgDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MsgDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a layout without one of these ids fails during binding, with a
    // message naming the field.
    target.ll_tv_reply = Utils.findRequiredViewAsType(source, R.id.ll_tv_reply, "field 'll_tv_reply'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_pname = Utils.findRequiredViewAsType(source, R.id.tv_pname, "field 'tv_pname'", TextView.class);
    target.tv_ptime = Utils.findRequiredViewAsType(source, R.id.tv_ptime, "field 'tv_ptime'", TextView.class);
    target.tv_pcontent = Utils.findRequiredViewAsType(source, R.id.tv_pcontent, "field 'tv_pcontent'", TextView.class);
    target.et_reply = Utils.findRequiredViewAsType(source, R.id.et_reply, "field 'et_reply'", EditText.class);
    target.btn_reply = Utils.findRequiredViewAsType(source, R.id.btn_reply, "field 'btn_reply'", Button.class);
    target.tb_top = Utils.findRequiredViewAsType(source, R.id.tb_top, "field 'tb_top'", TopBarViewWithLayout.class);
    target.ll_item_reply = Utils.findRequiredViewAsType(source, R.id.ll_item_reply, "field 'll_item_reply'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_tv_reply = null;
    target.tv_title = null;
    target.tv_pname = null;
    target.tv_ptime = null;
    target.tv_pcontent = null;
    target.et_reply = null;
    target.btn_reply = null;
    target.tb_top = null;
    target.ll_item_reply = null;

    // Dropping the target ends this binder's hold on the activity.
    this.target = null;
  }
}
