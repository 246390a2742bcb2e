/*
 * Implementations report a result of type T to the callback, passing requestTag back with it.
 */
package com.mt.campusstation.mvp.model.notifymain;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

//标记通知
public interface INotifyStatusModel<T> {
    void getNotifyStatus(HashMap<String, String> params, IBaseRequestCallBack<T> callBack, int requestTag);
}
