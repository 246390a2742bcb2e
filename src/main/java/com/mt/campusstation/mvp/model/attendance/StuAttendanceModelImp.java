/*
 * Requests one student's attendance result and reports it as a BaseBean wrapping a
 * StuAttendanceModel. The method sends the params map unchanged and applies the composeFunction
 * inherited from BaseModel. It gives the Disposable to the callback through requestSubscribe, then
 * maps the reply's status flag to requestSuccess or requestFailure. Stream errors go to
 * requestError and normal completion goes to requestComplete, all carrying resultCode.
 */
package com.mt.campusstation.mvp.model.attendance;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.StuAttendanceModel;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 单个学生刷脸结果
 */

public class StuAttendanceModelImp extends BaseModel implements IStuAttendanceModel {
    public StuAttendanceModelImp(Context context) {
        super(context);
    }

    /**
     * Set after super(context) returns; it uses the retrofitManager from BaseModel.
     */
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    @Override
    public void getStuAttendanceInfo(HashMap params, IBaseRequestCallBack iBaseRequestCallBack, int resultCode) {
        mIRetrofitService.getStuAttendance(params)
                .compose(composeFunction)
                .subscribe(new Observer<BaseBean<StuAttendanceModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Forwarding the Disposable first lets the callback dispose this request
                        // before a reply arrives, which stops the later events.
                        iBaseRequestCallBack.requestSubscribe(d, resultCode);
                    }

                    @Override
                    public void onNext(BaseBean<StuAttendanceModel> baseOneModel) {
                        // On true the whole wrapper is passed on. On false the callback gets only
                        // scode and stext.
                        if (baseOneModel.isStatus()) {
                            iBaseRequestCallBack.requestSuccess(baseOneModel, resultCode);
                        } else {
                            iBaseRequestCallBack.requestFailure(baseOneModel.getScode(), baseOneModel.getStext(), resultCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error, onComplete is not called, so requestComplete is skipped.
                        iBaseRequestCallBack.requestError(e, resultCode);
                    }

                    @Override
                    public void onComplete() {
                        iBaseRequestCallBack.requestComplete(resultCode);
                    }
                });
    }


}
