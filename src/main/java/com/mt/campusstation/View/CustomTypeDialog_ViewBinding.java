/*
 * Binds the six views of a CustomTypeDialog from source into its fields. The dialog wires its own
 * OK click in initdata, so no listener is set here. unbind nulls the fields once and throws on a
 * second call.
 */
package com.mt.campusstation.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class CustomTypeDialog_ViewBinding<T extends CustomTypeDialog> implements Unbinder {
    protected T target;

    @UiThread
    public CustomTypeDialog_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class throws with the field
        // named, so the layout must hold all six views.
        target.mtitle_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mtitle_name'", TextView.class);
        target.mbtn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mbtn_ok'", TextView.class);
        target.mbtn_layout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'mbtn_layout'", LinearLayout.class);
        target.mtitle_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mtitle_layout'", FrameLayout.class);
        target.mcustomdialog_content1 = Utils.findRequiredViewAsType(source, R.id.customdialog_content1, "field 'mcustomdialog_content1'", TextView.class);
        target.mcustomdialog_content2 = Utils.findRequiredViewAsType(source, R.id.customdialog_content2, "field 'mcustomdialog_content2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing it, and a null target means the bindings were
        // already cleared.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mtitle_name = null;
        target.mbtn_ok = null;
        target.mbtn_layout = null;
        target.mtitle_layout = null;
        target.mcustomdialog_content1 = null;
        target.mcustomdialog_content2 = null;

        this.target = null;
    }
}
