/*
 * Connects JiaoFeiHuiZongActivity to its layout. The constructor finds each required view in the
 * source, casts it into the activity's field, and routes clicks on the year and semester selectors
 * through debouncing listeners to choose_year and choose_type. unbind reverses this: it nulls the
 * fields, removes both listeners, and throws if called a second time.
 */
package com.mt.campusstation.ui.activity.xiaofu_jiaofei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class JiaoFeiHuiZongActivity_ViewBinding<T extends JiaoFeiHuiZongActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set here.
   */
  private View viewChooseYear;

  private View viewChooseType;

  @UiThread
  public JiaoFeiHuiZongActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing or of the wrong
    // type.
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.close_dinggou_list, "field 'mExpandableListView'", ExpandableListView.class);
    target.msg_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'msg_top'", TopBarViewWithLayout.class);
    target.myear_choose = Utils.findRequiredViewAsType(source, R.id.year_choose, "field 'myear_choose'", TextView.class);
    target.mxieqi_choose = Utils.findRequiredViewAsType(source, R.id.xieqi_choose, "field 'mxieqi_choose'", TextView.class);
    target.mchoose_layout = Utils.findRequiredViewAsType(source, R.id.choose_layout, "field 'mchoose_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.choose_year, "method 'choose_year'");
    viewChooseYear = view;
    // DebouncingOnClickListener filters out repeated taps that arrive together, so one tap opens
    // one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_year();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_type, "method 'choose_type'");
    viewChooseType = view;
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
    // The target is cleared at the end, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mExpandableListView = null;
    target.msg_top = null;
    target.myear_choose = null;
    target.mxieqi_choose = null;
    target.mchoose_layout = null;

    // Removing the listeners drops their captured reference to the activity.
    viewChooseYear.setOnClickListener(null);
    viewChooseYear = null;
    viewChooseType.setOnClickListener(null);
    viewChooseType = null;

    this.target = null;
  }
}
