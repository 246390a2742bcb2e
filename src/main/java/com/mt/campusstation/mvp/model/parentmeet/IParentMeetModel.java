/*
 * Two operations, fetching the parent-meeting list and uploading a meeting, each delivering a
 * result of type T to the callback with requestTag.
 */
package com.mt.campusstation.mvp.model.parentmeet;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

public interface IParentMeetModel<T> {

    void getParentMeetList(HashMap<String, String> params, IBaseRequestCallBack<T> callBack, int requestTag);

    void uploadMeet(HashMap<String, String> params, IBaseRequestCallBack<T> callBack, int requestTag);
}
