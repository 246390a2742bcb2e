/*
 * Wires MTStudentAttendanceActivity's annotated fields to views found under source, and routes
 * clicks on the class and time option views to clickOptionClassGrade and clickOptionTime. The
 * constructor does all the lookups and listener setup, and unbind reverses them. Required-view
 * lookups fail at bind time if an id is absent from the layout. unbind may run once; a second call
 * throws IllegalStateException.
 */
package com.mt.campusstation.ui.activity.mainbase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class MTStudentAttendanceActivity_ViewBinding <T extends MTStudentAttendanceActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listeners; the time option view has no field in the
     * activity, so this is its only reference.
     */
    private View optionClassView;
    private View optionTimeView;

    @UiThread
    public MTStudentAttendanceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.id_topBar, "field 'topBar'", TopBarViewWithLayout.class);
        // One lookup serves both the classLayout field and its click method.
        View view = Utils.findRequiredView(source, R.id.id_option_class, "field 'classLayout' and method 'clickOptionClassGrade'");
        target.classLayout = Utils.castView(view, R.id.id_option_class, "field 'classLayout'", LinearLayout.class);
        optionClassView = view;
        // ButterKnife's debouncing listener drops a second click that comes before the first has
        // been handled, so a double tap opens the popup or the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOptionClassGrade();
            }
        });
        target.tv_class_grade = Utils.findRequiredViewAsType(source, R.id.id_tv_class_grade, "field 'tv_class_grade'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'tv_time'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_stu_recycler, "field 'recyclerView'", RecyclerView.class);
        view =Utils.findRequiredView(source, R.id.id_option_time, "method 'clickOptionTime'");
        optionTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOptionTime();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topBar = null;
        target.classLayout = null;
        target.tv_class_grade = null;
        target.tv_time = null;
        target.recyclerView = null;

        // Listeners hold the activity through target, so they are removed before the view
        // references are dropped.
        optionClassView.setOnClickListener(null);
        optionClassView = null;
        optionTimeView.setOnClickListener(null);
        optionTimeView = null;

        this.target = null;
    }
}
