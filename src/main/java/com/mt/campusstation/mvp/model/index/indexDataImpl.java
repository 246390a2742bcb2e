/*
 * Loads IndexDataModel through the service's getIndexDataList. The observable passes through the
 * inherited composeFunction. Each emitted model is checked for its status flag and forwarded to
 * requestSuccess, or reduced to scode and stext for requestFailure. Errors and completion map to
 * requestError and requestComplete.
 */
package com.mt.campusstation.mvp.model.index;

import android.content.Context;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.IndexDataModel;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class indexDataImpl extends BaseModel implements IindexDataModel{
    private IRetrofitService mIRetrofitService;
    public indexDataImpl(Context context) {
        super(context);
        mIRetrofitService = retrofitManager.getRetrofitService();
    }

    @Override
    public void getIndexData(HashMap<String, String> params, IBaseRequestCallBack<IndexDataModel> iBaseRequestCallBack, int requestTag) {
        Observable<IndexDataModel> observable = mIRetrofitService.getIndexDataList(params);
        observable.compose(composeFunction).subscribe(new Observer<IndexDataModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(IndexDataModel value) {
                // Example: a model with status false calls requestFailure with its scode and
                // stext, and the later onComplete still calls requestComplete.
                if(value.isStatus()){
                    iBaseRequestCallBack.requestSuccess(value,requestTag);
                }else{
                    iBaseRequestCallBack.requestFailure(value.getScode(),value.getStext(),requestTag);
                }
            }

            @Override
            public void onError(Throwable e) {
                // After onError the stream is finished, so the callback gets no requestComplete
                // for this request.
                iBaseRequestCallBack.requestError(e,requestTag);
            }

            @Override
            public void onComplete() {
                iBaseRequestCallBack.requestComplete(requestTag);
            }
        });
    }
}
