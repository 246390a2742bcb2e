/*
 * Declares the account requests: login, getNewMcode, forgotten-password reset and login-password
 * change. Each takes a parameter map and a request code.
 */
package com.mt.campusstation.mvp.presenter.userinfo;

import java.util.HashMap;

public interface IUserPresenter {
    void getLogin(HashMap<String, String> param, int requestCode); // 登陆接口

    void getNewMcode(HashMap<String, String> param, int requestCode);

    void getForgotPassword(HashMap<String, String> param, int requestCode); // 忘记密码重置接口

    void getModifyLoginPassword(HashMap<String, String> param, int requestCode); // 修改登陆密码
}
