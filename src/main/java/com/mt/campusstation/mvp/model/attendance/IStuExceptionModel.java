/*
 * Declares three student attendance requests that share one result type T and one callback shape.
 * A single callback can serve all three calls and tell them apart by the resultCode passed to
 * each.
 */
package com.mt.campusstation.mvp.model.attendance;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

/**
 * 异常上报Model
 */

public interface IStuExceptionModel<T> {
    void getStuExceptionInfo(HashMap<String, String> params, IBaseRequestCallBack<T> iBaseRequestCallBack, int resultCode);

    void getStuAttendanceState(HashMap<String, String> params, IBaseRequestCallBack<T> iBaseRequestCallBack, int resultCode);

    void getStuUpLoadState(HashMap<String, String> params, IBaseRequestCallBack<T> iBaseRequestCallBack, int resultCode);

}
