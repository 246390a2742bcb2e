/*
 * Connects CloseProgressActivity's view fields and click handlers to the views under a given root,
 * and later clears them. The constructor looks up each view by ID, failing if it is missing or of
 * the wrong type, and assigns it to the activity's field. For the six clickable views it installs
 * a DebouncingOnClickListener that calls the matching activity method. Those views are also kept
 * here so unbind can remove their listeners. unbind then nulls every field and the target, so a
 * second call throws.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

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

public class CloseProgressActivity_ViewBinding<T extends CloseProgressActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View chooseClassView;

  private View choosePiciView;

  private View addStudentView;

  private View lookStyleView;

  private View dinggouTongjiView;

  private View qianyueQingkuangView;

  /**
   * Must run on the UI thread; source is the root that is searched for every ID.
   */
  @UiThread
  public CloseProgressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.pullListView = Utils.findRequiredViewAsType(source, R.id.aq_refreshList, "field 'pullListView'", PullToRefreshListView.class);
    target.mtv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mtv_top'", TopBarViewWithLayout.class);
    target.mclass_count = Utils.findRequiredViewAsType(source, R.id.class_count, "field 'mclass_count'", TextView.class);
    target.mdinggou_count = Utils.findRequiredViewAsType(source, R.id.dinggou_count, "field 'mdinggou_count'", TextView.class);
    target.mdinggou_tao_count = Utils.findRequiredViewAsType(source, R.id.dinggou_tao_count, "field 'mdinggou_tao_count'", TextView.class);
    target.mshoukuan_money = Utils.findRequiredViewAsType(source, R.id.shoukuan_money, "field 'mshoukuan_money'", TextView.class);
    target.mchoose_class = Utils.findRequiredViewAsType(source, R.id.class_choose, "field 'mchoose_class'", TextView.class);
    target.mpici_choose = Utils.findRequiredViewAsType(source, R.id.pici_choose, "field 'mpici_choose'", TextView.class);
    // The class chooser is both a bound field and a click target, so it is looked up once, cast
    // for the field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.choose_class, "field 'mchoose_class_layout' and method 'choose_class'");
    target.mchoose_class_layout = Utils.castView(view, R.id.choose_class, "field 'mchoose_class_layout'", LinearLayout.class);
    chooseClassView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_class();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_pici, "field 'mchoose_pici_layout' and method 'choose_pici'");
    target.mchoose_pici_layout = Utils.castView(view, R.id.choose_pici, "field 'mchoose_pici_layout'", LinearLayout.class);
    choosePiciView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_pici();
      }
    });
    // Views bound only for clicks have no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.add_student, "method 'add_student'");
    addStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_student();
      }
    });
    view = Utils.findRequiredView(source, R.id.look_style, "method 'look_style'");
    lookStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.look_style();
      }
    });
    view = Utils.findRequiredView(source, R.id.dinggou_tongji, "method 'dinggou_tongji'");
    dinggouTongjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dinggou_tongji();
      }
    });
    view = Utils.findRequiredView(source, R.id.qianyue_qingkuang, "method 'qianyue_qingkuang'");
    qianyueQingkuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qianyue_qingkuang();
      }
    });
  }

  /**
   * CallSuper requires any override to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullListView = null;
    target.mtv_top = null;
    target.mclass_count = null;
    target.mdinggou_count = null;
    target.mdinggou_tao_count = null;
    target.mshoukuan_money = null;
    target.mchoose_class = null;
    target.mpici_choose = null;
    target.mchoose_class_layout = null;
    target.mchoose_pici_layout = null;

    // Listeners are removed before the references are dropped, so these views no longer hold
    // handlers that call back into the activity.
    chooseClassView.setOnClickListener(null);
    chooseClassView = null;
    choosePiciView.setOnClickListener(null);
    choosePiciView = null;
    addStudentView.setOnClickListener(null);
    addStudentView = null;
    lookStyleView.setOnClickListener(null);
    lookStyleView = null;
    dinggouTongjiView.setOnClickListener(null);
    dinggouTongjiView = null;
    qianyueQingkuangView.setOnClickListener(null);
    qianyueQingkuangView = null;

    this.target = null;
  }
}
