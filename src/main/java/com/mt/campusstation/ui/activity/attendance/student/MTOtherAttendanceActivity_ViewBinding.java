/*
 * Connects MTOtherAttendanceActivity's annotated fields and click methods to its layout views. The
 * constructor finds each view by ID in source and stores it in the matching field of target. For
 * each clickable view it adds a debouncing listener that forwards to the activity's handler and
 * keeps its own reference, so unbind can detach the listeners later. unbind undoes all of this and
 * may be called only once.
 */
package com.mt.campusstation.ui.activity.attendance.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class MTOtherAttendanceActivity_ViewBinding<T extends MTOtherAttendanceActivity> implements Unbinder {
  /**
   * unbind sets this to null and uses that to reject a second call.
   */
  protected T target;

  /**
   * unbind clears the target fields before removing listeners, so it uses these saved references;
   * optionTimeView has no target field at all.
   */
  private View classLayoutView;
  private View todoView;
  private View todo2View;
  private View todo3View;
  private View todo4View;
  private View showAllStudentView;
  private View optionTimeView;

  @UiThread
  public MTOtherAttendanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description in its message if the ID is missing
    // or the view has another type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.id_topBar, "field 'topBar'", TopBarViewWithLayout.class);
    // One local is reused for each clickable view: it is looked up, cast into its field, saved,
    // and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.id_option_class, "field 'classLayout' and method 'clickOptionClassGrade'");
    target.classLayout = Utils.castView(view, R.id.id_option_class, "field 'classLayout'", LinearLayout.class);
    classLayoutView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the first one has been
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOptionClassGrade();
      }
    });
    target.tv_class_grade = Utils.findRequiredViewAsType(source, R.id.id_tv_class_grade, "field 'tv_class_grade'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'tv_time'", TextView.class);
    target.countStu = Utils.findRequiredViewAsType(source, R.id.count_stu, "field 'countStu'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.tv_time4, "field 'tvTime4'", TextView.class);
    target.tvException = Utils.findRequiredViewAsType(source, R.id.tv_exception, "field 'tvException'", TextView.class);
    target.tvException2 = Utils.findRequiredViewAsType(source, R.id.tv_exception2, "field 'tvException2'", TextView.class);
    target.tvException3 = Utils.findRequiredViewAsType(source, R.id.tv_exception3, "field 'tvException3'", TextView.class);
    target.tvException4 = Utils.findRequiredViewAsType(source, R.id.tv_exception4, "field 'tvException4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.todo, "field 'todo' and method 'swskTodo'");
    target.todo = Utils.castView(view, R.id.todo, "field 'todo'", TextView.class);
    todoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swskTodo();
      }
    });
    view = Utils.findRequiredView(source, R.id.todo2, "field 'todo2' and method 'swxkTodo'");
    target.todo2 = Utils.castView(view, R.id.todo2, "field 'todo2'", TextView.class);
    todo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swxkTodo();
      }
    });
    view = Utils.findRequiredView(source, R.id.todo3, "field 'todo3' and method 'xwskTodo'");
    target.todo3 = Utils.castView(view, R.id.todo3, "field 'todo3'", TextView.class);
    todo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xwskTodo();
      }
    });
    view = Utils.findRequiredView(source, R.id.todo4, "field 'todo4' and method 'xwxkTodo'");
    target.todo4 = Utils.castView(view, R.id.todo4, "field 'todo4'", TextView.class);
    todo4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xwxkTodo();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_all_student, "field 'show_all_student' and method 'clickToAllStudentAttendance'");
    target.show_all_student = Utils.castView(view, R.id.show_all_student, "field 'show_all_student'", TextView.class);
    showAllStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToAllStudentAttendance();
      }
    });
    // id_option_time has only a click method and no field, so the view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.id_option_time, "method 'clickOptionTime'");
    optionTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOptionTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local first lets the null check reject a second unbind with
    // IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the activity's references to its views.
    target.topBar = null;
    target.classLayout = null;
    target.tv_class_grade = null;
    target.tv_time = null;
    target.countStu = null;
    target.tvTime = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.tvTime4 = null;
    target.tvException = null;
    target.tvException2 = null;
    target.tvException3 = null;
    target.tvException4 = null;
    target.todo = null;
    target.todo2 = null;
    target.todo3 = null;
    target.todo4 = null;
    target.show_all_student = null;

    // Listeners are removed through the saved views, because the matching target fields were
    // cleared above.
    classLayoutView.setOnClickListener(null);
    classLayoutView = null;
    todoView.setOnClickListener(null);
    todoView = null;
    todo2View.setOnClickListener(null);
    todo2View = null;
    todo3View.setOnClickListener(null);
    todo3View = null;
    todo4View.setOnClickListener(null);
    todo4View = null;
    showAllStudentView.setOnClickListener(null);
    showAllStudentView = null;
    optionTimeView.setOnClickListener(null);
    optionTimeView = null;

    // Marks this binding as cleared, so any later unbind throws.
    this.target = null;
  }
}
