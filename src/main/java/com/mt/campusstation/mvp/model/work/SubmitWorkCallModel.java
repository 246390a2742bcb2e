/*
 * A generic contract for submitting a prebuilt okhttp RequestBody and reporting a result of type T
 * through a callback tagged with requestTag.
 */
package com.mt.campusstation.mvp.model.work;

import com.mt.campusstation.base.IBaseRequestCallBack;

import okhttp3.RequestBody;

public interface SubmitWorkCallModel<T> {
    void getSubmitWorkClass(RequestBody requestBody, IBaseRequestCallBack<T> callBack, int requestTag);
}
