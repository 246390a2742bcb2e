/*
 * Sends the login request through the Retrofit getHttpPostWithQuery endpoint and passes the stream
 * through BaseModel's composeFunction. The reply is a BaseBean wrapping a UserEntity. Its status
 * flag selects requestSuccess or requestFailure with the server code and text, transport errors go
 * to requestError, and a normal end goes to requestComplete. The subscription is first handed to
 * the caller through requestSubscribe, so callbacks for one login arrive in the order subscribe,
 * result, then complete or error. Every callback carries the LOGIN tag the caller passed in.
 */
package com.mt.campusstation.mvp.model.userinfo;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.UserEntity;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ImpUserModel extends BaseModel implements IUserModel {

    /**
     * Obtained once per instance from the inherited retrofitManager.
     */
    private IRetrofitService mIRetrofitService;

    public ImpUserModel(Context context) {
        super(context);
        mIRetrofitService = retrofitManager.getRetrofitService();
    }


    /**
     * The raw IUserModel implementation leaves the map and callback untyped. The caller should
     * expect a BaseBean wrapping a UserEntity in requestSuccess.
     */
    @Override
    public void getLogin(HashMap mHashMap, final IBaseRequestCallBack mIBaseRequestCallBack, final int LOGIN) {
        Observable<BaseBean<UserEntity>> obUserEntityBean = mIRetrofitService.getHttpPostWithQuery(mHashMap);
        obUserEntityBean.compose(composeFunction)
                .subscribe(new Observer<BaseBean<UserEntity>>() {
                    // Passing the Disposable out lets the caller keep it, before any result
                    // callback for this tag.
                    @Override
                    public void onSubscribe(Disposable d) {
                        mIBaseRequestCallBack.requestSubscribe(d, LOGIN);
                    }

                    @Override
                    public void onNext(BaseBean<UserEntity> userEntity) {
                        // Success hands over the whole BaseBean, so the caller unwraps the
                        // UserEntity itself; failure passes only the code and text.
                        if (userEntity.isStatus()) {
                            mIBaseRequestCallBack.requestSuccess(userEntity, LOGIN);
                        } else {
                            mIBaseRequestCallBack.requestFailure(userEntity.getScode(), userEntity.getStext(), LOGIN);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIBaseRequestCallBack.requestError(e, LOGIN);
                    }

                    // Called only when the stream ends without error, so it never follows
                    // requestError.
                    @Override
                    public void onComplete() {
                        mIBaseRequestCallBack.requestComplete(LOGIN);
                    }
                });
    }

    @Override
    public void getNewMcode(HashMap mHashMap, IBaseRequestCallBack mIBaseRequestCallBack, int NEW_MCODE) {

    }

    @Override
    public void getForgotPassword(HashMap mHashMap, IBaseRequestCallBack mIBaseRequestCallBack, int FORGET_PASSWORD) {

    }

    @Override
    public void getModifyLoginPassword(HashMap mHashMap, IBaseRequestCallBack mIBaseRequestCallBack, int MODIFY_LOGIN_PASSWORD) {

    }

}
