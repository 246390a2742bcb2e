/*
 * Sends the two parent-meeting requests, list and upload, through the Retrofit service held from
 * BaseModel's retrofitManager, each piped through the inherited composeFunction. Both methods use
 * the same Observer logic on a ParentMeetEntity. When status is true the whole entity goes to
 * requestSuccess; otherwise its scode and stext go to requestFailure. Transport errors reach
 * requestError and normal completion reaches requestComplete, all carrying the caller's
 * requestTag. The two methods share only the service field, so either may be called first or both
 * may run at once.
 */
package com.mt.campusstation.mvp.model.parentmeet;

import android.content.Context;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.ParentMeetEntity;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Implements IParentMeetModel as a raw type, so both methods accept a raw HashMap and callback,
 * and the callback receives a ParentMeetEntity regardless of the T the caller declared.
 */
public class ParentMeetModelImp extends BaseModel implements IParentMeetModel {
    /**
     * Set after the BaseModel constructor finishes, so it depends on retrofitManager being ready
     * at that point.
     */
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    public ParentMeetModelImp(Context context) {
        super(context);
    }

    @Override
    public void getParentMeetList(HashMap params, final IBaseRequestCallBack callBack, final int requestTag) {
        mIRetrofitService.getParentMeetList(params).compose(composeFunction).subscribe(new Observer<ParentMeetEntity>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(ParentMeetEntity parentMeetEntity) {
                // A false status sends the server's scode and stext to requestFailure; onComplete
                // still runs afterwards, so requestComplete follows.
                if (parentMeetEntity.isStatus()) {
                    callBack.requestSuccess(parentMeetEntity, requestTag);
                } else {
                    callBack.requestFailure(parentMeetEntity.getScode(), parentMeetEntity.getStext(), requestTag);
                }
            }

            @Override
            public void onError(Throwable e) {
                // RxJava calls either onError or onComplete, never both, so a failed list request
                // gets requestError without requestComplete.
                callBack.requestError(e, requestTag);
            }

            @Override
            public void onComplete() {
                callBack.requestComplete(requestTag);
            }
        });
    }

    @Override
    public void uploadMeet(HashMap params, final IBaseRequestCallBack callBack, final int requestTag) {
        // The upload goes through the service's UploadParentMeet endpoint with the parameter map
        // unchanged, and its reply is parsed into the same ParentMeetEntity type as the list.
        mIRetrofitService.UploadParentMeet(params).compose(composeFunction).subscribe(new Observer<ParentMeetEntity>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(ParentMeetEntity parentMeetEntity) {
                if (parentMeetEntity.isStatus()) {
                    callBack.requestSuccess(parentMeetEntity, requestTag);
                } else {
                    callBack.requestFailure(parentMeetEntity.getScode(), parentMeetEntity.getStext(), requestTag);
                }
            }

            @Override
            public void onError(Throwable e) {
                // As with the list request, an error here ends the stream, so requestComplete is
                // not called for this requestTag.
                callBack.requestError(e, requestTag);
            }

            @Override
            public void onComplete() {
                callBack.requestComplete(requestTag);
            }
        });
    }
}
