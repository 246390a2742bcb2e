/*
 * Declares the leave approval request, taking string parameters and a request code.
 */
package com.mt.campusstation.mvp.presenter.approval;

import java.util.HashMap;

public interface ILeaveApprovalPresenter {
    /**
     * 请假审批
     */
    void getLeaveApproval(HashMap<String, String> params, int requestCode);
}
