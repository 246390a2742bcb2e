/*
 * Three message operations: fetch one detail, submit a reply and list the replies. Each takes a
 * string parameter map and reports a MsgDetatilModel to the callback, with requestTag naming the
 * call.
 */
package com.mt.campusstation.mvp.model.msg;

import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.MsgDetatilModel;

import java.util.HashMap;

/*
* 留言详情model
* */
public interface IMsgDetailModel {
    void getMsgDetail(HashMap<String, String> params, IBaseRequestCallBack<MsgDetatilModel> callBack, int requestTag);

    void subReplyContent(HashMap<String, String> params, IBaseRequestCallBack<MsgDetatilModel> callBack, int requestTag);

    void getReplyList(HashMap<String, String> params, IBaseRequestCallBack<MsgDetatilModel> callBack, int requestTag);
}
