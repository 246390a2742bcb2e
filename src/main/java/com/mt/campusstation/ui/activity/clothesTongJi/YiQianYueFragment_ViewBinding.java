/*
 * Connects YiQianYueFragment's three annotated view fields to the views with matching ids under
 * the given root. It fails if a view is missing or has the wrong type, and clears the fields again
 * on unbind.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mt.campusstation.R;

public class YiQianYueFragment_ViewBinding<T extends YiQianYueFragment> implements Unbinder {
    protected T target;

    @UiThread
    public YiQianYueFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.webview_detail = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview_detail'", WebView.class);
        target.maq_refreshList = Utils.findRequiredViewAsType(source, R.id.aq_refreshList, "field 'maq_refreshList'", PullToRefreshListView.class);
        target.msign_image = Utils.findRequiredViewAsType(source, R.id.sign_image, "field 'msign_image'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.webview_detail = null;
        target.maq_refreshList = null;
        target.msign_image = null;

        this.target = null;
    }
}
