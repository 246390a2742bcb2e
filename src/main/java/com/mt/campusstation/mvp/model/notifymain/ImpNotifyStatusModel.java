/*
 * A model for a notice's status request, built the same way as the delete model. The parameter map
 * goes to the Retrofit service, composeFunction is applied, and a BaseObserver passes success or
 * failure to the callback with the caller's tag.
 */
package com.mt.campusstation.mvp.model.notifymain;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.BaseObserver;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.retrofit.IRetrofitService;

import java.util.HashMap;

public class ImpNotifyStatusModel extends BaseModel implements INotifyStatusModel {
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    public ImpNotifyStatusModel(Context context) {
        super(context);
    }

    @Override
    public void getNotifyStatus(HashMap params, final IBaseRequestCallBack callBack, final int requestTag) {
        // The request runs once subscribed. This method returns nothing, so cancelling it depends
        // on what BaseObserver passes on to the callback.
        mIRetrofitService.getNotifyStatus(params).compose(composeFunction).subscribe(new BaseObserver<BaseBean>(callBack, requestTag) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                callBack.requestSuccess(baseBean, requestTag);
            }

            @Override
            public void onFailure(String code, String message) {
                callBack.requestFailure(code, message, requestTag);
            }
        });
    }
}
