/*
 * Forwards lesson submissions from a SubmitLessonsView to a SubmitLessonsImpModel built from the
 * given Context. Each call runs onResume, then beforeRequest(type), then getSubmitLessonsClass
 * with the body, this presenter and the type.
 */
package com.mt.campusstation.mvp.presenter.course;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.SubmitReturnBean;
import com.mt.campusstation.mvp.model.course.SubmitLessonsImpModel;
import com.mt.campusstation.mvp.view.SubmitLessonsView;

import okhttp3.RequestBody;

public class SubmitLessonsPresenter extends BasePresenterImp<SubmitLessonsView, BaseOneModel<SubmitReturnBean>> implements ISubmitLessinsPresenter {

    SubmitLessonsImpModel scoreMoDel;
    Context context;

    public SubmitLessonsPresenter(SubmitLessonsView iBaseView, Context context) {
        super(iBaseView);
        this.context = context;
        scoreMoDel = new SubmitLessonsImpModel(context);

    }

    @Override
    public void getSubmitLessins(RequestBody params, int type) {
        onResume();
        beforeRequest(type);
        scoreMoDel.getSubmitLessonsClass(params, this, type);
    }
}
