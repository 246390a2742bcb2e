/*
 * Connects AllStudentAttendanceActivity to its layout. The constructor looks up the top bar,
 * expandable list and sidebar by id in the source view and assigns them to the activity's fields,
 * failing if any view is missing or of the wrong type. unbind nulls those fields and the stored
 * target, so a second unbind throws IllegalStateException.
 */
package com.mt.campusstation.ui.activity.attendance.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class AllStudentAttendanceActivity_ViewBinding<T extends AllStudentAttendanceActivity>
        implements Unbinder {
    protected T target;

    @UiThread
    public AllStudentAttendanceActivity_ViewBinding(T target, View source) {
        this.target = target;
        //引入控件
        target.topBar = Utils.findRequiredViewAsType(source, R.id.id_topBar, "field 'topBar'", TopBarViewWithLayout.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
        target.otherSidebar = Utils.findRequiredViewAsType(source, R.id.otherSidebar, "field 'otherSidebar'", OtherSidebar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.topBar = null;
        target.expandableListView = null;
        target.otherSidebar = null;
        this.target = null;
    }
}
