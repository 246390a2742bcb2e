package com.mt.campusstation.mvp.model;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

/**
 * 家长会通知Model
 */

public interface IParentMeetModel<T> {

    /***
     * 获取家长会信息接口
     */
    void getParentMeetList(HashMap<String, String> params, IBaseRequestCallBack<T> callBack, int requestTag);
}
