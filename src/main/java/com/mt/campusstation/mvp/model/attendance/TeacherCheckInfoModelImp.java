/*
 * Fetches teacher check information through the service method getTeacherCheckInfo and reports it
 * as a raw BaseBean. The single method sends the params map unchanged, applies the composeFunction
 * inherited from BaseModel and gives the Disposable to the callback first. It then maps the
 * reply's status flag to requestSuccess or requestFailure, stream errors to requestError and
 * normal completion to requestComplete, each tagged with resultCode.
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

public class TeacherCheckInfoModelImp extends BaseModel implements ITeacherCheckInfoModel {


    public TeacherCheckInfoModelImp(Context context) {
        super(context);
    }

    /**
     * Initialized after super(context) returns, reading retrofitManager from BaseModel.
     */
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    @Override
    public void getTeacherCheckInfoList(HashMap params, IBaseRequestCallBack iBaseRequestCallBack, int resultCode) {
        mIRetrofitService.getTeacherCheckInfo(params)
                .compose(composeFunction)
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Forwarding the Disposable lets the callback dispose the request; after
                        // that no further events arrive.
                        iBaseRequestCallBack.requestSubscribe(d, resultCode);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A false status passes only scode and stext, not the BaseBean.
                        if (baseBean.isStatus()) {
                            iBaseRequestCallBack.requestSuccess(baseBean, resultCode);
                        } else {
                            iBaseRequestCallBack.requestFailure(baseBean.getScode(), baseBean.getStext(), resultCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Terminal event: requestComplete will not follow for this request.
                        iBaseRequestCallBack.requestError(e, resultCode);
                    }

                    @Override
                    public void onComplete() {
                        iBaseRequestCallBack.requestComplete(resultCode);
                    }
                });
    }
}
