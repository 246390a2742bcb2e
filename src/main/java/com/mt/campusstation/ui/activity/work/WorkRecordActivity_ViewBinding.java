/*
 * Attaches the activity's annotated view fields by finding each id in the source view and casting
 * it to the field's type, and unbind clears them again. The constructor fails with an exception if
 * any required view is missing or has a different type. unbind may run only once, because it nulls
 * the target and throws if it is called again.
 */
package com.mt.campusstation.ui.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mt.campusstation.R;
import com.mt.campusstation.utils.view.ExceptionView;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class WorkRecordActivity_ViewBinding<T extends WorkRecordActivity> implements Unbinder {
    /**
     * Null after unbind; unbind uses this to detect a second call.
     */
    protected T target;

    @UiThread
    public WorkRecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup names its field in the message used when the view is absent.
        target.null_layout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'null_layout'", ExceptionView.class);
        target.workrecord_top = Utils.findRequiredViewAsType(source, R.id.workrecord_top, "field 'workrecord_top'", TopBarViewWithLayout.class);
        target.lv_work_record = Utils.findRequiredViewAsType(source, R.id.lv_work_record, "field 'lv_work_record'", PullToRefreshListView.class);
        target.fl_select_subject = Utils.findRequiredViewAsType(source, R.id.fl_select_subject, "field 'fl_select_subject'", LinearLayout.class);
        target.fl_select_time = Utils.findRequiredViewAsType(source, R.id.fl_select_time, "field 'fl_select_time'", FrameLayout.class);
        target.mSubject = Utils.findRequiredViewAsType(source, R.id.tv_record_subject, "field 'mSubject'", TextView.class);
        target.tv_record_time = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tv_record_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields releases the activity's references to its views.
        target.null_layout = null;
        target.workrecord_top = null;
        target.lv_work_record = null;
        target.fl_select_subject = null;
        target.fl_select_time = null;
        target.mSubject = null;
        target.tv_record_time = null;

        this.target = null;
    }
}
