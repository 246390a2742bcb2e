/*
 * Connects the five row views of a sign-plan list row to its holder's fields and clears them
 * again. The constructor looks up each view in the row by its layout id and stores it on the
 * holder; unbind() sets those fields to null and forgets the holder.
 */
package com.mt.campusstation.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

/**
 * Holds the bound holder until unbind() clears it, so a null target means the bindings are already
 * gone.
 */
public class SignPlanAdapter$SignPlanHolder_ViewBinding<T extends SignPlanAdapter.SignPlanHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SignPlanAdapter$SignPlanHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks that id or the view has a different type,
    // instead of leaving a null field.
    target.className = Utils.findRequiredViewAsType(source, R.id.className, "field 'className'", TextView.class);
    target.stuName = Utils.findRequiredViewAsType(source, R.id.stuName, "field 'stuName'", TextView.class);
    target.signState = Utils.findRequiredViewAsType(source, R.id.sign_state, "field 'signState'", TextView.class);
    target.sendTelegram = Utils.findRequiredViewAsType(source, R.id.send_telegram, "field 'sendTelegram'", ImageView.class);
    target.sendMessage = Utils.findRequiredViewAsType(source, R.id.send_message, "field 'sendMessage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind() throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.className = null;
    target.stuName = null;
    target.signState = null;
    target.sendTelegram = null;
    target.sendMessage = null;

    // Dropping the reference last means any later unbind() hits the check above.
    this.target = null;
  }
}
