/*
 * Sends a teacher check request through the service method getTeacherCheck and reports the raw
 * BaseBean reply. getTeacherCheckInfo sends the params map unchanged, applies the composeFunction
 * inherited from BaseModel and hands the Disposable to the callback. It then routes the reply by
 * its status flag to requestSuccess or requestFailure. Stream errors go to requestError and normal
 * completion goes to requestComplete, each with the caller's resultCode.
 */
package com.mt.campusstation.mvp.model.attendance;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class TeacherCheckModelImp extends BaseModel implements ITeacherCheckModel {

    public TeacherCheckModelImp(Context context) {
        super(context);
    }

    /**
     * Set after super(context) returns; it uses the retrofitManager from BaseModel.
     */
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    @Override
    public void getTeacherCheckInfo(HashMap params, IBaseRequestCallBack iBaseRequestCallBack, int resultCode) {
        mIRetrofitService.getTeacherCheck(params)
                .compose(composeFunction)
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Giving the callback the Disposable lets it dispose the request before
                        // the reply, which stops the later events.
                        iBaseRequestCallBack.requestSubscribe(d, resultCode);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // On true the whole BaseBean is passed on. On false only scode and stext
                        // reach requestFailure.
                        if (baseBean.isStatus()) {
                            iBaseRequestCallBack.requestSuccess(baseBean, resultCode);
                        } else {
                            iBaseRequestCallBack.requestFailure(baseBean.getScode(), baseBean.getStext(), resultCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends the request; onComplete is not called after an error.
                        iBaseRequestCallBack.requestError(e, resultCode);
                    }

                    @Override
                    public void onComplete() {
                        iBaseRequestCallBack.requestComplete(resultCode);
                    }
                });
    }
}
