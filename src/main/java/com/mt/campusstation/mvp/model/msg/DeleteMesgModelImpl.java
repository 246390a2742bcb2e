/*
 * Wraps the message-delete request around the Retrofit service that it takes from the
 * retrofitManager inherited from BaseModel. The delete method sends no request and never calls any
 * of the callback's methods, so a caller waiting on requestSuccess or requestComplete gets nothing
 * back.
 */
package com.mt.campusstation.mvp.model.msg;

import android.content.Context;

import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.MsgModel;
import com.mt.campusstation.retrofit.IRetrofitService;

import java.util.HashMap;

public class DeleteMesgModelImpl extends BaseModel implements IDeleteMsgModel {
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();


    public DeleteMesgModelImpl(Context context) {
        super(context);
    }

    // Intentionally does nothing; no request is sent
    @Override
    public void getDeleteMsgread(HashMap<String, String> map, final IBaseRequestCallBack<MsgModel> callBack, final int requestTag) {
    }
}
