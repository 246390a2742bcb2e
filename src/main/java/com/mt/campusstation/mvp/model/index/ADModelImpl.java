/*
 * Fetches the ad list. The service's getADList observable yields a BaseBean wrapping a list of
 * IndexADModel. It runs through the inherited composeFunction, and its result is forwarded to the
 * callback according to the status flag. Errors reach requestError without being logged here, and
 * normal completion reaches requestComplete.
 */
package com.mt.campusstation.mvp.model.index;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.IndexADModel;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class ADModelImpl extends BaseModel implements IADModel{
    private IRetrofitService mIRetrofitService;
    public ADModelImpl(Context context) {
        super(context);
        mIRetrofitService = retrofitManager.getRetrofitService();
    }

    @Override
    public void getAdList(HashMap<String, String> params, IBaseRequestCallBack iBaseRequestCallBack, int requestTag) {
        Observable<BaseBean<List<IndexADModel>>> observable = mIRetrofitService.getADList(params);
        observable.compose(composeFunction).subscribe(new Observer<BaseBean<List<IndexADModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<List<IndexADModel>> value) {
                // RxJava 2 rejects null items, so value is never null here. A false status still
                // ends with requestComplete after requestFailure.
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
