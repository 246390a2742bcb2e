/*
 * Requests the attendance result for a whole class and reports it as a BaseBean wrapping a
 * StuAllAttendanceModel. getStuAllAttendanceInfo sends the params map unchanged and applies the
 * composeFunction inherited from BaseModel. Unlike models that ignore onSubscribe, it hands the
 * Disposable to the callback first. The reply's status flag then picks requestSuccess or
 * requestFailure, and stream errors and completion map to requestError and requestComplete, each
 * tagged with resultCode.
 */
package com.mt.campusstation.mvp.model.attendance;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.StuAllAttendanceModel;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 整个班的刷脸结果
 */

public class StuAllAttendanceModelImp extends BaseModel implements IStuAllAttendanceModel {
    public StuAllAttendanceModelImp(Context context) {
        super(context);
    }

    /**
     * Initialized after super(context) returns, reading retrofitManager from BaseModel.
     */
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    @Override
    public void getStuAllAttendanceInfo(HashMap params, IBaseRequestCallBack iBaseRequestCallBack, int resultCode) {
        mIRetrofitService.getAllAttendance(params)
                .compose(composeFunction)
                .subscribe(new Observer<BaseBean<StuAllAttendanceModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Called before any other event. Passing the Disposable lets the callback
                        // dispose the request, and once it is disposed RxJava delivers no further
                        // onNext, onError or onComplete for it.
                        iBaseRequestCallBack.requestSubscribe(d, resultCode);
                    }

                    @Override
                    public void onNext(BaseBean<StuAllAttendanceModel> baseOneModel) {
                        // Success passes the whole BaseBean wrapper; a false status passes only
                        // scode and stext.
                        if (baseOneModel.isStatus()) {
                            iBaseRequestCallBack.requestSuccess(baseOneModel, resultCode);
                        } else {
                            iBaseRequestCallBack.requestFailure(baseOneModel.getScode(), baseOneModel.getStext(), resultCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Terminal event: requestComplete will not follow for this request.
                        iBaseRequestCallBack.requestError(e, resultCode);
                    }

                    @Override
                    public void onComplete() {
                        // Reached only when the stream ends without error, after the status-based
                        // success or failure call.
                        iBaseRequestCallBack.requestComplete(resultCode);
                    }
                });
    }


}
