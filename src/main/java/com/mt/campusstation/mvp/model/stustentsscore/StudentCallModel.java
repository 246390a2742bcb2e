/*
 * Declares the call that fetches a teacher's classes from string parameters and reports the result
 * to a typed callback with the given code.
 */
package com.mt.campusstation.mvp.model.stustentsscore;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

public interface StudentCallModel<T> {
    void getTeacherClass(HashMap<String, String> hashMap, IBaseRequestCallBack<T> iBaseRequestCallBack, int code);
}
