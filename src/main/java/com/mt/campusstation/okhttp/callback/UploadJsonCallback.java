/*
 * Decodes upload responses like JsonCallback but works from Data's JSON text. parseNetworkResponse
 * parses the TentativeJson envelope and turns Data into a string. On StatusCode "0" it returns
 * that string as is, or decodes it with Gson into the class or type chosen at construction. Other
 * status codes post onFailure to the delivery handler without a toast, and every non-success path
 * ends by throwing so the call reaches onError.
 */
package com.mt.campusstation.okhttp.callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;
import com.lzy.okhttputils.request.BaseRequest;
import com.mt.campusstation.okhttp.TentativeJson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：上传数据的基类
 */
public abstract class UploadJsonCallback<T> extends AbsCallback<T> {

    public abstract void onFailure(TentativeJson json);

    private Class<T> clazz;
    private Type type;
    private boolean isToast = true;

    public UploadJsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public UploadJsonCallback(Class<T> clazz, Boolean isToast) {
        this.clazz = clazz;
        this.isToast = isToast;
    }

    public UploadJsonCallback(Type type) {
        this.type = type;
    }

    /**
     * Only the no-argument constructor resolves the type by reflection, so with this constructor
     * both clazz and type stay null and the raw JSON string is returned.
     */
    public UploadJsonCallback(Boolean isToast) {
        this.isToast = isToast;
    }

    public UploadJsonCallback() {
        try {
            // Uses the same walk as JsonCallback: the first class declared with a parameterized
            // superclass supplies the type argument, and any failure leaves type null.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof Class) {
                Class<?> c = (Class<?>) type;
                while (c != UploadJsonCallback.class && !(c.getGenericSuperclass() instanceof ParameterizedType)) {
                    c = c.getSuperclass();
                }
                if (c != UploadJsonCallback.class) {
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
        // Absent Data becomes an empty string, which Gson decodes to null for class or type
        // targets.
        String dataObject = "";
        if (json.getData() != null) {
            dataObject = json.getData().toString();
        }
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
            }
        });
        if (code == 401) {
            // HTTP 401 throws with the server status code as the message, which UpLoadCallback
            // hands to handleJsonCode.
            throw new IllegalStateException(code1 + "");
        }
        if (code1.equals("0")) {
            // A String target receives JSON text, so a string payload keeps its quotes: Data "abc"
            // is returned with the surrounding quotation marks.
            if (clazz == String.class) {
                return (T) dataObject;
            } else if (clazz != null) {
                return gson.fromJson(dataObject, clazz);
            } else if (type != null) {
                return gson.fromJson(dataObject, type);
            } else if (clazz == null && type == null) {
                Object object = dataObject;
                return (T) object;
            }
        } else {
            OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    onFailure(json);
                }
            });
        }

        throw new IllegalStateException("");
    }

}
