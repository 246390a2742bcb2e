/*
 * A generic contract for uploading an okhttp RequestBody and reporting the typed result through a
 * callback tagged with requestTag.
 */
package com.mt.campusstation.mvp.model.work;

import com.mt.campusstation.base.IBaseRequestCallBack;

import okhttp3.RequestBody;

public interface UpWorkCallModel<T> {
    void getUpWorkClass(RequestBody requestBody, IBaseRequestCallBack<T> callBack, int requestTag);
}
