/*
 * Requests leave approval data for an ILeaveApprovalView through an ImpLeaveApprovalModel built
 * from the Context. getLeaveApproval runs onResume and beforeRequest for the request code, then
 * passes the parameters, this presenter and that code to the model.
 */
package com.mt.campusstation.mvp.presenter.approval;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.LeaveApprovalEntity;
import com.mt.campusstation.mvp.model.approval.ILeaveApprovalModel;
import com.mt.campusstation.mvp.model.approval.ImpLeaveApprovalModel;
import com.mt.campusstation.mvp.view.ILeaveApprovalView;

import java.util.HashMap;
import java.util.List;

/**
 * Here the base presenter's result type is a BaseBean wrapping a list of LeaveApprovalEntity,
 * rather than a single entity as in the other presenters.
 */
public class ImpLeaveApprovalPresenter extends BasePresenterImp<ILeaveApprovalView, BaseBean<List<LeaveApprovalEntity>>>
        implements ILeaveApprovalPresenter {
    private Context mContext;
    private ILeaveApprovalModel mLeaveApprovalModel;

    public ImpLeaveApprovalPresenter(ILeaveApprovalView view, Context context) {
        super(view);
        mContext = context;
        mLeaveApprovalModel = new ImpLeaveApprovalModel(context);
    }

    @Override
    public void getLeaveApproval(HashMap<String, String> params, int requestCode) {
        onResume();
        beforeRequest(requestCode);
        mLeaveApprovalModel.getLeaveApproval(params, this, requestCode);
    }
}
