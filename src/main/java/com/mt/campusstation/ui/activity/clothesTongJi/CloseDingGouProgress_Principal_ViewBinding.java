/*
 * Binds CloseDingGouProgress_Principal's annotated views for ButterKnife: the constructor finds
 * each required view in source, stores it in the activity's field and wires the selector layout's
 * click to choose_class_layout, while unbind nulls those fields and detaches the click listener.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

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

public class CloseDingGouProgress_Principal_ViewBinding<T extends CloseDingGouProgress_Principal> implements Unbinder {
    protected T target;

    private View chooseClassLayoutView;

    @UiThread
    public CloseDingGouProgress_Principal_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing view id throws, with a message naming the field and method that need it.
        View choose_class_layout = Utils.findRequiredView(source, R.id.choose_class_layout, "field 'mchoose_class_layout' and method 'choose_class_layout'");
        target.mchoose_class_layout = Utils.castView(choose_class_layout, R.id.choose_class_layout, "field 'mchoose_class_layout'", LinearLayout.class);
        // Kept so unbind can remove the click listener later.
        chooseClassLayoutView = choose_class_layout;
        // The debouncing listener ignores clicks that follow one another too quickly, so one rapid
        // double tap does not open two popups.
        choose_class_layout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choose_class_layout();
            }
        });
        target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.close_dinggou_list, "field 'mExpandableListView'", ExpandableListView.class);
        target.msg_top = Utils.findRequiredViewAsType(source, R.id.msg_top, "field 'msg_top'", TopBarViewWithLayout.class);
        target.mstu_class_name = Utils.findRequiredViewAsType(source, R.id.stu_class_name, "field 'mstu_class_name'", TextView.class);
        target.mlinear_js = Utils.findRequiredViewAsType(source, R.id.linear_js, "field 'mlinear_js'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mchoose_class_layout = null;
        target.mExpandableListView = null;
        target.msg_top = null;
        target.mstu_class_name = null;
        target.mlinear_js = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        chooseClassLayoutView.setOnClickListener(null);
        chooseClassLayoutView = null;

        this.target = null;
    }
}
