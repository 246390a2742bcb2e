/*
 * Connects an ISignPlanView to an ImpSignPlanModel that supplies SignPlanEntity results.
 * getSignPlan follows the same order as the other presenters here: onResume, then beforeRequest
 * with the request code, then the model call with the presenter as the callback.
 */
package com.mt.campusstation.mvp.presenter.signplan;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.SignPlanEntity;
import com.mt.campusstation.mvp.model.signplan.ISignPlanModel;
import com.mt.campusstation.mvp.model.signplan.ImpSignPlanModel;
import com.mt.campusstation.mvp.view.ISignPlanView;

import java.util.HashMap;

public class ImpSignPlanPresenter extends BasePresenterImp<ISignPlanView, SignPlanEntity> implements ISignPlanPresenter {

    private ISignPlanModel mSignPlanModel;
    private Context mContext;

    public ImpSignPlanPresenter(ISignPlanView baseView, Context context) {
        super(baseView);
        this.mContext = context;
        // One model is built per presenter and keeps the Context given at construction.
        mSignPlanModel = new ImpSignPlanModel(mContext);
    }

    @Override
    public void getSignPlan(HashMap<String, String> param, int requestCode) {
        onResume();
        beforeRequest(requestCode);
        mSignPlanModel.getSignPlan(param, this, requestCode);
    }

}
