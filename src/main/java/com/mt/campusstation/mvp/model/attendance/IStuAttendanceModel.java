/*
 * Sends a params map and answers through a callback of type T, echoing resultCode back to the
 * caller.
 */
package com.mt.campusstation.mvp.model.attendance;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

/**
 * 单个学生刷脸结果
 */

public interface IStuAttendanceModel<T> {
    void getStuAttendanceInfo(HashMap<String,String> params, IBaseRequestCallBack<T> iBaseRequestCallBack, int resultCode);
}
