/*
 * Sends a params map for the approval action and answers through a generic callback, echoing
 * resultCode back to the caller.
 */
package com.mt.campusstation.mvp.model.approval;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

/**
 * 同意请假审批
 */

public interface IAgreeApprovalModel<T> {
    void getAgreeApproval(HashMap<String, String> params, IBaseRequestCallBack<T> iBaseRequestCallBack, int resultCode);

}
