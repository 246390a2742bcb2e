/*
 * Connects the views of an EduTrendAdapter row to its holder's fields and disconnects them again.
 * The constructor looks up each view in the source by id and assigns it to the matching field.
 * unbind sets those fields and the stored target back to null.
 */
package com.mt.campusstation.ui.adapter.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;

public class EduTrendAdapter$ViewHolder_ViewBinding<T extends EduTrendAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public EduTrendAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // If a view with this id is missing or has a different type, this lookup fails, and the
        // message names the field that could not be filled.
        target.news_img = Utils.findRequiredViewAsType(source, R.id.news_img, "field 'news_img'", ImageView.class);
        target.news_title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'news_title'", TextView.class);
        target.news_time = Utils.findRequiredViewAsType(source, R.id.news_time, "field 'news_time'", TextView.class);
        target.news_views = Utils.findRequiredViewAsType(source, R.id.news_views, "field 'news_views'", TextView.class);
        target.view_item = Utils.findRequiredViewAsType(source, R.id.view_item, "field 'view_item'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, because the target has already been cleared by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.news_img = null;
        target.news_title = null;
        target.news_time = null;
        target.news_views = null;
        target.view_item = null;

        this.target = null;
    }
}
