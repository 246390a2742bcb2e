/*
 * Fetches homework details as a BaseOneModel wrapping a list of WorkListDetailsEntity and reports
 * them through a tagged callback. getWorkDetail sends the parameter map through the shared
 * Retrofit service with the inherited composeFunction applied. The subscribed Observer reports
 * results as success or failure depending on the status flag, and forwards exceptions to
 * requestError.
 */
package com.mt.campusstation.mvp.model.work;

import android.content.Context;
import android.util.Log;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.WorkListDetailsEntity;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

/**
 * This class implements the raw IWorkDetailModel, so the map and callback are untyped.
 */
public class WorkDetailModelImp extends BaseModel implements IWorkDetailModel {
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();
    public WorkDetailModelImp(Context context) {
        super(context);
    }

    @Override
    public void getWorkDetail(HashMap hashMap, final IBaseRequestCallBack callBack, final int requestTag) {
        // The parameter map is handed to the service unchanged.
        mIRetrofitService.getWorkDetails(hashMap).compose(composeFunction)
                .subscribe(new Observer<BaseOneModel<List<WorkListDetailsEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseOneModel<List<WorkListDetailsEntity>> data) {
                        // A true status delivers the whole BaseOneModel, list included; this code
                        // does not inspect the list, so an empty list still counts as success.
                        if (data.isStatus()) {
                            callBack.requestSuccess(data, requestTag);
                        } else {
                            callBack.requestFailure(data.getScode(), data.getStext(), requestTag);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is logged under "hcc" and then forwarded to requestError.
                        Log.e("hcc", "e-->>>" + e.toString());
                        callBack.requestError(e, requestTag);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
