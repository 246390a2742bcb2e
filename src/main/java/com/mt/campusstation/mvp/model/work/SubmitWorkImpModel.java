/*
 * Submits homework as an okhttp RequestBody and reports the reply, a BaseOneModel wrapping
 * SubmitReturnBean, to the caller. getSubmitWorkClass posts the body through the shared Retrofit
 * service with the inherited composeFunction applied. It then subscribes an Observer that splits
 * replies into success or failure by their status flag, and passes exceptions and completion to
 * the callback, each with requestTag.
 */
package com.mt.campusstation.mvp.model.work;

import android.content.Context;
import android.util.Log;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.SubmitReturnBean;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * This class implements the raw SubmitWorkCallModel, so the callback is untyped.
 */
public class SubmitWorkImpModel extends BaseModel implements SubmitWorkCallModel {
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    public SubmitWorkImpModel(Context context) {
        super(context);
    }

    @Override
    public void getSubmitWorkClass(RequestBody requestBody, final IBaseRequestCallBack callBack, final int requestTag) {
        mIRetrofitService.getSubmitWork(requestBody).compose(composeFunction)
                .subscribe(new Observer<BaseOneModel<SubmitReturnBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseOneModel<SubmitReturnBean> data) {
                        // A reply that parsed but carries a false status goes to requestFailure
                        // with the server's scode and stext.
                        if (data.isStatus()) {
                            callBack.requestSuccess(data, requestTag);
                        } else {
                            callBack.requestFailure(data.getScode(), data.getStext(), requestTag);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is logged under "hcc" and then passed to requestError;
                        // after an error, onComplete does not run.
                        Log.e("hcc", "e-->>>" + e.toString());
                        callBack.requestError(e, requestTag);
                    }

                    @Override
                    public void onComplete() {
                        // This runs after a successful or rejected reply, so callers can rely on
                        // it to end their loading state for that tag.
                        callBack.requestComplete(requestTag);
                    }
                });
    }
}
