/*
 * A generic contract for a list request built from a parameter map, whose typed result is reported
 * through a callback tagged with requestTag.
 */
package com.mt.campusstation.mvp.model.work;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

public interface WorkCallModel<T> {
    void getWorkClass(HashMap<String, String> params, IBaseRequestCallBack<T> callBack, int requestTag);
}
