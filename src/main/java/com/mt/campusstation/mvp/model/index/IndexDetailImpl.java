/*
 * Loads a page detail through the service's getPageDetail. The IndexDetailModel it emits passes
 * through the inherited composeFunction and is dispatched by its status flag to requestSuccess or
 * requestFailure. Stream errors go unlogged to requestError, and completion goes to
 * requestComplete.
 */
package com.mt.campusstation.mvp.model.index;

import android.content.Context;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.IndexDetailModel;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class IndexDetailImpl extends BaseModel implements IindexDetailModel {
    private IRetrofitService mIRetrofitService;
    public IndexDetailImpl(Context context) {
        super(context);
        mIRetrofitService = retrofitManager.getRetrofitService();
    }

    @Override
    public void getPageDetail(HashMap<String, String> parmas, IBaseRequestCallBack<IndexDetailModel> iBaseRequestCallBack, int requestTag) {
        Observable<IndexDetailModel> observable = mIRetrofitService.getPageDetail(parmas);
        observable.compose(composeFunction).subscribe(new Observer<IndexDetailModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(IndexDetailModel value) {
                // Example: a reply with status false yields requestFailure(scode, stext, tag),
                // then requestComplete(tag), so callers see both calls.
                if(value.isStatus()){
                    iBaseRequestCallBack.requestSuccess(value,requestTag);
                }else{
                    iBaseRequestCallBack.requestFailure(value.getScode(),value.getStext(),requestTag);
                }
            }

            @Override
            public void onError(Throwable e) {
                // onError ends the stream, so no requestComplete follows an error.
                iBaseRequestCallBack.requestError(e,requestTag);
            }

            @Override
            public void onComplete() {
                iBaseRequestCallBack.requestComplete(requestTag);
            }
        });
    }

}
