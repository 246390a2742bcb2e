/*
 * Sends the security-list request through the Retrofit service and passes the stream through
 * BaseModel's composeFunction. Each outcome goes to the caller's callback together with the
 * caller's tag. A response whose status flag is false becomes requestFailure with its server code
 * and text rather than requestSuccess. For example, a tag of 3 comes back as 3 in whichever
 * callback fires, so one callback object can serve several requests.
 */
package com.mt.campusstation.mvp.model.security;

import android.content.Context;
import android.util.Log;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.SecurityListBean;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class SecurityImpModel extends BaseModel implements SecurityCallModel {
    /**
     * Obtained once per instance from the inherited retrofitManager, and reused for every request
     * this model sends.
     */
    private IRetrofitService mIRetrofitService;

    public SecurityImpModel(Context context) {
        super(context);
        mIRetrofitService = retrofitManager.getRetrofitService();
    }
    /**
     * The class implements the raw interface, so this override takes a raw HashMap and callback,
     * and the generic types are not checked here.
     */
    @Override
    public void getSecurityList(HashMap hashMap, final IBaseRequestCallBack iBaseRequestCallBack, final int requestTag) {
        Observable<SecurityListBean> observable ;
        observable = mIRetrofitService.getSecurityList(hashMap);
        observable.compose(composeFunction).subscribe(new Observer<SecurityListBean>() {
            // The Disposable is not handed to requestSubscribe, so the caller gets no handle on
            // this request.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SecurityListBean resultListBean) {
                // Both branches finish the request from the caller's point of view: a status-false
                // body is reported as a failure, not as an error.
                if (resultListBean.isStatus()){
                    iBaseRequestCallBack.requestSuccess(resultListBean, requestTag);
                }else {
                    iBaseRequestCallBack.requestFailure(resultListBean.getScode(), resultListBean.getStext(), requestTag);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("hcc","e-->>>"+e.toString());
                iBaseRequestCallBack.requestError(e, requestTag);
            }

            // Under the RxJava contract this follows onNext only when no error was signalled, so
            // requestComplete and requestError never both fire for one request.
            @Override
            public void onComplete() {
                iBaseRequestCallBack.requestComplete(requestTag);
            }
        });
    }
}
