/*
 * Connects JiaoFeiJiLuActivity's annotated view fields and click methods to views found in a
 * source view. unbind undoes every assignment and detaches the listeners.
 */
package com.mt.campusstation.ui.activity.xiaofu_jiaofei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

/**
 * Generic over the target type, so the same binding also works for subclasses of the activity.
 */
public class JiaoFeiJiLuActivity_ViewBinding<T extends JiaoFeiJiLuActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps each clickable view so unbind can remove its listener later.
   */
  private View view2131689803;

  private View view2131689896;

  private View view2131689898;

  @UiThread
  public JiaoFeiJiLuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has a different
    // type; the quoted text names the field in that error.
    target.pullListView = Utils.findRequiredViewAsType(source, R.id.aq_refreshList, "field 'pullListView'", PullToRefreshListView.class);
    target.msg_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'msg_top'", TopBarViewWithLayout.class);
    target.mchoose_class = Utils.findRequiredViewAsType(source, R.id.class_choose, "field 'mchoose_class'", TextView.class);
    target.myear_choose = Utils.findRequiredViewAsType(source, R.id.year_choose, "field 'myear_choose'", TextView.class);
    target.mxieqi_choose = Utils.findRequiredViewAsType(source, R.id.xieqi_choose, "field 'mxieqi_choose'", TextView.class);
    target.mchoose_layout = Utils.findRequiredViewAsType(source, R.id.choose_layout, "field 'mchoose_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.choose_class, "method 'choose_class'");
    view2131689803 = view;
    // DebouncingOnClickListener drops a repeated click until the current one has been handled, so
    // rapid taps do not open several popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_class();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_year, "method 'choose_year'");
    view2131689896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_year();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_type, "method 'choose_type'");
    view2131689898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_type();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullListView = null;
    target.msg_top = null;
    target.mchoose_class = null;
    target.myear_choose = null;
    target.mxieqi_choose = null;
    target.mchoose_layout = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the activity.
    view2131689803.setOnClickListener(null);
    view2131689803 = null;
    view2131689896.setOnClickListener(null);
    view2131689896 = null;
    view2131689898.setOnClickListener(null);
    view2131689898 = null;

    // Setting target to null marks the bindings as cleared for the check above.
    this.target = null;
  }
}
