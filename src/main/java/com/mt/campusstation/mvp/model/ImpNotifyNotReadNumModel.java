/*
 * Fetches the unread-notice count through the shared Retrofit service and relays the outcome to an
 * IBaseRequestCallBack. The request passes through the inherited composeFunction; each emitted
 * entity is then sorted into success or failure by its status flag, while stream errors and normal
 * completion go to their own callbacks. Every callback carries the caller's requestTag.
 */
package com.mt.campusstation.mvp.model;

import android.content.Context;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.notify.NotifyNotReadEntity;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 获取未读通知数接口实现类
 */

public class ImpNotifyNotReadNumModel extends BaseModel implements INotifyNotReadNumModel {

    /**
     * Initialised after the BaseModel constructor returns, so it reads retrofitManager as that
     * constructor left it.
     */
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    public ImpNotifyNotReadNumModel(Context context) {
        super(context);
    }

    @Override
    public void getNotifyNotReadNum(HashMap params, final IBaseRequestCallBack callBack, final int requestTag) {
        mIRetrofitService.getNotifyNotReadNum(params)
                .compose(composeFunction)
                .subscribe(new Observer<NotifyNotReadEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NotifyNotReadEntity bean) {
                        // A false status from the server is reported as a failure with its code
                        // and text, not as an error.
                        if (bean.isStatus()) {
                            callBack.requestSuccess(bean, requestTag);
                        } else {
                            callBack.requestFailure(bean.getScode(), bean.getStext(), requestTag);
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
