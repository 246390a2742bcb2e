package com.mt.campusstation.mvp.model.notifymain;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ImpNotifyStatusModel extends BaseModel implements INotifyStatusModel {
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    public ImpNotifyStatusModel(Context context) {
        super(context);
    }

    @Override
    public void getNotifyStatus(HashMap params, final IBaseRequestCallBack callBack, final int requestTag) {
        mIRetrofitService.getNotifyStatus(params).compose(composeFunction).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.isStatus()) {
                    callBack.requestSuccess(baseBean, requestTag);
                } else {
                    callBack.requestFailure(baseBean.getScode(), baseBean.getStext(), requestTag);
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
