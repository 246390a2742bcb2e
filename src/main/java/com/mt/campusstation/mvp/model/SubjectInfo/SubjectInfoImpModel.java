/*
 * Fetches course information through the Retrofit service and turns the reply into callback
 * events. getSubjectInfoClass sends the params map unchanged and applies the composeFunction
 * inherited from BaseModel. It then subscribes an Observer that maps the reply's status flag to
 * success or failure, stream errors to requestError and normal completion to requestComplete.
 * Every callback event carries back the requestCode the caller passed in.
 */
package com.mt.campusstation.mvp.model.SubjectInfo;

import android.content.Context;
import android.util.Log;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.CourseInfoEntity;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

/**
 * Implements the interface in raw form, so the parameters below are an untyped HashMap and an
 * untyped callback.
 */
public class SubjectInfoImpModel extends BaseModel implements SubjectInfoCallModel {

    public SubjectInfoImpModel(Context context) {
        super(context);
    }

    /**
     * Field initializers run after super(context) returns, so this reads retrofitManager as the
     * BaseModel constructor left it.
     */
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    @Override
    public void getSubjectInfoClass(HashMap params, IBaseRequestCallBack iBaseRequestCallBack, int requestCode) {
        // The request is sent only when subscribe runs. onSubscribe keeps no Disposable, so this
        // method offers no way to cancel the request once it is sent.
        mIRetrofitService.getSubjectInfo(params)
                .compose(composeFunction)
                .subscribe(new Observer<BaseOneModel<List<CourseInfoEntity>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseOneModel<List<CourseInfoEntity>> bean) {
                        // Getting a reply is not enough: its status flag decides the outcome. On
                        // true the whole bean goes to requestSuccess; on false only scode and
                        // stext reach requestFailure. For example, requestCode 3 with status true
                        // gives requestSuccess(bean, 3).
                        if (bean.isStatus()) {
                            iBaseRequestCallBack.requestSuccess(bean, requestCode);
                        } else {
                            iBaseRequestCallBack.requestFailure(bean.getScode(), bean.getStext(), requestCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs under the tag "dev" before forwarding. By the RxJava contract
                        // onComplete never follows onError, so for one request the callback gets
                        // either requestError or requestComplete, not both.
                        Log.e("dev", "e-->>>" + e.toString());
                        iBaseRequestCallBack.requestError(e, requestCode);
                    }

                    @Override
                    public void onComplete() {
                        iBaseRequestCallBack.requestComplete(requestCode);
                    }
                });
    }
}
