/*
 * Presenter for uploading work. It reports to a SubmitLessonsView, the same view type that
 * SubmitSchoolWorkPresenter uses. Its UpWorkImpModel is built from the Context. getUpWork runs
 * onResume, then beforeRequest, then forwards the RequestBody, itself and the request code to the
 * model.
 */
package com.mt.campusstation.mvp.presenter.work;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.SubmitReturnBean;
import com.mt.campusstation.mvp.model.work.UpWorkImpModel;
import com.mt.campusstation.mvp.view.SubmitLessonsView;

import okhttp3.RequestBody;

public class UpWorkPresenter extends BasePresenterImp<SubmitLessonsView, BaseOneModel<SubmitReturnBean>> implements IUpWorkPresenter {

    Context context;
    UpWorkImpModel scoreMoDel;

    public UpWorkPresenter(SubmitLessonsView homeworksView, Context context) {
        super(homeworksView);
        this.context = context;
        scoreMoDel = new UpWorkImpModel(context);


    }

    @Override
    public void getUpWork(RequestBody requestBody, int requestcode) {
        onResume();
        beforeRequest(requestcode);
        // This is the same code just given to beforeRequest.
        scoreMoDel.getUpWorkClass(requestBody, UpWorkPresenter.this, requestcode);


    }
}
