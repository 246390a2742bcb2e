/*
 * A Retrofit-backed model for chat group requests. Each public method gets an Observable from the
 * shared service and hands it, with the callback and tag, to one private request helper. The
 * helper applies BaseModel's composeFunction and subscribes a BaseObserver, and the presenter sees
 * requestSuccess or requestFailure with the same tag it passed in.
 */
package com.mt.campusstation.mvp.model.groupchat;

import android.content.Context;

import com.chat.bean.GroupSetting;
import com.chat.bean.GroupState;
import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.BaseObserver;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * The chat's requests to the school server: group data, the user's friends, muting a group.
 */
public class ImplGroupDataModel extends BaseModel implements IGroupDataModel {

    public ImplGroupDataModel(Context context) {
        super(context);
    }

    /**
     * Field initializers run after BaseModel's constructor, so this line reads retrofitManager as
     * that constructor left it.
     */
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    @Override
    public void getGroupData(HashMap<String, String> params, IBaseRequestCallBack<GroupState> callBack, int requestTag) {
        request(mIRetrofitService.getGroupData(params), callBack, requestTag);
    }

    @Override
    public void getUserFriendsData(HashMap<String, String> parms, IBaseRequestCallBack<BaseBean> callBack, int requestTag) {
        request(mIRetrofitService.getUserFriendsData(parms), callBack, requestTag);
    }

    @Override
    public void setIsGag(RequestBody body, IBaseRequestCallBack<GroupSetting> callBack, int requestTag) {
        request(mIRetrofitService.setIsGag(body), callBack, requestTag);
    }

    /** A refused answer (status false) reports its scode and stext, a failed request its error. */
    @SuppressWarnings("unchecked")
    private <T extends BaseBean> void request(Observable<T> observable, final IBaseRequestCallBack<T> callBack, final int requestTag) {
        // One generic helper serves all three answer types, so the subscription logic lives in a
        // single place.
        observable.compose(composeFunction).subscribe(new BaseObserver<T>(callBack, requestTag) {
            @Override
            public void onSuccess(T bean) {
                callBack.requestSuccess(bean, requestTag);
            }

            @Override
            public void onFailure(String code, String message) {
                // The code and the message are passed on in that order. BasePresenterImp forwards
                // them unchanged to the view's loadDataFailure, whose first two parameters the
                // login screen reads as code and message.
                callBack.requestFailure(code, message, requestTag);
            }
        });
    }
}
