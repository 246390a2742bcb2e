/*
 * A single operation whose implementation must hand a MsgModel result to the callback, along with
 * the caller's requestTag.
 */
package com.mt.campusstation.mvp.model.msg;

import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.MsgModel;

import java.util.HashMap;

/*
* 删除留言
* */
public interface IDeleteMsgModel {
    void getDeleteMsgread(HashMap<String, String> params, IBaseRequestCallBack<MsgModel> callBack, int requestTag);
}
