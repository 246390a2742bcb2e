/*
 * Binds the RecyclerView and the close layout of a ChoosePopuwindow from source; there are no
 * click bindings, so unbind only clears those two fields.
 */
package com.mt.campusstation.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class ChoosePopuwindow_ViewBinding<T extends ChoosePopuwindow> implements Unbinder {
    protected T target;

    @UiThread
    public ChoosePopuwindow_ViewBinding(T target, View source) {
        this.target = target;

        // If a view is missing or is of another type, the lookup throws with the field named in
        // its message.
        target.moption_office_popuwdinow = Utils.findRequiredViewAsType(source, R.id.option_office_popuwdinow, "field 'moption_office_popuwdinow'", RecyclerView.class);
        target.mclose_layout = Utils.findRequiredViewAsType(source, R.id.close_layout, "field 'mclose_layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.moption_office_popuwdinow = null;
        target.mclose_layout = null;

        this.target = null;
    }
}
