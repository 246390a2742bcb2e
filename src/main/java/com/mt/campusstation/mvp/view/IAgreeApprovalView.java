/*
 * View contract binding IBaseView to ApprovalAgreeEntity; it declares no methods.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.ApprovalAgreeEntity;

public interface IAgreeApprovalView extends IBaseView<ApprovalAgreeEntity>{

}
