/*
 * Callback contract for server requests. Each method receives the requestCode, so one listener can
 * tell several requests apart.
 */
package com.mt.campusstation.base;

import io.reactivex.disposables.Disposable;

/**
 * <pre>
 *     desc   : MVP 模式 - 服务端接口请求回调接口
 * </pre>
 */
public interface IBaseRequestCallBack<T> {

    void requestSubscribe(Disposable disposable, int requestCode);

    void requestSuccess(T bean, int requestCode);

    void requestFailure(String message, String data, int requestCode);

    void requestError(Throwable ex, int requestCode);

    void requestComplete(int requestCode);

    void beforeRequest(int requestCode);
}
