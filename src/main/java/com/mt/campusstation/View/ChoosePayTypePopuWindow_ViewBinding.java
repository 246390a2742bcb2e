/*
 * Binds a ChoosePayTypePopuWindow to its layout. The list is looked up as a required NestListView,
 * and clicks on the confirm button are debounced and routed to confirm_order_pay_click_id. unbind
 * clears the field and the listener, and it throws if called twice.
 */
package com.mt.campusstation.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class ChoosePayTypePopuWindow_ViewBinding<T extends ChoosePayTypePopuWindow> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the confirm button's listener.
     */
    private View view2131690275;

    @UiThread
    public ChoosePayTypePopuWindow_ViewBinding(final T target, View source) {
        this.target = target;

        target.mpay_type_list = Utils.findRequiredViewAsType(source, R.id.pay_type_list, "field 'mpay_type_list'", NestListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.confirm_order_pay_click_id, "method 'confirm_order_pay_click_id'");
        view2131690275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm_order_pay_click_id();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mpay_type_list = null;

        view2131690275.setOnClickListener(null);
        view2131690275 = null;

        this.target = null;
    }
}
