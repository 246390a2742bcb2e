/*
 * A model for deleting a notice. The raw parameter map goes to the Retrofit service, the answer
 * passes through composeFunction and a BaseObserver, and the outcome reaches the callback under
 * the caller's tag.
 */
package com.mt.campusstation.mvp.model.notifymain;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.BaseObserver;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.retrofit.IRetrofitService;

import java.util.HashMap;

public class ImpNotifyDeleteModel extends BaseModel implements INotifyDeleteModel {
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    public ImpNotifyDeleteModel(Context context) {
        super(context);
    }

    @Override
    public void getNotifyDelete(HashMap params, final IBaseRequestCallBack callBack, final int requestTag) {
        // Raw HashMap and callback types mean nothing checks the keys, the values or the bean type
        // the callback expects at compile time; the callback receives a BaseBean.
        mIRetrofitService.getNotifyDelete(params).compose(composeFunction).subscribe(new BaseObserver<BaseBean>(callBack, requestTag) {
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
