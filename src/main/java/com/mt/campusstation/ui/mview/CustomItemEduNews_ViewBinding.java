/*
 * Fills the four view fields of a CustomItemEduNews from the given source view and clears them
 * again in unbind. unbind may run only once; a second call throws IllegalStateException.
 */
package com.mt.campusstation.ui.mview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class CustomItemEduNews_ViewBinding<T extends CustomItemEduNews> implements Unbinder {
  protected T target;

  @UiThread
  public CustomItemEduNews_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the expected type.
    target.news_img = Utils.findRequiredViewAsType(source, R.id.news_img, "field 'news_img'", ImageView.class);
    target.news_title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'news_title'", TextView.class);
    target.news_time = Utils.findRequiredViewAsType(source, R.id.news_time, "field 'news_time'", TextView.class);
    target.news_views = Utils.findRequiredViewAsType(source, R.id.news_views, "field 'news_views'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.news_img = null;
    target.news_title = null;
    target.news_time = null;
    target.news_views = null;

    // Dropping the target marks the binding as cleared for the check above.
    this.target = null;
  }
}
