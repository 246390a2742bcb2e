// Stand-in for okhttputils (BaseRequest, the shared request builder and its execute), written from this app's callers.
package com.lzy.okhttputils.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.callback.AbsCallback;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaseRequest<R extends BaseRequest> {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;
    private long connTimeOut;
    private CacheMode cacheMode = OkHttpUtils.getInstance().getCacheMode();
    /**
     * With no cacheKey set, every caching request shares a single entry here, while okhttputils
     * falls back to a key built from the url.
     */
    private String cacheKey;

    BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R connTimeOut(long ms) {
        connTimeOut = ms;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode mode) {
        cacheMode = mode;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheKey(String key) {
        cacheKey = key;
        return (R) this;
    }

    /** null sends a GET. */
    protected RequestBody body() {
        return null;
    }

    public <T> void execute(final AbsCallback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        callback.onBefore(this);
        RequestBody body = body();
        final Request request = new Request.Builder().url(url).headers(headers.build()).tag(tag)
                .method(body == null ? "GET" : "POST", body).build();
        OkHttpClient client = utils.getOkHttpClient();
        if (connTimeOut > 0) {
            client = client.newBuilder().connectTimeout(connTimeOut, TimeUnit.MILLISECONDS).build();
        }
        if (utils.getDebugTag() != null) Log.d(utils.getDebugTag(), request.method() + " " + url);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                String cached = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE ? readCache() : null;
                if (cached == null) {
                    deliverError(callback, call, null, e);
                    return;
                }
                // A cache hit is handed to onSuccess inside a made-up 200 response, so it looks
                // like a network answer, whereas okhttputils reports cache hits through a separate
                // callback.
                Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK")
                        .body(ResponseBody.create(MediaType.parse("application/json"), cached)).build();
                deliver(callback, call, response);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE && response.isSuccessful()) {
                    try {
                        ResponseBody body = response.body();
                        byte[] bytes = body.bytes();
                        writeCache(new String(bytes, UTF8));
                        response = response.newBuilder().body(ResponseBody.create(body.contentType(), bytes)).build();
                    } catch (IOException e) {
                        deliverError(callback, call, response, e);
                        return;
                    }
                }
                deliver(callback, call, response);
            }
        });
    }

    private <T> void deliver(final AbsCallback<T> callback, final Call call, final Response response) {
        final T t;
        try {
            t = callback.parseNetworkResponse(response);
        } catch (Exception e) {
            deliverError(callback, call, response, e);
            return;
        }
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(t, call, response);
                callback.onAfter(t, null);
            }
        });
    }

    private <T> void deliverError(final AbsCallback<T> callback, final Call call, final Response response,
                                  final Exception e) {
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }

    private SharedPreferences cache() {
        return OkHttpUtils.getContext().getSharedPreferences("okhttputils_cache", Context.MODE_PRIVATE);
    }

    private void writeCache(String data) {
        cache().edit().putString(cacheKey, data).putLong(cacheKey + "#time", System.currentTimeMillis()).apply();
    }

    private String readCache() {
        long cacheTime = OkHttpUtils.getInstance().getCacheTime();
        SharedPreferences prefs = cache();
        if (cacheTime >= 0 && System.currentTimeMillis() - prefs.getLong(cacheKey + "#time", 0) > cacheTime) {
            return null;
        }
        return prefs.getString(cacheKey, null);
    }
}
