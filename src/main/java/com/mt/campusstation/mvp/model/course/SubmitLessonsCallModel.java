/*
 * Contract for submitting lessons as a prebuilt OkHttp request body, with the result reported to a
 * tagged callback.
 */
package com.mt.campusstation.mvp.model.course;

import com.mt.campusstation.base.IBaseRequestCallBack;

import okhttp3.RequestBody;

public interface SubmitLessonsCallModel<T> {
    void getSubmitLessonsClass(RequestBody params, IBaseRequestCallBack<T> iBaseRequestCallBack, int requestTag);
}
