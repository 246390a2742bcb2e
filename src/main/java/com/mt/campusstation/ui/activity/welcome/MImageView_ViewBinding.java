/*
 * Butter Knife binding for MImageView that fills its image and text fields from the source view
 * when constructed, and sets them back to null on unbind().
 */
package com.mt.campusstation.ui.activity.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class MImageView_ViewBinding<T extends MImageView> implements Unbinder {
  protected T target;

  @UiThread
  public MImageView_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_go = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tv_go'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null once unbind() has run, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_img = null;
    target.tv_go = null;

    this.target = null;
  }
}
