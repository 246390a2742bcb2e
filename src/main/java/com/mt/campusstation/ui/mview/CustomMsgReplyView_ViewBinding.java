/*
 * Binds four TextViews of the reply view (two names, the time and the content) by id from the
 * given root, and releases them on unbind.
 */
package com.mt.campusstation.ui.mview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class CustomMsgReplyView_ViewBinding<T extends CustomMsgReplyView> implements Unbinder {
  protected T target;

  @UiThread
  public CustomMsgReplyView_ViewBinding(T target, View source) {
    this.target = target;

    // tv_name1 and tv_name are separate views with their own ids. A missing id or a view that is
    // not a TextView throws, naming the field.
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name1 = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;

    // Nulling target makes any later unbind throw the "already cleared" error.
    this.target = null;
  }
}
