/*
 * Fetches the homework list as a BaseOneModel wrapping WorkListEntity and reports it through a
 * tagged callback. getWorkClass sends the parameter map through the shared Retrofit service with
 * the inherited composeFunction applied. The Observer maps a good status, a rejected status, a
 * thrown exception and stream completion to the callback's four methods.
 */
package com.mt.campusstation.mvp.model.work;

import android.content.Context;
import android.util.Log;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.WorkListEntity;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * This class implements the raw WorkCallModel, so the callback receives the
 * BaseOneModel<WorkListEntity> without compile-time typing.
 */
public class WorkImpModel extends BaseModel implements WorkCallModel {
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    public WorkImpModel(Context context) {
        super(context);
    }

    @Override
    public void getWorkClass(HashMap hashMap, final IBaseRequestCallBack callBack, final int requestTag) {
        // The same requestTag is passed back in every callback, so one callback can serve several
        // concurrent requests and tell them apart.
        mIRetrofitService.getWork(hashMap).compose(composeFunction)
                .subscribe(new Observer<BaseOneModel<WorkListEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseOneModel<WorkListEntity> data) {
                        // On a false status the server's scode and stext are reported as a
                        // failure, not as an exception.
                        if (data.isStatus()) {
                            callBack.requestSuccess(data, requestTag);
                        } else {
                            callBack.requestFailure(data.getScode(), data.getStext(), requestTag);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is logged under "hcc" before it is forwarded.
                        Log.e("hcc", "e-->>>" + e.toString());
                        callBack.requestError(e, requestTag);
                    }

                    @Override
                    public void onComplete() {
                        // This runs only when the stream ends without an error, following
                        // requestSuccess or requestFailure.
                        callBack.requestComplete(requestTag);
                    }
                });
    }
}
