/*
 * Adds a loading dialog around JsonCallback requests. When isShow is set, onBefore shows the
 * dialog and onAfter dismisses it; onError dismisses it whenever an activity is present. The
 * activity must be a BaseActivity, since it is cast for these calls. Parsing, failure toasts and
 * type resolution stay in JsonCallback, and onFailure gets an empty body so subclasses need not
 * implement it.
 */
package com.mt.campusstation.okhttp.callback;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.request.BaseRequest;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.okhttp.TentativeJson;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：弹出带 loading 的加载对话框的回调
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {
    private Activity activity;
    private boolean isShow = false;

    public void handleJsonCode(String errMsg) {

    }

    public DialogCallback(Activity activity, Class<T> clazz, boolean isShow) {
        super(clazz);
        this.activity = activity;
        this.isShow = isShow;
    }

    public DialogCallback(Activity activity, Type type, boolean isShow) {
        super(type);
        this.activity = activity;
        this.isShow = isShow;
    }

    /**
     * Calls JsonCallback's no-argument constructor, which derives the result type from the
     * subclass's generic argument, e.g. Foo for an anonymous new DialogCallback<Foo>(activity,
     * true){...}.
     */
    public DialogCallback(Activity activity, boolean isShow) {
        this.activity = activity;
        this.isShow = isShow;
    }

    public DialogCallback(Activity activity, boolean isShow, boolean isToast) {
        super(isToast);
        this.activity = activity;
        this.isShow = isShow;
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        if (isShow) {

            ((BaseActivity) activity).showProgressDialog();
        }
    }

    @Override
    public void onFailure(TentativeJson json) {
    }

    @Override
    public void onAfter(@Nullable T t, @Nullable Exception e) {
        super.onAfter(t, e);
        if (isShow) {

            ((BaseActivity) activity).dismissProgressDialog();

        }
    }


    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        if (activity != null) {

            ((BaseActivity) activity).dismissProgressDialog();
        }
        if (response != null && (response.code() == 401)) {
        }
    }
}
