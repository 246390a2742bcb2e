/*
 * Connects an AddStudentDailog to its layout. The constructor looks up four text views and two
 * buttons inside source, stores the views in the dialog's fields and routes button clicks to
 * btn_cancle and btn_ok. unbind reverses all of it, and a binding can be unbound only once.
 */
package com.mt.campusstation.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class AddStudentDailog_ViewBinding<T extends AddStudentDailog> implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the binding as already cleared.
     */
    protected T target;

    /**
     * Held so that unbind can detach the cancel button's click listener; the next field does the
     * same for the OK button.
     */
    private View view2131690550;
    private View view2131690190;

    @UiThread
    public AddStudentDailog_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the view is missing or is
        // of another type, so a layout without these ids cannot be bound.
        target.mclass_name = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'mclass_name'", TextView.class);
        target.mstudent_name = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'mstudent_name'", TextView.class);
        target.mstudent_bri = Utils.findRequiredViewAsType(source, R.id.student_bri, "field 'mstudent_bri'", TextView.class);
        target.mstudent_sex = Utils.findRequiredViewAsType(source, R.id.student_sex, "field 'mstudent_sex'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'btn_cancle'");
        view2131690550 = view;
        // The debouncing listener ignores clicks that come in quick succession, so a double tap
        // runs btn_cancle once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_cancle();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'btn_ok'");
        view2131690190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_ok();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mclass_name = null;
        target.mstudent_name = null;
        target.mstudent_bri = null;
        target.mstudent_sex = null;

        // Removing the listeners drops the buttons' references back to the dialog.
        view2131690550.setOnClickListener(null);
        view2131690550 = null;
        view2131690190.setOnClickListener(null);
        view2131690190 = null;

        this.target = null;
    }
}
