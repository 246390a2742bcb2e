/*
 * Shows a loading dialog around UploadJsonCallback requests and forwards HTTP 401 responses to
 * handleJsonCode. When isShow is set, onBefore shows the dialog and onAfter dismisses it; onError
 * always dismisses it. The activity is cast to BaseActivity in each of these calls. Subclasses
 * override handleJsonCode, which receives the server status code that the parent placed in the 401
 * exception message.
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
 * 描述：上传时弹出带 loading 的加载对话框的回调
 */
public abstract class UpLoadCallback<T> extends UploadJsonCallback<T> {
    private Activity activity;
    private boolean isShow = false;
    private boolean isToast = true;

    public UpLoadCallback(Activity activity, Type type, boolean isShow) {
        super(type);
        this.activity = activity;
        this.isShow = isShow;
    }

    public UpLoadCallback(Class<T> clazz, Activity activity, boolean isShow, boolean isToast) {
        super(clazz, isToast);
        this.activity = activity;

        this.isShow = isShow;
    }

    /**
     * Relies on the parent's no-argument constructor to resolve the result type from the generic
     * argument, then Init stores the activity and flags.
     */
    public UpLoadCallback(Activity activity, boolean isShow) {
        Init(activity, isShow, true);
    }

    public UpLoadCallback(Activity activity, boolean isShow, boolean isToast) {
        super(isToast);
        this.activity = activity;
        this.isShow = isShow;
    }

    /**
     * A plain method rather than a constructor: it reassigns activity, isShow and isToast on an
     * existing instance.
     */
    public void DialogCallback(Activity activity, boolean isShow, boolean isToast) {
        Init(activity, isShow, isToast);
    }

    private void Init(Activity activity, boolean isShow, boolean isToast) {
        this.activity = activity;
        this.isShow = isShow;
        this.isToast = isToast;
    }

    public void handleJsonCode(String errMsg) {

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

        ((BaseActivity) activity).dismissProgressDialog();
        if (response != null && (response.code() == 401)) {
            handleJsonCode(e.getMessage());
        }
    }
}
