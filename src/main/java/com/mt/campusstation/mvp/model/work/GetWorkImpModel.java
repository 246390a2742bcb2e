/*
 * Fetches a single homework record as a BaseOneModel wrapping WorkDetailBean and reports it to the
 * caller's callback. getGetWorkClass sends the parameter map through the shared Retrofit service
 * with the inherited composeFunction applied. The Observer then maps a good status, a rejected
 * status, a thrown error and stream completion to the four callback methods, each carrying
 * requestTag.
 */
package com.mt.campusstation.mvp.model.work;

import android.content.Context;
import android.util.Log;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.WorkDetailBean;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * This class implements the raw GetWorkCallModel, so the map and the callback are untyped; the
 * callback's success value is the BaseOneModel<WorkDetailBean> emitted below.
 */
public class GetWorkImpModel extends BaseModel implements GetWorkCallModel {
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();
    public GetWorkImpModel(Context context) {
        super(context);
    }

    @Override
    public void getGetWorkClass(HashMap hashMap, final IBaseRequestCallBack callBack, final int requestTag) {
        mIRetrofitService.getGetWork(hashMap).compose(composeFunction)
                .subscribe(new Observer<BaseOneModel<WorkDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseOneModel<WorkDetailBean> data) {
                        // A server reply with a false status is passed on as a failure with its
                        // scode and stext, not as an error, so requestError is kept for transport
                        // and parsing exceptions.
                        if (data.isStatus()) {
                            callBack.requestSuccess(data, requestTag);
                        } else {
                            callBack.requestFailure(data.getScode(), data.getStext(), requestTag);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is logged under the tag "hcc" before it is forwarded.
                        Log.e("hcc", "e-->>>" + e.toString());
                        callBack.requestError(e, requestTag);
                    }

                    @Override
                    public void onComplete() {
                        // This runs only after a stream that did not error, so requestComplete
                        // follows requestSuccess or requestFailure.
                        callBack.requestComplete(requestTag);
                    }
                });
    }
}
