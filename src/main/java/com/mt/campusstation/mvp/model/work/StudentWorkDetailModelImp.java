/*
 * Loads the detail of one student's ideology homework and reports it through a tagged callback.
 * getStudentWorkDetail sends the parameter map through the shared Retrofit service and applies the
 * inherited composeFunction. The subscribed Observer forwards a BaseOneModel<WorkDetailBean> as
 * success or failure, depending on its status flag, and forwards thrown exceptions to
 * requestError.
 */
package com.mt.campusstation.mvp.model.work;

import android.content.Context;
import android.util.Log;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.WorkDetailBean;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 学生思修作业详情
 */
public class StudentWorkDetailModelImp extends BaseModel implements IStudentWorkDetailModel {

    /**
     * Taken from the inherited retrofitManager when the object is built.
     */
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    public StudentWorkDetailModelImp(Context context) {
        super(context);
    }

    @Override
    public void getStudentWorkDetail(HashMap hashMap, final IBaseRequestCallBack callBack, final int requestTag) {
        // The map and callback are raw types because this class implements the raw
        // IStudentWorkDetailModel.
        mIRetrofitService.getStudentWorkDetail(hashMap).compose(composeFunction)
                .subscribe(new Observer<BaseOneModel<WorkDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseOneModel<WorkDetailBean> data) {
                        // If isStatus is false, the server's scode and stext are reported through
                        // requestFailure, and the data is not delivered.
                        if (data.isStatus()) {
                            callBack.requestSuccess(data, requestTag);
                        } else {
                            callBack.requestFailure(data.getScode(), data.getStext(), requestTag);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is logged under "hcc" and then passed to requestError with
                        // the same tag.
                        Log.e("hcc", "e-->>>" + e.toString());
                        callBack.requestError(e, requestTag);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
