/*
 * Declares the call that fetches the user's information from string parameters and reports the
 * result, with the given tag, to a typed callback.
 */
package com.mt.campusstation.mvp.model.userinfo;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

public interface IUserInfoModel<T> {
    void getUserInfo(HashMap<String, String> mHashMap, final IBaseRequestCallBack<T> mIBaseRequestCallBack, final int USER_INFO);
}
