/*
 * Posts a new reminder through the Retrofit service held from BaseModel's retrofitManager, after
 * applying the inherited composeFunction. The Observer sends a ReleaseReminderEntity with status
 * true to requestSuccess, and otherwise sends its scode and stext to requestFailure. Errors go to
 * requestError and completion to requestComplete, each with the caller's requestTag.
 */
package com.mt.campusstation.mvp.model.notifymain;

import android.content.Context;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.notify.ReleaseReminderEntity;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Raw-type implementation: the parameters arrive as a raw HashMap and IBaseRequestCallBack, and
 * the callback receives a ReleaseReminderEntity whatever type it declares.
 */
public class ImpReleaseReminderModel extends BaseModel implements IReleaseReminderModel {
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    public ImpReleaseReminderModel(Context context) {
        super(context);
    }

    @Override
    public void getReleaseReminder(HashMap params, final IBaseRequestCallBack callBack, final int requestTag) {
        mIRetrofitService.getReleaseReminder(params).compose(composeFunction).subscribe(new Observer<ReleaseReminderEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ReleaseReminderEntity releaseReminderEntity) {
                // A false status is a server-side refusal, not an error, so onComplete still
                // follows and requestComplete runs after requestFailure.
                if (releaseReminderEntity.isStatus()) {
                    callBack.requestSuccess(releaseReminderEntity, requestTag);
                } else {
                    callBack.requestFailure(releaseReminderEntity.getScode(), releaseReminderEntity.getStext(), requestTag);
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.requestError(e, requestTag);
            }

            @Override
            public void onComplete() {
                callBack.requestComplete(requestTag);
            }
        });
    }
}
