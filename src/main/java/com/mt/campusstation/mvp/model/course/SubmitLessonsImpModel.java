/*
 * Sends a lesson submission. Unlike the map-based models, the caller supplies a complete OkHttp
 * RequestBody, which is handed to the service's getSubmitLessons. The resulting BaseOneModel of
 * SubmitReturnBean goes through the inherited composeFunction. Each response is routed by its
 * status flag to requestSuccess or requestFailure, and stream errors and completion map to
 * requestError and requestComplete.
 */
package com.mt.campusstation.mvp.model.course;

import android.content.Context;
import android.util.Log;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.SubmitReturnBean;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class SubmitLessonsImpModel extends BaseModel implements SubmitLessonsCallModel {
    /**
     * Filled from the inherited retrofitManager when the model is constructed.
     */
    private IRetrofitService mIRetrofitService;

    public SubmitLessonsImpModel(Context context) {
        super(context);
        mIRetrofitService = retrofitManager.getRetrofitService();
    }

    @Override
    public void getSubmitLessonsClass(RequestBody args, IBaseRequestCallBack iBaseRequestCallBack, int requestTag) {
        Observable<BaseOneModel<SubmitReturnBean>> classEntityObservable = mIRetrofitService.getSubmitLessons(args);
        classEntityObservable.compose(composeFunction).subscribe(new Observer<BaseOneModel<SubmitReturnBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseOneModel<SubmitReturnBean> data) {
                // On success the whole wrapper, not only the SubmitReturnBean inside it, is handed
                // to the callback.
                if (data.isStatus()) {
                    iBaseRequestCallBack.requestSuccess(data, requestTag);
                } else {
                    iBaseRequestCallBack.requestFailure(data.getScode(), data.getStext(), requestTag);
                }
            }

            @Override
            public void onError(Throwable e) {
                // onError is terminal in RxJava, so after a stream error the callback receives
                // requestError but no requestComplete.
                Log.e("hcc", "e-->>>" + e.toString());
                iBaseRequestCallBack.requestError(e, requestTag);
            }

            @Override
            public void onComplete() {
                iBaseRequestCallBack.requestComplete(requestTag);
            }
        });
    }
}
