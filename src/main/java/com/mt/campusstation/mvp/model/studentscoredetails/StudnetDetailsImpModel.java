/*
 * Requests all of a student's tests through the Retrofit getStudentTestAll endpoint and passes the
 * stream through BaseModel's composeFunction. The reply comes back as a StudentAllTestBean, and
 * its status flag splits it into requestSuccess or requestFailure. Transport errors are logged and
 * then passed on as requestError, and a normal end calls requestComplete. The caller's tag
 * accompanies every callback.
 */
package com.mt.campusstation.mvp.model.studentscoredetails;

import android.content.Context;
import android.util.Log;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.score.StudentAllTestBean;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class StudnetDetailsImpModel extends BaseModel implements StudentDetailsCallModel {
       /**
        * Obtained once per instance from the inherited retrofitManager in the constructor.
        */
       private IRetrofitService mIRetrofitService;

    public StudnetDetailsImpModel(Context context) {
        super(context);
        mIRetrofitService = retrofitManager.getRetrofitService();
    }

    /**
     * Implementing the raw interface leaves the map and callback untyped, so a callback expecting
     * a different bean type is not caught at compile time.
     */
    @Override
    public void getStudentDetails(HashMap hashMap, final IBaseRequestCallBack iBaseRequestCallBack, final int requestTag) {
             Observable<StudentAllTestBean> observable ;
            observable = mIRetrofitService.getStudentTestAll(hashMap);
        observable.compose(composeFunction).subscribe(new Observer<StudentAllTestBean>() {
            // The subscription is not exposed, so requestSubscribe is never invoked for this call.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StudentAllTestBean resultListBean) {
                // A false status carries the server's code and text into requestFailure; the bean
                // itself is not passed in that case.
                if(resultListBean.isStatus()){
                    iBaseRequestCallBack.requestSuccess(resultListBean,requestTag);
                }else {
                    iBaseRequestCallBack.requestFailure(resultListBean.getScode(),resultListBean.getStext(),requestTag);
                }
            }

            // Only this error path is logged; a status-false reply in onNext is reported without
            // logging.
            @Override
            public void onError(Throwable e) {
                Log.e("hcc","e-->>>"+e.toString());
                iBaseRequestCallBack.requestError(e,requestTag);
            }

            // Fires only after a normal end of the stream, so it does not follow requestError.
            @Override
            public void onComplete() {
                iBaseRequestCallBack.requestComplete(requestTag);
            }
        });
    }
}
