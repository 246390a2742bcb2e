/*
 * Sets the fragment's RecyclerView field from the view with the matching id under the given root,
 * and clears it on unbind, which may run once.
 */
package com.mt.campusstation.ui.fragment.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class StudentAllTestFragment_ViewBinding<T extends StudentAllTestFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StudentAllTestFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a RecyclerView.
    target.mstudent_test_recyvleview = Utils.findRequiredViewAsType(source, R.id.student_test_recyvleview, "field 'mstudent_test_recyvleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mstudent_test_recyvleview = null;

    this.target = null;
  }
}
