/*
 * Sends a params map and answers through a generic callback of type T, echoing resultCode so
 * replies can be matched to their requests.
 */
package com.mt.campusstation.mvp.model.approval;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

/**
 * 获取待审批的请假记录
 */

public interface ILeaveApprovalModel<T> {
    void getLeaveApproval(HashMap<String, String> params, IBaseRequestCallBack<T> iBaseRequestCallBack, int resultCode);

}
