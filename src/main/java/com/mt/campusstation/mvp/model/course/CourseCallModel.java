/*
 * Contract for fetching course data from a string parameter map, reporting the outcome through a
 * callback that carries the request tag.
 */
package com.mt.campusstation.mvp.model.course;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

public interface CourseCallModel<T> {
    void getCourseClass(HashMap<String,String> params, IBaseRequestCallBack<T> iBaseRequestCallBack, int requestTag);
}
