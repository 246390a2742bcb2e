/*
 * Uploads homework content as an okhttp RequestBody and reports the reply, a BaseOneModel wrapping
 * SubmitReturnBean, through a tagged callback. getUpWorkClass posts the body through the shared
 * Retrofit service after applying the inherited composeFunction. The Observer forwards a good
 * status as success and a false status as failure with the server's code and text, and passes
 * exceptions and completion through unchanged.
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
 * This class implements the raw UpWorkCallModel, so the callback is untyped.
 */
public class UpWorkImpModel extends BaseModel implements UpWorkCallModel {
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    public UpWorkImpModel(Context context) {
        super(context);
    }

    @Override
    public void getUpWorkClass(RequestBody requestBody, final IBaseRequestCallBack callBack, final int requestTag) {
        // The body reaches the service as given; the caller must build it completely before
        // calling.
        mIRetrofitService.getUpWork(requestBody).compose(composeFunction)
                .subscribe(new Observer<BaseOneModel<SubmitReturnBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseOneModel<SubmitReturnBean> data) {
                        // isStatus separates an accepted upload from a server-side rejection; both
                        // arrive through onNext.
                        if (data.isStatus()) {
                            callBack.requestSuccess(data, requestTag);
                        } else {
                            callBack.requestFailure(data.getScode(), data.getStext(), requestTag);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is logged under "hcc" and then forwarded to requestError.
                        Log.e("hcc", "e-->>>" + e.toString());
                        callBack.requestError(e, requestTag);
                    }

                    @Override
                    public void onComplete() {
                        // This is not reached after an error, so requestComplete follows only
                        // requestSuccess or requestFailure.
                        callBack.requestComplete(requestTag);
                    }
                });
    }
}
