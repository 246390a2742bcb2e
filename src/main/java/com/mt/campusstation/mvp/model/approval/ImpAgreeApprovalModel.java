/*
 * Submits an approval through the Retrofit service and reports the ApprovalAgreeEntity reply.
 * getAgreeApproval sends the params map unchanged, runs the stream through the composeFunction
 * inherited from BaseModel and routes the reply by its status flag to requestSuccess or
 * requestFailure. Stream errors go to requestError and normal completion goes to requestComplete,
 * each with the caller's resultCode.
 */
package com.mt.campusstation.mvp.model.approval;

import android.content.Context;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.ApprovalAgreeEntity;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Implements the interface in raw form, so params and the callback below are untyped.
 */
public class ImpAgreeApprovalModel extends BaseModel implements IAgreeApprovalModel {
    public ImpAgreeApprovalModel(Context context) {
        super(context);
    }

    /**
     * Initialized after super(context) returns, reading retrofitManager from BaseModel.
     */
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    @Override
    public void getAgreeApproval(HashMap params, IBaseRequestCallBack iBaseRequestCallBack, int resultCode) {
        // onSubscribe keeps no Disposable, so this request cannot be cancelled through this
        // method.
        mIRetrofitService.getAgreeApproval(params)
                .compose(composeFunction)
                .subscribe(new Observer<ApprovalAgreeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApprovalAgreeEntity agreeEntity) {
                        // A false status passes only scode and stext, so on refusal the caller
                        // never receives the entity itself.
                        if (agreeEntity.isStatus()) {
                            iBaseRequestCallBack.requestSuccess(agreeEntity, resultCode);
                        } else {
                            iBaseRequestCallBack.requestFailure(agreeEntity.getScode(), agreeEntity.getStext(), resultCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Terminal event: requestComplete does not follow for this request.
                        iBaseRequestCallBack.requestError(e, resultCode);
                    }

                    @Override
                    public void onComplete() {
                        iBaseRequestCallBack.requestComplete(resultCode);
                    }
                });
    }
}
