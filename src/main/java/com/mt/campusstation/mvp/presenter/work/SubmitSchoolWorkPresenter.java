/*
 * Presenter that submits school work. A SubmitSchoolWorkImpModel is built from the Context.
 * getSubmitSchoolWork runs onResume and then beforeRequest with the tag, before handing the
 * prebuilt RequestBody, this presenter and the tag to the model.
 */
package com.mt.campusstation.mvp.presenter.work;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.SubmitReturnBean;
import com.mt.campusstation.mvp.model.work.SubmitSchoolWorkImpModel;
import com.mt.campusstation.mvp.view.SubmitLessonsView;

import okhttp3.RequestBody;

public class SubmitSchoolWorkPresenter extends BasePresenterImp<SubmitLessonsView, BaseOneModel<SubmitReturnBean>> implements ISubmitSchoolWorkPresenter {
    //提交作业
    Context context;
    SubmitSchoolWorkImpModel scoreMoDel;

    public SubmitSchoolWorkPresenter(SubmitLessonsView newsView, Context context) {
        super(newsView);
        this.context = context;
        scoreMoDel = new SubmitSchoolWorkImpModel(context);


    }

    /**
     * The body is forwarded untouched, so the caller must build it completely before calling.
     */
    @Override
    public void getSubmitSchoolWork(RequestBody requestBody, int requestTag) {
        onResume();

        beforeRequest(requestTag);

        scoreMoDel.getSubmitSchoolWorkClass(requestBody, SubmitSchoolWorkPresenter.this, requestTag);


    }
}
