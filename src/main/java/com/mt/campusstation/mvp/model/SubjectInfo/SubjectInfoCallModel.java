/*
 * Declares one request for course information: an implementation sends the params map and reports
 * a result of type T to the callback, passing resultCode back so one callback can tell several
 * requests apart.
 */
package com.mt.campusstation.mvp.model.SubjectInfo;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

/**
 * 获取课程信息
 */

public interface SubjectInfoCallModel<T> {
    void getSubjectInfoClass(HashMap<String, String> params, IBaseRequestCallBack<T> iBaseRequestCallBack, int resultCode);
}
