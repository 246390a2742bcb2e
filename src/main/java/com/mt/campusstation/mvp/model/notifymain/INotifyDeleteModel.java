/*
 * Generic over the result type T that an implementation hands to the callback with requestTag.
 */
package com.mt.campusstation.mvp.model.notifymain;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

//删除通知
public interface INotifyDeleteModel<T> {
    void getNotifyDelete(HashMap<String, String> params, IBaseRequestCallBack<T> callBack, int requestTag);
}
