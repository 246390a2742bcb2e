/*
 * Performs the login request through the shared Retrofit service and passes the result back to an
 * IBaseRequestCallBack. The call goes through the generic getHttpPostWithQuery endpoint, so which
 * server action runs depends on what the params map carries; the response is parsed as
 * BaseBean<UserEntity>. Responses are split on their status flag into success or failure, while
 * stream errors and completion are forwarded separately, each tagged with the caller's requestTag.
 */
package com.mt.campusstation.mvp.model;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BaseModel;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.UserEntity;
import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 用户Model实现类
 */

public class ImpUserModel extends BaseModel implements IUserModel {

    /**
     * Set when the instance is built, after BaseModel's constructor, from the inherited
     * retrofitManager.
     */
    private IRetrofitService mIRetrofitService = retrofitManager.getRetrofitService();

    public ImpUserModel(Context context) {
        super(context);
    }


    /***
     * 登录接口
     * 请求并解析数据
     *
     * @param params
     * @param callBack
     * @param requestTag
     */
    @Override
    public void getLogin(HashMap params, final IBaseRequestCallBack callBack, final int requestTag) {
        mIRetrofitService.getHttpPostWithQuery(params)
                .compose(composeFunction)
                .subscribe(new Observer<BaseBean<UserEntity>>() {
                    //订阅
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    //处理数据（通过回调传递出去）
                    @Override
                    public void onNext(BaseBean<UserEntity> userEntity) {
                        if (userEntity.isStatus()) {
                            // The whole BaseBean wrapper is handed on, so the callback unwraps
                            // UserEntity itself.
                            callBack.requestSuccess(userEntity, requestTag);
                        } else {
                            callBack.requestFailure(userEntity.getScode(), userEntity.getStext(), requestTag);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.requestError(e, requestTag);
                    }

                    @Override
                    public void onComplete() {
                        // Under RxJava's Observer contract this runs only when the stream ends
                        // without error, so callers that stop a loading state must also do so in
                        // requestError.
                        callBack.requestComplete(requestTag);
                    }
                });

    }

    /**
     * 获取手机验证码接口
     *
     * @param params
     * @param callBack
     * @param requestTag
     */
    @Override
    public void getNewMcode(HashMap params, IBaseRequestCallBack callBack, int requestTag) {

    }

    /***
     * 忘记密码-保存密码接口
     *
     * @param params
     * @param callBack
     * @param requestTag
     */
    @Override
    public void getForgotPassword(HashMap params, IBaseRequestCallBack callBack, int requestTag) {

    }

    /***
     *设置登录密码
     *
     * @param params
     * @param callBack
     * @param requestTag
     */
    @Override
    public void getModifyLoginPassword(HashMap params, IBaseRequestCallBack callBack, int requestTag) {

    }


}
