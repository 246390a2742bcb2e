/*
 * Fetches the list behind IEduTrendModel. The service's getEduTrendList observable yields a
 * BaseBean of IndexEduTrendModel items. It passes through the inherited composeFunction, and each
 * emitted wrapper is dispatched by its status flag. Errors go straight to requestError and
 * completion to requestComplete.
 */
package com.mt.campusstation.mvp.model.index;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.IndexEduTrendModel;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class EduTrendImpl extends BaseModel implements IEduTrendModel{
    /**
     * Obtained from the inherited retrofitManager in the constructor.
     */
    private IRetrofitService mIRetrofitService;
    public EduTrendImpl(Context context) {
        super(context);
        mIRetrofitService = retrofitManager.getRetrofitService();
    }

    @Override
    public void getSchTrendList(HashMap<String, String> params, IBaseRequestCallBack iBaseRequestCallBack, int requestTag) {
        Observable<BaseBean<List<IndexEduTrendModel>>> observable = mIRetrofitService.getEduTrendList(params);
        observable.compose(composeFunction).subscribe(new Observer<BaseBean<List<IndexEduTrendModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<List<IndexEduTrendModel>> value) {
                // Example: a reply with status false produces requestFailure with its scode and
                // stext, followed by requestComplete when the stream ends.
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
