/*
 * Connects AddStudentConfimActivity's seven view fields and five click methods to its layout. The
 * constructor finds each view by id, failing if one is missing, assigns it to the activity, and
 * attaches debouncing listeners that forward clicks to choose_brt, add_next, add_go_buy, sex_man
 * and sex_woman. unbind clears the fields, detaches each listener and drops the target, after
 * which another unbind throws.
 */
package com.mt.campusstation.ui.activity.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class AddStudentConfimActivity_ViewBinding<T extends AddStudentConfimActivity> implements Unbinder {
  protected T target;

  private View chooseBrtView;

  private View addNextView;

  private View addGoBuyView;

  private View sexManView;

  private View sexWomanView;

  @UiThread
  public AddStudentConfimActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Field-only views use findRequiredViewAsType, which finds and casts in one step;
    // student_class_add gets no listener here because the activity attaches its own click handler
    // at runtime.
    target.mTopBarViewWithLayout = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTopBarViewWithLayout'", TopBarViewWithLayout.class);
    target.mstudent_class_add = Utils.findRequiredViewAsType(source, R.id.student_class_add, "field 'mstudent_class_add'", TextView.class);
    target.msex_man = Utils.findRequiredViewAsType(source, R.id.sex_man_image, "field 'msex_man'", ImageView.class);
    target.msex_womanman_image = Utils.findRequiredViewAsType(source, R.id.sex_womanman_image, "field 'msex_womanman_image'", ImageView.class);
    target.mschol_tv = Utils.findRequiredViewAsType(source, R.id.schol_tv, "field 'mschol_tv'", TextView.class);
    target.minput_StudentName = Utils.findRequiredViewAsType(source, R.id.input_StudentName, "field 'minput_StudentName'", EditText.class);
    // choose_brt is both a field and a click target, so the single lookup is cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.choose_brt, "field 'mchoose_brt' and method 'choose_brt'");
    target.mchoose_brt = Utils.castView(view, R.id.choose_brt, "field 'mchoose_brt'", TextView.class);
    chooseBrtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_brt();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_next, "method 'add_next'");
    addNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_next();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_go_buy, "method 'add_go_buy'");
    addGoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_go_buy();
      }
    });
    // sex_man and sex_woman are the clickable views, distinct from the sex_man_image and
    // sex_womanman_image views whose pictures selectSex swaps.
    view = Utils.findRequiredView(source, R.id.sex_man, "method 'sex_man'");
    sexManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sex_man();
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_woman, "method 'sex_woman'");
    sexWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sex_woman();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check turns a repeated unbind into an
    // exception instead of a null dereference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBarViewWithLayout = null;
    target.mstudent_class_add = null;
    target.msex_man = null;
    target.msex_womanman_image = null;
    target.mschol_tv = null;
    target.minput_StudentName = null;
    target.mchoose_brt = null;

    // Each clickable view was kept in its own field so its listener can be detached here, after
    // the activity's field references are cleared.
    chooseBrtView.setOnClickListener(null);
    chooseBrtView = null;
    addNextView.setOnClickListener(null);
    addNextView = null;
    addGoBuyView.setOnClickListener(null);
    addGoBuyView = null;
    sexManView.setOnClickListener(null);
    sexManView = null;
    sexWomanView.setOnClickListener(null);
    sexWomanView = null;

    this.target = null;
  }
}
