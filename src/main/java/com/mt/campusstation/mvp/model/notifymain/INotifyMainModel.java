/*
 * The type parameter T fixes what result type the callback receives, alongside requestTag.
 */
package com.mt.campusstation.mvp.model.notifymain;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

//通知主页列表
public interface INotifyMainModel<T> {
    void getNotifyMain(HashMap<String, String> params, IBaseRequestCallBack<T> callBack, int requestTag);
}
