// Stand-in for okhttputils (AbsCallback), written from this app's callers.
package com.lzy.okhttputils.callback;

import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/** onBefore runs on the calling thread, parseNetworkResponse on a worker thread, the rest on the main thread. */
public abstract class AbsCallback<T> {

    public void onBefore(BaseRequest request) {
    }

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** response is null when no answer came back. */
    public void onError(Call call, Response response, Exception e) {
    }

    public void onAfter(T t, Exception e) {
    }
}
