/*
 * Presenter that submits work for a SubmitWorkView. The constructor creates a SubmitWorkImpModel
 * from the Context. getSubmitWork calls onResume, then beforeRequest with the tag, then forwards
 * the RequestBody, itself and that tag to the model.
 */
package com.mt.campusstation.mvp.presenter.work;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.SubmitReturnBean;
import com.mt.campusstation.mvp.model.work.SubmitWorkImpModel;
import com.mt.campusstation.mvp.view.SubmitWorkView;

import okhttp3.RequestBody;

/**
 * The interface is implemented raw, so its type parameter stays unbound here.
 */
public class SubmitWorkPresenter extends BasePresenterImp<SubmitWorkView, BaseOneModel<SubmitReturnBean>> implements ISubmitWorkPresenter {
    //提交作业
    Context context;
    SubmitWorkImpModel scoreMoDel;

    public SubmitWorkPresenter(SubmitWorkView submitWorkView, Context context) {
        super(submitWorkView);
        this.context = context;
        scoreMoDel = new SubmitWorkImpModel(context);


    }

    @Override
    public void getSubmitWork(RequestBody requestBody, int requestTag) {
        onResume();

        beforeRequest(requestTag);

        scoreMoDel.getSubmitWorkClass(requestBody, SubmitWorkPresenter.this, requestTag);


    }
}
