/*
 * Binds MsgReleaseDetailActivity's annotated fields to the views of its layout and wires the two
 * tab layouts' clicks to replyList and receiptList. The constructor looks up every view in source
 * and assigns it into the target. unbind later nulls those fields and detaches the click
 * listeners, after which a second unbind throws.
 */
package com.mt.campusstation.ui.activity.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.ui.mview.MyListView;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class MsgReleaseDetailActivity_ViewBinding<T extends MsgReleaseDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable layouts are kept so unbind can remove the listeners set on them.
   */
  private View replyLineClickView;
  private View receiptLineClickView;

  @UiThread
  public MsgReleaseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_pname = Utils.findRequiredViewAsType(source, R.id.tv_pname, "field 'tv_pname'", TextView.class);
    target.tv_ptime = Utils.findRequiredViewAsType(source, R.id.tv_ptime, "field 'tv_ptime'", TextView.class);
    target.tv_pcontent = Utils.findRequiredViewAsType(source, R.id.tv_pcontent, "field 'tv_pcontent'", TextView.class);
    // One lookup both fills ll_reply and receives the click listener, and the description text
    // names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.ll_reply, "field 'll_reply' and method 'replyList'");
    target.ll_reply = Utils.castView(view, R.id.ll_reply, "field 'll_reply'", LinearLayout.class);
    replyLineClickView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a quick double tap does not run replyList twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.replyList();
      }
    });
    target.tv_reply_count = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'tv_reply_count'", TextView.class);
    target.v_reply_line = Utils.findRequiredView(source, R.id.v_reply_line, "field 'v_reply_line'");
    // view is reused for the receipt layout, which is wired the same way to receiptList.
    view = Utils.findRequiredView(source, R.id.ll_receipt, "field 'll_receipt' and method 'receiptList'");
    target.ll_receipt = Utils.castView(view, R.id.ll_receipt, "field 'll_receipt'", LinearLayout.class);
    receiptLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.receiptList();
      }
    });
    target.tv_receipt_count = Utils.findRequiredViewAsType(source, R.id.tv_receipt_count, "field 'tv_receipt_count'", TextView.class);
    target.v_receipt_line = Utils.findRequiredView(source, R.id.v_receipt_line, "field 'v_receipt_line'");
    target.tb_top = Utils.findRequiredViewAsType(source, R.id.tb_top, "field 'tb_top'", TopBarViewWithLayout.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", MyListView.class);
    target.tv_txt1 = Utils.findRequiredViewAsType(source, R.id.tv_txt1, "field 'tv_txt1'", TextView.class);
    target.tv_txt2 = Utils.findRequiredViewAsType(source, R.id.tv_txt2, "field 'tv_txt2'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag and is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_pname = null;
    target.tv_ptime = null;
    target.tv_pcontent = null;
    target.ll_reply = null;
    target.tv_reply_count = null;
    target.v_reply_line = null;
    target.ll_receipt = null;
    target.tv_receipt_count = null;
    target.v_receipt_line = null;
    target.tb_top = null;
    target.lv_list = null;
    target.tv_txt1 = null;
    target.tv_txt2 = null;

    // Removing the listeners drops their references to target, so the views no longer reach the
    // activity.
    replyLineClickView.setOnClickListener(null);
    replyLineClickView = null;
    receiptLineClickView.setOnClickListener(null);
    receiptLineClickView = null;

    // Cleared last, so the check above makes any further unbind throw.
    this.target = null;
  }
}
