/*
 * Sends the sign-plan request through the Retrofit service and passes it through BaseModel's
 * composeFunction. The callback receives the SignPlanEntity on success, the server code and text
 * on a status-false reply, or the throwable on a transport or parsing error. The caller's tag is
 * echoed back in every case. Unlike the login model, this one does not pass the subscription to
 * the caller.
 */
package com.mt.campusstation.mvp.model.signplan;

import android.content.Context;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.SignPlanEntity;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ImpSignPlanModel extends BaseModel implements ISignPlanModel {

    /**
     * Obtained once per instance in the constructor from the inherited retrofitManager.
     */
    private IRetrofitService mIRetrofitService;

    public ImpSignPlanModel(Context context) {
        super(context);
        mIRetrofitService = retrofitManager.getRetrofitService();
    }

    /**
     * The raw-interface implementation makes the map and callback raw types here. IRecordQuery is
     * just the tag echoed back to the callback, e.g. passing 7 means every callback for this
     * request receives 7.
     */
    @Override
    public void getSignPlan(HashMap mHashMap, final IBaseRequestCallBack mIBaseRequestCallBack, final int IRecordQuery) {
        Observable<SignPlanEntity> obSignPlanEntityBean = mIRetrofitService.getSignPlan(mHashMap);


        obSignPlanEntityBean.compose(composeFunction)
                .subscribe(new Observer<SignPlanEntity>() {
                    // The Disposable is dropped, so requestSubscribe is not called for this
                    // request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SignPlanEntity signPlanEntity) {
                        // The status flag decides between success and failure; the entity itself
                        // is passed whole on success so the caller reads its own fields.
                        if (signPlanEntity.isStatus()) {
                            mIBaseRequestCallBack.requestSuccess(signPlanEntity, IRecordQuery);
                        } else {
                            mIBaseRequestCallBack.requestFailure(signPlanEntity.getScode(), signPlanEntity.getStext(), IRecordQuery);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIBaseRequestCallBack.requestError(e, IRecordQuery);
                    }

                    // Called only after a normal end of the stream, never after onError, so
                    // callers that clear loading state here must also do so in requestError.
                    @Override
                    public void onComplete() {
                        mIBaseRequestCallBack.requestComplete(IRecordQuery);
                    }
                });




    }
}
