/*
 * Declares two requests for the same info, one for each endpoint. Both take string parameters and
 * a tag, and report through a typed callback, so the caller can pick the endpoint while keeping
 * one callback.
 */
package com.mt.campusstation.mvp.model.userinfo;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

public interface IGetInfoModel<T> {
    void getGetInfo(HashMap<String, String> mHashMap, IBaseRequestCallBack<T> mIBaseRequestCallBack, int GET_INFO);
    void getGetInfoOldHttp(HashMap<String, String> mHashMap, IBaseRequestCallBack<T>mIBaseRequestCallBack, int GET_INFO_OLD_HTTP);
}
