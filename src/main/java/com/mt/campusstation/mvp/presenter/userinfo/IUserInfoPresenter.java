/*
 * Declares the request that loads user information, with parameters and a request code.
 */
package com.mt.campusstation.mvp.presenter.userinfo;

import java.util.HashMap;

public interface IUserInfoPresenter {
    void getUserInfo(HashMap<String, String> param, int requestCode); //获取用户信息
}
