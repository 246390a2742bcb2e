/*
 * Requests student scores through the Retrofit getStudentScore endpoint and passes the stream
 * through BaseModel's composeFunction. The ResultStudentDataBean reply is checked for its status
 * flag: true goes to requestSuccess, false goes to requestFailure with the server code and text.
 * Errors are logged and then reported through requestError, and a normal end calls
 * requestComplete. The caller's tag is passed back unchanged in every callback.
 */
package com.mt.campusstation.mvp.model.stustentsscore;

import android.content.Context;
import android.util.Log;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.score.ResultStudentDataBean;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class StudentscoreImpModel_two extends BaseModel implements StudentCallModel_two {
    /**
     * Obtained once per instance from the inherited retrofitManager.
     */
    private IRetrofitService mIRetrofitService;

    public StudentscoreImpModel_two(Context context) {
        super(context);
        mIRetrofitService = retrofitManager.getRetrofitService();
    }

    /**
     * This overrides the raw StudentCallModel_two method, so the map and callback are untyped; the
     * caller must pass a callback able to take a ResultStudentDataBean.
     */
    @Override
    public void getStudentScore(HashMap hashMap, final IBaseRequestCallBack iBaseRequestCallBack, final int requestTag) {
        Observable<ResultStudentDataBean> observable ;
        observable = mIRetrofitService.getStudentScore(hashMap);

        observable.compose(composeFunction).subscribe(new Observer<ResultStudentDataBean>() {
            // Nothing is done with the subscription, so the caller is not given it through
            // requestSubscribe.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResultStudentDataBean resultListBean) {
                // The variable name aside, the value here is a ResultStudentDataBean, and its
                // status flag alone picks the branch.
                if(resultListBean.isStatus()){
                    iBaseRequestCallBack.requestSuccess(resultListBean,requestTag);
                }else {
                    iBaseRequestCallBack.requestFailure(resultListBean.getScode(),resultListBean.getStext(),requestTag);
                }
            }

            // Logs before forwarding, so a transport or parsing failure leaves a log line and then
            // reaches requestError.
            @Override
            public void onError(Throwable e) {
                Log.e("hcc","e-->>>"+e.toString());
                iBaseRequestCallBack.requestError(e,requestTag);
            }

            // Runs only on normal completion, so it never follows requestError.
            @Override
            public void onComplete() {
                iBaseRequestCallBack.requestComplete(requestTag);
            }
        });

    }
}
