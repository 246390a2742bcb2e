/*
 * Fetches the leave records awaiting approval and hands them to a callback as a BaseBean wrapping
 * a list of LeaveApprovalEntity. getLeaveApproval sends the params map unchanged and applies the
 * composeFunction inherited from BaseModel. The reply's status flag then decides between
 * requestSuccess and requestFailure. Stream errors go to requestError and normal completion goes
 * to requestComplete, all tagged with the caller's resultCode.
 */
package com.mt.campusstation.mvp.model.approval;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.LeaveApprovalEntity;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class ImpLeaveApprovalModel extends BaseModel implements ILeaveApprovalModel {

    public ImpLeaveApprovalModel(Context context) {
        super(context);
    }

    /**
     * Initialized after super(context) returns, so it uses whatever retrofitManager BaseModel set
     * up.
     */
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    @Override
    public void getLeaveApproval(HashMap params, IBaseRequestCallBack iBaseRequestCallBack, int resultCode) {
        mIRetrofitService.getLeaveApproval(params)
                .compose(composeFunction)
                .subscribe(new Observer<BaseBean<List<LeaveApprovalEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<List<LeaveApprovalEntity>> leaveApprovalEntity) {
                        // On true the wrapper goes to requestSuccess. On false only scode and
                        // stext go to requestFailure, and the list, if any, is not passed on.
                        if(leaveApprovalEntity.isStatus()){
                            iBaseRequestCallBack.requestSuccess(leaveApprovalEntity, resultCode);
                        }else {
                            iBaseRequestCallBack.requestFailure(leaveApprovalEntity.getScode(),leaveApprovalEntity.getStext(),resultCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends the request; onComplete is not called after this.
                        iBaseRequestCallBack.requestError(e, resultCode);
                    }

                    @Override
                    public void onComplete() {
                        iBaseRequestCallBack.requestComplete(resultCode);
                    }
                });
    }
}
