package com.mt.campusstation.mvp.model;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

/**
 * 用户Model
 */

public interface IUserModel<T> {

    /***
     * 登录接口
     */
    void getLogin(HashMap<String, String> params, IBaseRequestCallBack<T> callBack, int requestTag);

    /**
     * 获取手机验证码接口
     */
    void getNewMcode(HashMap<String, String> params, IBaseRequestCallBack<T> callBack, int requestTag);

    /***
     * 忘记密码-保存密码接口
     */
    void getForgotPassword(HashMap<String, String> params, IBaseRequestCallBack<T> callBack, int requestTag);

    /***
     *设置登录密码
     */
    void getModifyLoginPassword(HashMap<String, String> params, IBaseRequestCallBack<T> callBack, int requestTag);


}
