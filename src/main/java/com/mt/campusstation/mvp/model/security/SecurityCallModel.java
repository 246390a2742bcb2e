/*
 * Declares the call that fetches the security list from a map of string parameters and reports the
 * result to a typed callback, tagged with the request code.
 */
package com.mt.campusstation.mvp.model.security;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

public interface SecurityCallModel<T> {
    void getSecurityList(HashMap<String, String> hashMap, IBaseRequestCallBack<T> iBaseRequestCallBack, int code);
}
