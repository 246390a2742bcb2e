/*
 * Requests the notification main list through the Retrofit service held from BaseModel's
 * retrofitManager, routed through the inherited composeFunction. A NotifyMainEntity with status
 * true goes to requestSuccess; otherwise its scode and stext go to requestFailure. Errors go to
 * requestError and completion to requestComplete, each tagged with requestTag.
 */
package com.mt.campusstation.mvp.model.notifymain;

import android.content.Context;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.NotifyMainEntity;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * The interface is implemented as a raw type, so the method takes a raw HashMap and
 * IBaseRequestCallBack, and whatever callback the caller supplies receives a NotifyMainEntity.
 */
public class ImpNotifyMainModel extends BaseModel implements INotifyMainModel {
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    public ImpNotifyMainModel(Context context) {
        super(context);
    }

    @Override
    public void getNotifyMain(HashMap params, final IBaseRequestCallBack callBack, final int requestTag) {
        mIRetrofitService.getNotifyMain(params).compose(composeFunction).subscribe(new Observer<NotifyMainEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(NotifyMainEntity notifyMainEntity) {
                if (notifyMainEntity.isStatus()) {
                    callBack.requestSuccess(notifyMainEntity, requestTag);
                } else {
                    callBack.requestFailure(notifyMainEntity.getScode(), notifyMainEntity.getStext(), requestTag);
                }
            }

            @Override
            public void onError(Throwable e) {
                // RxJava delivers onError or onComplete, never both, so requestComplete is skipped
                // when a request fails.
                callBack.requestError(e, requestTag);
            }

            @Override
            public void onComplete() {
                callBack.requestComplete(requestTag);
            }
        });
    }
}
