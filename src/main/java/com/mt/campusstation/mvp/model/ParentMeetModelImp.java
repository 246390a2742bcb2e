/*
 * Requests the parent-meeting list through the shared Retrofit service, passes it through the
 * inherited composeFunction, and hands results to an IBaseRequestCallBack. Splitting responses
 * into success and failure is left to BaseObserver, which receives the callback and tag; this
 * class only forwards what onSuccess and onFailure report, tagged with requestTag.
 */
package com.mt.campusstation.mvp.model;

import android.content.Context;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.BaseObserver;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.ParentMeetEntity;
import com.mt.campusstation.retrofit.IRetrofitService;

import java.util.HashMap;

public class ParentMeetModelImp extends BaseModel implements IParentMeetModel {
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    public ParentMeetModelImp(Context context) {
        super(context);
    }

    /***
     * 获取家长会信息接口
     * @param params
     * @param callBack
     * @param requestTag
     */
    @Override
    public void getParentMeetList(HashMap params, final IBaseRequestCallBack callBack, final int requestTag) {
        mIRetrofitService.getParentMeetList(params)
                .compose(composeFunction)
                .subscribe(new BaseObserver<ParentMeetEntity>(callBack, requestTag) {
                    @Override
                    public void onSuccess(ParentMeetEntity parentMeetEntity) {
                        callBack.requestSuccess(parentMeetEntity, requestTag);
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        // Forwards the failure code and message unchanged, with the same tag a
                        // success would carry.
                        callBack.requestFailure(code, message, requestTag);
                    }
                });
    }
}
