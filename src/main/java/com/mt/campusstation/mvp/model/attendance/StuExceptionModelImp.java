/*
 * Handles three student attendance calls through the Retrofit service, all answered as a raw
 * BaseBean. getStuExceptionInfo calls getStuException, getStuAttendanceState calls the service
 * method of the same name, and getStuUpLoadState calls updateStuAttendanceState. Each call sends
 * its params map unchanged, applies the composeFunction inherited from BaseModel and gives the
 * Disposable to the callback. Each then maps the reply's status flag to requestSuccess or
 * requestFailure, stream errors to requestError and completion to requestComplete. Because all
 * three share one callback shape, resultCode is what lets a single callback tell their replies
 * apart.
 */
package com.mt.campusstation.mvp.model.attendance;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Implements the interface in raw form, so every method below takes an untyped HashMap and
 * callback.
 */
public class StuExceptionModelImp extends BaseModel implements IStuExceptionModel {
    public StuExceptionModelImp(Context context) {
        super(context);
    }

    /**
     * One service instance shared by all three methods. It is set after super(context) returns, so
     * it reads retrofitManager as BaseModel left it.
     */
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    @Override
    public void getStuExceptionInfo(HashMap params, IBaseRequestCallBack iBaseRequestCallBack, int resultCode) {
        // Reports a student exception. The reply is read only for its status, scode and stext, or
        // passed whole on success.
        mIRetrofitService.getStuException(params)
                .compose(composeFunction)
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the Disposable over so the callback can dispose the request;
                        // disposing stops the later events.
                        iBaseRequestCallBack.requestSubscribe(d, resultCode);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // On true the BaseBean goes to requestSuccess. On false only scode and
                        // stext go to requestFailure, tagged with resultCode.
                        if (baseBean.isStatus()) {
                            iBaseRequestCallBack.requestSuccess(baseBean, resultCode);
                        } else {
                            iBaseRequestCallBack.requestFailure(baseBean.getScode(), baseBean.getStext(), resultCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends this request; requestComplete will not follow.
                        iBaseRequestCallBack.requestError(e, resultCode);
                    }

                    @Override
                    public void onComplete() {
                        iBaseRequestCallBack.requestComplete(resultCode);
                    }
                });
    }

    @Override
    public void getStuAttendanceState(HashMap params, IBaseRequestCallBack iBaseRequestCallBack, int resultCode) {
        // Reads a student's attendance state. It has the same event flow as getStuExceptionInfo
        // and differs only in the service method it calls.
        mIRetrofitService.getStuAttendanceState(params)
                .compose(composeFunction)
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // As above, the Disposable goes to the callback before any reply.
                        iBaseRequestCallBack.requestSubscribe(d, resultCode);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The status flag of the reply, not the transport, decides which callback
                        // method runs.
                        if (baseBean.isStatus()) {
                            iBaseRequestCallBack.requestSuccess(baseBean, resultCode);
                        } else {
                            iBaseRequestCallBack.requestFailure(baseBean.getScode(), baseBean.getStext(), resultCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iBaseRequestCallBack.requestError(e, resultCode);
                    }

                    @Override
                    public void onComplete() {
                        iBaseRequestCallBack.requestComplete(resultCode);
                    }
                });
    }

    @Override
    public void getStuUpLoadState(HashMap params, IBaseRequestCallBack iBaseRequestCallBack, int resultCode) {
        // Sends an attendance state update through updateStuAttendanceState. A caller using the
        // same callback for all three calls must give this one its own resultCode to tell the
        // replies apart.
        mIRetrofitService.updateStuAttendanceState(params)
                .compose(composeFunction)
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passing the Disposable lets the callback dispose this request as well.
                        iBaseRequestCallBack.requestSubscribe(d, resultCode);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Success hands on the whole BaseBean; a false status hands on only scode
                        // and stext.
                        if (baseBean.isStatus()) {
                            iBaseRequestCallBack.requestSuccess(baseBean, resultCode);
                        } else {
                            iBaseRequestCallBack.requestFailure(baseBean.getScode(), baseBean.getStext(), resultCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iBaseRequestCallBack.requestError(e, resultCode);
                    }

                    @Override
                    public void onComplete() {
                        // Runs only when the stream ends without error, after the success or
                        // failure call.
                        iBaseRequestCallBack.requestComplete(resultCode);
                    }
                });
    }
}
