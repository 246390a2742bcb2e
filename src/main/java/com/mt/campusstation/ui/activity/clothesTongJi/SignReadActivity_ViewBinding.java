/*
 * Butter Knife view binding for SignReadActivity. The constructor assigns each bound view field of
 * the activity from the inflated layout, and unbind clears them again. ButterKnife.bind finds this
 * class through its name.
 */
package com.mt.campusstation.ui.activity.clothesTongJi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class SignReadActivity_ViewBinding<T extends SignReadActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SignReadActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
    // name appears in that error message.
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TopBarViewWithLayout.class);
    target.webview_detail = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview_detail'", WebView.class);
    target.btn_sign_read = Utils.findRequiredViewAsType(source, R.id.btn_sign_read, "field 'btn_sign_read'", TextView.class);
    target.btn_unsign_read = Utils.findRequiredViewAsType(source, R.id.btn_unsign_read, "field 'btn_unsign_read'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.un_sign_listview = Utils.findRequiredViewAsType(source, R.id.unsign_read_listview, "field 'un_sign_listview'", ListView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.sign_image, "field 'imageView'", ImageView.class);
    // linearlayout is declared as a plain View, so this lookup makes no type check.
    target.linearlayout = Utils.findRequiredView(source, R.id.sign_read, "field 'linearlayout'");
    target.sign_num = Utils.findRequiredViewAsType(source, R.id.sign_num, "field 'sign_num'", TextView.class);
    target.is_sign = Utils.findRequiredViewAsType(source, R.id.is_sign, "field 'is_sign'", TextView.class);
    target.un_sign = Utils.findRequiredViewAsType(source, R.id.un_sign, "field 'un_sign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released while the activity object still exists.
    target.tv_top = null;
    target.webview_detail = null;
    target.btn_sign_read = null;
    target.btn_unsign_read = null;
    target.listview = null;
    target.un_sign_listview = null;
    target.imageView = null;
    target.linearlayout = null;
    target.sign_num = null;
    target.is_sign = null;
    target.un_sign = null;

    // Dropping the target marks this binding as spent, so the check above catches any later call.
    this.target = null;
  }
}
