/*
 * Declares one request for a list of teacher check information, answered as type T with
 * resultCode.
 */
package com.mt.campusstation.mvp.model.attendance;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

public interface ITeacherCheckInfoModel<T> {
    void getTeacherCheckInfoList(HashMap<String,String> params, IBaseRequestCallBack<T> iBaseRequestCallBack, int resultCode);

}
