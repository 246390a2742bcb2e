package com.mt.campusstation.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one BaseBean answer: a true status goes to onSuccess, a false one to onFailure with
 * its code and text; subscription, errors and the end go to the request callback.
 */
public abstract class BaseObserver<T extends BaseBean> implements Observer<T> {

    private final IBaseRequestCallBack callBack;
    private final int requestTag;

    public BaseObserver(IBaseRequestCallBack callBack, int requestTag) {
        this.callBack = callBack;
        this.requestTag = requestTag;
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String code, String message);

    @Override
    public void onSubscribe(Disposable d) {
        callBack.requestSubscribe(d, requestTag);
    }

    @Override
    public void onNext(T t) {
        if (t.isStatus()) {
            onSuccess(t);
        } else {
            onFailure(t.getScode(), t.getStext());
        }
    }

    @Override
    public void onError(Throwable e) {
        callBack.requestError(e, requestTag);
    }

    @Override
    public void onComplete() {
        callBack.requestComplete(requestTag);
    }
}
