/*
 * View contract binding IBaseView to a BaseBean wrapping a list of LeaveApprovalEntity.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.LeaveApprovalEntity;

import java.util.List;

public interface ILeaveApprovalView extends IBaseView<BaseBean<List<LeaveApprovalEntity>>>{}
