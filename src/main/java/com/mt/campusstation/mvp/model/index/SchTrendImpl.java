/*
 * Fetches the list returned by the service's getSchTrendList, a BaseBean wrapping
 * IndexSchTrendModel items. The observable passes through the inherited composeFunction. Each
 * reply is routed by its status flag to requestSuccess or requestFailure, errors go to
 * requestError, and normal completion goes to requestComplete.
 */
package com.mt.campusstation.mvp.model.index;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.IndexSchTrendModel;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class SchTrendImpl extends BaseModel implements ISchTrendModel {

    /**
     * Taken once from the inherited retrofitManager when the model is built.
     */
    private IRetrofitService mIRetrofitService;
    public SchTrendImpl(Context context) {
        super(context);
        mIRetrofitService = retrofitManager.getRetrofitService();
    }

    @Override
    public void getSchTrendList(HashMap<String, String> params, IBaseRequestCallBack iBaseRequestCallBack, int requestTag) {
        Observable<BaseBean<List<IndexSchTrendModel>>> observable = mIRetrofitService.getSchTrendList(params);
        observable.compose(composeFunction).subscribe(new Observer<BaseBean<List<IndexSchTrendModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<List<IndexSchTrendModel>> value) {
                // RxJava 2 never emits null, so value is non-null. A false status still ends with
                // requestComplete after the failure call.
                if(value.isStatus()){
                    iBaseRequestCallBack.requestSuccess(value,requestTag);
                }else{
                    iBaseRequestCallBack.requestFailure(value.getScode(),value.getStext(),requestTag);
                }
            }

            @Override
            public void onError(Throwable e) {
                iBaseRequestCallBack.requestError(e,requestTag);
            }

            @Override
            public void onComplete() {
                iBaseRequestCallBack.requestComplete(requestTag);
            }
        });
    }
}
