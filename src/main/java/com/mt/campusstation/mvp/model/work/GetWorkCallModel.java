/*
 * A generic contract for a request built from a parameter map, whose result of type T is reported
 * through a callback tagged with requestTag.
 */
package com.mt.campusstation.mvp.model.work;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

public interface GetWorkCallModel<T> {
    void getGetWorkClass(HashMap<String, String> params, IBaseRequestCallBack<T> callBack, int requestTag);
}
