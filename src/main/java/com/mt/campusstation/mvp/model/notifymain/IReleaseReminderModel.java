/*
 * An implementation chooses T and delivers that result type to the callback together with
 * requestTag.
 */
package com.mt.campusstation.mvp.model.notifymain;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

//发布通知接口
public interface IReleaseReminderModel<T> {
    void getReleaseReminder(HashMap<String, String> params, IBaseRequestCallBack<T> callBack, int requestTag);
}
