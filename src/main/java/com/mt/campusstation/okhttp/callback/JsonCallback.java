/*
 * Turns an OkHttp response into a typed result. parseNetworkResponse reads the body into the
 * TentativeJson envelope and, when StatusCode is "0", decodes Data into the target chosen at
 * construction. Any other status posts onFailure and an optional toast of the server message to
 * the library's delivery handler, then throws so the request ends on the error path. The result
 * type comes from an explicit Class, an explicit Type, or the subclass's generic argument found by
 * reflection.
 */
package com.mt.campusstation.okhttp.callback;

import android.text.TextUtils;

import com.android.volley.updown.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.internal.$Gson$Types;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;
import com.lzy.okhttputils.request.BaseRequest;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.utils.DebugUntil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：解析数据的基类
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    public abstract void onFailure(TentativeJson json);

    private Class<T> clazz;
    private Type type;
    /**
     * 是否弹出toast，默认弹出
     */
    private boolean isToast = true;

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    /**
     * Resolves the type the same way as the no-argument constructor, then records whether failure
     * messages are toasted.
     */
    public JsonCallback(Boolean isToast) {
        try {
            Type type = getClass().getGenericSuperclass();
            if (type instanceof Class) {
                Class<?> c = (Class<?>) type;
                while (c != JsonCallback.class && !(c.getGenericSuperclass() instanceof ParameterizedType)) {
                    c = c.getSuperclass();
                }
                if (c != JsonCallback.class) {
                    this.type = $Gson$Types.canonicalize(((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0]);
                }
            } else {
                ParameterizedType t = (ParameterizedType) type;
                this.type = $Gson$Types.canonicalize(t.getActualTypeArguments()[0]);
            }
        } catch (Exception e) {

        }

        this.isToast = isToast;
    }

    public JsonCallback() {
        try {
            // Walks up from the runtime class to the first class declared with a parameterized
            // superclass, stopping at JsonCallback. For class B extends A, where A extends
            // DialogCallback<Foo>, new B() resolves Foo. Any failure is swallowed and leaves type
            // null.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof Class) {
                Class<?> c = (Class<?>) type;
                while (c != JsonCallback.class && !(c.getGenericSuperclass() instanceof ParameterizedType)) {
                    c = c.getSuperclass();
                }
                if (c != JsonCallback.class) {
                    this.type = $Gson$Types.canonicalize(((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0]);
                }
            } else {
                ParameterizedType t = (ParameterizedType) type;
                this.type = $Gson$Types.canonicalize(t.getActualTypeArguments()[0]);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
    }

    @Override
    public void onSuccess(T t, Call call, Response response) {

    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        LogUtils.e(e.toString());
    }

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        String data = response.body().string();
        int code = response.code(); //okhttp自己的code

        if (TextUtils.isEmpty(data)) {
            throw new IllegalStateException("返回数据为空");
        }
        Gson gson = new Gson();
        final TentativeJson json = gson.fromJson(data, TentativeJson.class);
        String code1 = json.getStatusCode(); //服务器返回的业务code
        json.getMessage();
        JsonElement dataObject = null;
        if (json.getData() != null) {
            dataObject = json.getData();
        }

        // An HTTP 401 is thrown before the status check, with the server status code as the
        // exception message.
        if (code == 401) {
            throw new IllegalStateException(code1 + "");
        }
        if (code1.equals("0")) {
            // A String target gets a primitive as its plain text and an object or array as JSON
            // text. With neither class nor type set, the raw JsonElement is returned.
            if (clazz == String.class) {
                return (T) (dataObject == null ? null : (dataObject.isJsonPrimitive() ? dataObject.getAsString() : dataObject.toString()));
            } else if (clazz != null) {
                return gson.fromJson(dataObject, clazz);
            } else if (type != null) {
                return gson.fromJson(dataObject, type);
            } else if (clazz == null && type == null) {

                return (T) dataObject;
            }
        } else {
            // Posted to the library's delivery handler so that onFailure and the toast run there
            // instead of on the thread doing the parsing.
            OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    onFailure(json);
                    LogUtils.e("返回错误" + json.getData() + "status" + json.getMessage());
                    if (!TextUtils.isEmpty(json.getMessage()) && isToast) {
                        DebugUntil.createInstance().toastStr(json.getMessage());
                    }
                }
            });
        }
        // Reached only for a non-zero status; this empty-message exception sends the call to
        // onError after onFailure has been queued.
        throw new IllegalStateException("");
    }

}
