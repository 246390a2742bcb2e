/*
 * Declares four account calls: login, a new code request, forgotten-password and change-password.
 * Each takes a map of string parameters and a typed callback. Each also takes an int tag that is
 * returned with the result, so one callback can tell the calls apart.
 */
package com.mt.campusstation.mvp.model.userinfo;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

public interface IUserModel<T> {
    void getLogin(HashMap<String, String> mHashMap, final IBaseRequestCallBack<T> mIBaseRequestCallBack, final int LOGIN);
    void getNewMcode(HashMap<String, String> mHashMap, final IBaseRequestCallBack<T> mIBaseRequestCallBack, final int NEW_MCODE);
    void getForgotPassword(HashMap<String, String> mHashMap, final IBaseRequestCallBack<T> mIBaseRequestCallBack, final int FORGET_PASSWORD);
    void getModifyLoginPassword(HashMap<String, String> mHashMap, final IBaseRequestCallBack<T> mIBaseRequestCallBack, final int MODIFY_LOGIN_PASSWORD);
}
