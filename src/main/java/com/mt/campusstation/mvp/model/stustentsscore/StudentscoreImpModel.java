/*
 * Requests the teacher's classes through the Retrofit getTeacherClass endpoint and passes the
 * stream through BaseModel's composeFunction. The ResultListBean reply is split on its status flag
 * into requestSuccess or requestFailure, using its server code and text. Throwables are logged and
 * passed to requestError, and a normal finish calls requestComplete. Each callback carries the
 * caller's tag back unchanged.
 */
package com.mt.campusstation.mvp.model.stustentsscore;

import android.content.Context;
import android.util.Log;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.score.ResultListBean;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class StudentscoreImpModel extends BaseModel implements StudentCallModel {
    /**
     * Obtained once per instance from the inherited retrofitManager.
     */
    private IRetrofitService mIRetrofitService;

    public StudentscoreImpModel(Context context) {
        super(context);
        mIRetrofitService = retrofitManager.getRetrofitService();
    }

    /**
     * The raw StudentCallModel implementation means the map and callback are untyped here; the tag
     * is only echoed, never read.
     */
    @Override
    public void getTeacherClass(HashMap hashMap, final IBaseRequestCallBack iBaseRequestCallBack, final int requestTag) {
        Observable<ResultListBean> observable ;

        observable = mIRetrofitService.getTeacherClass(hashMap);

        observable.compose(composeFunction).subscribe(new Observer<ResultListBean>() {
            // The Disposable is discarded, so this request is not reported through
            // requestSubscribe.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResultListBean resultListBean) {
                // A status-true body goes to the caller whole; a status-false body is reduced to
                // its code and text.
                if(resultListBean.isStatus()){
                    iBaseRequestCallBack.requestSuccess(resultListBean,requestTag);
                }else {
                    iBaseRequestCallBack.requestFailure(resultListBean.getScode(),resultListBean.getStext(),requestTag);
                }
            }

            // Logs the throwable text before forwarding it, so network and parsing errors show up
            // in the log while status failures do not.
            @Override
            public void onError(Throwable e) {
                Log.e("hcc","e-->>>"+e.toString());
                iBaseRequestCallBack.requestError(e,requestTag);
            }

            // Reached only when the stream ends without error, so it is not paired with
            // requestError.
            @Override
            public void onComplete() {
                iBaseRequestCallBack.requestComplete(requestTag);
            }
        });

    }
}
