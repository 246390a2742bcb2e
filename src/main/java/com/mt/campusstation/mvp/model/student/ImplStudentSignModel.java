/*
 * A model for attendance clock-in data. Both public methods build an Observable from the Retrofit
 * service and pass it to one private subscribe helper, which applies composeFunction and hands the
 * BaseObserver outcome to the callback. Whatever their names, the int parameters are only the
 * request tag echoed back to the caller.
 */
package com.mt.campusstation.mvp.model.student;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.BaseObserver;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * A class's clock-in records of a day, and one student's clock-ins of a day.
 */
public class ImplStudentSignModel extends BaseModel implements IStudentSignModel {
    private IRetrofitService mIRetrofitService;

    public ImplStudentSignModel(Context context) {
        super(context);
        // Assigned after super(context) has returned, so the service comes from retrofitManager as
        // BaseModel's constructor prepared it.
        mIRetrofitService = retrofitManager.getRetrofitService();
    }

    @Override
    public void getClassClockData(HashMap<String, String> hashMap, IBaseRequestCallBack<BaseBean> iBaseRequestCallBack, int POST_BG_ZERO) {
        subscribe(mIRetrofitService.getClassClockData(hashMap), iBaseRequestCallBack, POST_BG_ZERO);
    }

    @Override
    public void getStudentClockinDetail(HashMap<String, String> hashMap, IBaseRequestCallBack<BaseBean> iBaseRequestCallBack, int IStudentClockinDetail) {
        subscribe(mIRetrofitService.getStudentClockinDetail(hashMap), iBaseRequestCallBack, IStudentClockinDetail);
    }

    /**
     * Typed to BaseBean only, so both requests share one path and the callback receives the plain
     * envelope.
     */
    private void subscribe(Observable<BaseBean> observable, final IBaseRequestCallBack<BaseBean> callBack, final int requestTag) {
        observable.compose(composeFunction).subscribe(new BaseObserver<BaseBean>(callBack, requestTag) {
            @Override
            public void onSuccess(BaseBean bean) {
                callBack.requestSuccess(bean, requestTag);
            }

            @Override
            public void onFailure(String code, String message) {
                callBack.requestFailure(code, message, requestTag);
            }
        });
    }
}
