/*
 * A generic MVP presenter that passes a model's request callbacks on to its view and holds the
 * disposables of those requests. The model calls beforeRequest, then requestSubscribe, then one of
 * success, failure, error or complete. Failure and error each hide the progress themselves.
 * Success does not hide it, so that is left to requestComplete or to the view's own handling.
 */
package com.mt.campusstation.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the MVP presenters: passes each request event of its model on to its view, and
 * disposes the running requests on onDestroy.
 */
public class BasePresenterImp<V extends IBaseView, T> implements IBasePresenter, IBaseRequestCallBack<T> {

    protected V mView;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    public BasePresenterImp(V view) {
        mView = view;
    }

    @Override
    public void onResume() {
        // A CompositeDisposable that has been disposed disposes anything added to it later. After
        // onDestroy a fresh one is needed before new requests can be tracked.
        if (mDisposables.isDisposed()) {
            mDisposables = new CompositeDisposable();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels every request added through requestSubscribe. Later additions are disposed at
        // once until onResume replaces the container.
        mDisposables.dispose();
    }

    @Override
    public void beforeRequest(int requestCode) {
        mView.showProgress(requestCode);
    }

    @Override
    public void requestSubscribe(Disposable disposable, int requestCode) {
        mDisposables.add(disposable);
    }

    @Override
    public void requestSuccess(T bean, int requestCode) {
        mView.loadDataSuccess(bean, requestCode);
    }

    @Override
    public void requestFailure(String message, String data, int requestCode) {
        mView.loadDataFailure(message, data, requestCode);
        mView.hideProgress(requestCode);
    }

    @Override
    public void requestError(Throwable ex, int requestCode) {
        mView.loadDataError(ex, requestCode);
        mView.hideProgress(requestCode);
    }

    @Override
    public void requestComplete(int requestCode) {
        mView.hideProgress(requestCode);
    }
}
