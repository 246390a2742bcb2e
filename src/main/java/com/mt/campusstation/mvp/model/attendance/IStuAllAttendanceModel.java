/*
 * Declares one request for a whole class's attendance result, returned as type T with resultCode.
 */
package com.mt.campusstation.mvp.model.attendance;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

public interface IStuAllAttendanceModel<T> {
    void getStuAllAttendanceInfo(HashMap<String,String> params, IBaseRequestCallBack<T> iBaseRequestCallBack, int resultCode);
}
