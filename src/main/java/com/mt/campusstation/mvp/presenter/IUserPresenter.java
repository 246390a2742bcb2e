package com.mt.campusstation.mvp.presenter;

import java.util.HashMap;

/**
 * All four calls take string key-value params plus an int requestCode that the caller picks.
 * Implementations bind this to IUserView and UserEntity.
 */
public interface IUserPresenter {
    /**
     * 登录
     *
     * @param params
     * @param requestCode
     */
    void getLogin(HashMap<String, String> params, int requestCode);

    /**
     * 获取新验证码
     *
     * @param params
     * @param requestCode
     */
    void getNewMcode(HashMap<String, String> params, int requestCode);

    /**
     * 提交验证码
     *
     * @param params
     * @param requestCode
     */
    void getForgotPassword(HashMap<String, String> params, int requestCode);

    /**
     * 重置密码
     *
     * @param params
     * @param requestCode
     */
    void getModifyLoginPassword(HashMap<String, String> params, int requestCode);
}
