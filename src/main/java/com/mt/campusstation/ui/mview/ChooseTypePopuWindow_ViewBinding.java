/*
 * Connects a ChooseTypePopuWindow to its inflated views: the constructor fills the list and title
 * fields by id and routes taps on the cancel and confirm views to the popup's methods. unbind
 * undoes each step, clearing the fields and listeners and dropping the target, so it can run once;
 * a second call throws.
 */
package com.mt.campusstation.ui.mview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class ChooseTypePopuWindow_ViewBinding<T extends ChooseTypePopuWindow> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the cancel listener; the next field does the same for confirm.
   */
  private View view2131690555;

  private View view2131690557;

  @UiThread
  public ChooseTypePopuWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, throws an exception that names the field in its
    // message.
    target.mchoose_type_recycleview = Utils.findRequiredViewAsType(source, R.id.choose_type_recycleview, "field 'mchoose_type_recycleview'", RecyclerView.class);
    target.mchoose_title = Utils.findRequiredViewAsType(source, R.id.choose_title, "field 'mchoose_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancle, "method 'cancle'");
    view2131690555 = view;
    // Debounced, so a rapid second tap does not call cancle again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.confim, "method 'confim'");
    view2131690557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confim();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mchoose_type_recycleview = null;
    target.mchoose_title = null;

    view2131690555.setOnClickListener(null);
    view2131690555 = null;
    view2131690557.setOnClickListener(null);
    view2131690557 = null;

    this.target = null;
  }
}
