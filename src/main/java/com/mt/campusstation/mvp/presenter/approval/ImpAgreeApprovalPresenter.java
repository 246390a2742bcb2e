/*
 * Submits an approval for an IAgreeApprovalView through an ImpAgreeApprovalModel created from the
 * Context. getAgreeApproval runs the base onResume and beforeRequest steps for the request code
 * before calling the model with the parameters, this presenter and that code.
 */
package com.mt.campusstation.mvp.presenter.approval;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.ApprovalAgreeEntity;
import com.mt.campusstation.mvp.model.approval.IAgreeApprovalModel;
import com.mt.campusstation.mvp.model.approval.ImpAgreeApprovalModel;
import com.mt.campusstation.mvp.view.IAgreeApprovalView;

import java.util.HashMap;

public class ImpAgreeApprovalPresenter extends BasePresenterImp<IAgreeApprovalView, ApprovalAgreeEntity>
        implements IAgreeApprovalPresenter {
    private Context mContext;
    private IAgreeApprovalModel mAgreeApprovalModel;

    public ImpAgreeApprovalPresenter(IAgreeApprovalView view, Context context) {
        super(view);
        mContext = context;
        // The model is built once in the constructor and reused for every call.
        mAgreeApprovalModel = new ImpAgreeApprovalModel(context);
    }

    @Override
    public void getAgreeApproval(HashMap<String, String> params, int requestCode) {
        onResume();
        beforeRequest(requestCode);
        mAgreeApprovalModel.getAgreeApproval(params, this, requestCode);
    }
}
