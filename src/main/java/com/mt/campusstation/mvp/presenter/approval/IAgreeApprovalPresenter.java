/*
 * Declares the approval call, taking string parameters and a request code.
 */
package com.mt.campusstation.mvp.presenter.approval;

import java.util.HashMap;

public interface IAgreeApprovalPresenter {
    /**
     * 同意审批
     *
     * @param params
     */
    void getAgreeApproval(HashMap<String, String> params, int requestCode);
}
