/*
 * Generic model contract: sends a parameter map and reports results, tagged with requestTag,
 * through IBaseRequestCallBack.
 */
package com.mt.campusstation.mvp.model;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

/**
 * 获取未读通知数接口
 */

public interface INotifyNotReadNumModel<T> {
    void getNotifyNotReadNum(HashMap<String, String> params, IBaseRequestCallBack<T> callBack, int requestTag);
}
