/*
 * Wires MainPlatfromActivity's sixteen view fields to views found under source: a fragment
 * container, a button, icon and label for each of four tabs, and three unread-count labels. It
 * sets no listeners, so click handling lives in the activity. unbind nulls every field and may run
 * once; a second call throws IllegalStateException. Any id absent from the layout makes the
 * constructor fail.
 */
package com.mt.campusstation.ui.activity.mainbase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class MainPlatfromActivity_ViewBinding <T extends MainPlatfromActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MainPlatfromActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.frag_contaner = Utils.findRequiredViewAsType(source, R.id.frag_contaner, "field 'frag_contaner'", FrameLayout.class);
        target.btn_office = Utils.findRequiredViewAsType(source, R.id.btn_office, "field 'btn_office'", LinearLayout.class);
        target.img_office = Utils.findRequiredViewAsType(source, R.id.img_office, "field 'img_office'", ImageView.class);
        target.txt_office = Utils.findRequiredViewAsType(source, R.id.txt_office, "field 'txt_office'", TextView.class);
        target.btn_msg = Utils.findRequiredViewAsType(source, R.id.btn_msg, "field 'btn_msg'", LinearLayout.class);
        target.img_msg = Utils.findRequiredViewAsType(source, R.id.img_msg, "field 'img_msg'", ImageView.class);
        target.txt_msg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txt_msg'", TextView.class);
        target.btn_notify = Utils.findRequiredViewAsType(source, R.id.btn_notify, "field 'btn_notify'", LinearLayout.class);
        target.img_notify = Utils.findRequiredViewAsType(source, R.id.img_notify, "field 'img_notify'", ImageView.class);
        target.txt_notify = Utils.findRequiredViewAsType(source, R.id.txt_notify, "field 'txt_notify'", TextView.class);
        target.btn_preson = Utils.findRequiredViewAsType(source, R.id.btn_preson, "field 'btn_preson'", LinearLayout.class);
        target.img_preson = Utils.findRequiredViewAsType(source, R.id.img_preson, "field 'img_preson'", ImageView.class);
        target.txt_preson = Utils.findRequiredViewAsType(source, R.id.txt_preson, "field 'txt_preson'", TextView.class);
        target.notifyReadNumMain = Utils.findRequiredViewAsType(source, R.id.notifyReadNumMain, "field 'notifyReadNumMain'", TextView.class);
        target.msgReadNumMain = Utils.findRequiredViewAsType(source, R.id.msgReadNumMain, "field 'msgReadNumMain'", TextView.class);
        // The unreadLabel field is bound to the view with id hxMsgReadNumMain, so the field name
        // and the layout id differ.
        target.unreadLabel = Utils.findRequiredViewAsType(source, R.id.hxMsgReadNumMain, "field 'unreadLabel'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the activity drop its references to these views once unbound.
        target.frag_contaner = null;
        target.btn_office = null;
        target.img_office = null;
        target.txt_office = null;
        target.btn_msg = null;
        target.img_msg = null;
        target.txt_msg = null;
        target.btn_notify = null;
        target.img_notify = null;
        target.txt_notify = null;
        target.btn_preson = null;
        target.img_preson = null;
        target.txt_preson = null;
        target.notifyReadNumMain = null;
        target.msgReadNumMain = null;
        target.unreadLabel = null;

        this.target = null;
    }
}
