/*
 * Connects StudentScoreOptionActivity's four bound fields to views looked up by id in a root view:
 * the top bar, the two exam TextViews and the pull-to-refresh list. Each lookup fails if the view
 * is missing or has the wrong type. unbind nulls those fields and then the target, so calling it a
 * second time throws IllegalStateException.
 */
package com.mt.campusstation.ui.activity.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class StudentScoreOptionActivity_ViewBinding<T extends StudentScoreOptionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StudentScoreOptionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.forget_top = Utils.findRequiredViewAsType(source, R.id.forget_top, "field 'forget_top'", TopBarViewWithLayout.class);
    target.mtv_exam_type = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'mtv_exam_type'", TextView.class);
    target.mtv_exam_time = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'mtv_exam_time'", TextView.class);
    target.mPullToRefreshExpandableListView = Utils.findRequiredViewAsType(source, R.id.refushExpandListview, "field 'mPullToRefreshExpandableListView'", PullToRefreshExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forget_top = null;
    target.mtv_exam_type = null;
    target.mtv_exam_time = null;
    target.mPullToRefreshExpandableListView = null;

    this.target = null;
  }
}
