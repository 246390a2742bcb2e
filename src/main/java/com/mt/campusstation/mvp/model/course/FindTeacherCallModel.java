/*
 * Contract for a teacher lookup keyed by a string parameter map, answered through a callback that
 * carries the caller's request tag.
 */
package com.mt.campusstation.mvp.model.course;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

public interface FindTeacherCallModel<T> {
    void getFindTeacherClass(HashMap<String,String> params, IBaseRequestCallBack<T> iBaseRequestCallBack, int requestTag);
}
