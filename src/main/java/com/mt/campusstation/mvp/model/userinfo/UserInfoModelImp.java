/*
 * Fetches the user's information through the Retrofit userInfo endpoint and passes the stream
 * through BaseModel's composeFunction. The reply is a BaseBean wrapping a UserInfoEntity, split on
 * its status flag into requestSuccess or requestFailure. Throwables go to requestError and a
 * normal end goes to requestComplete. The USER_INFO tag passed by the caller is echoed in each
 * callback.
 */
package com.mt.campusstation.mvp.model.userinfo;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.UserInfoEntity;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class UserInfoModelImp extends BaseModel implements IUserInfoModel {

    /**
     * Obtained once per instance from the inherited retrofitManager.
     */
    private IRetrofitService mIRetrofitService;

    public UserInfoModelImp(Context context) {
        super(context);
        mIRetrofitService = retrofitManager.getRetrofitService();
    }

    /**
     * Implementing the raw IUserInfoModel leaves the map and callback untyped, so the callback
     * must accept a BaseBean of UserInfoEntity.
     */
    @Override
    public void getUserInfo(HashMap mHashMap, final IBaseRequestCallBack mIBaseRequestCallBack, final int USER_INFO) {
        Observable<BaseBean<UserInfoEntity>> obUserEntityBean = mIRetrofitService.userInfo(mHashMap);
        obUserEntityBean.compose(composeFunction)
                .subscribe(new Observer<BaseBean<UserInfoEntity>>() {
                    // The Disposable is not passed on, so requestSubscribe is not called for this
                    // request.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean<UserInfoEntity> value) {
                    // A true status passes the whole BaseBean on; a false status reduces it to the
                    // server code and text.
                    if (value.isStatus()) {
                        mIBaseRequestCallBack.requestSuccess(value, USER_INFO);
                    } else {
                        mIBaseRequestCallBack.requestFailure(value.getScode(), value.getStext(), USER_INFO);
                    }
                }

                    @Override
                    public void onError(Throwable e) {
                        mIBaseRequestCallBack.requestError(e, USER_INFO);
                    }

                    // Fires only on normal completion, so it does not follow requestError.
                    @Override
                    public void onComplete() {
                        mIBaseRequestCallBack.requestComplete(USER_INFO);
                    }
                });
    }
}
