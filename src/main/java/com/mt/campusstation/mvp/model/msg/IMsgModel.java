/*
 * One operation that fetches the message list and reports it to the callback as a BaseBean holding
 * a List of MsgModel.
 */
package com.mt.campusstation.mvp.model.msg;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.MsgModel;

import java.util.HashMap;
import java.util.List;

public interface IMsgModel {
    void getMsgreadList(HashMap<String, String> params, IBaseRequestCallBack<BaseBean<List<MsgModel>>> callBack, int requestTag);
}
