/*
 * Forwards teacher-lookup requests from a FindTeacherView to a FindTeacherImpModel made from the
 * given Context. getFindTeacherData calls onResume, then beforeRequest(type), then the model's
 * getFindTeacherClass with the parameters, this presenter and the type.
 */
package com.mt.campusstation.mvp.presenter.course;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.TercherHomonymEntity;
import com.mt.campusstation.mvp.model.course.FindTeacherImpModel;
import com.mt.campusstation.mvp.view.FindTeacherView;

import java.util.HashMap;
import java.util.List;

/**
 * Results are typed as BaseOneModel wrapping a List<TercherHomonymEntity>, not as BaseBean.
 */
public class FindTeacherPresenter extends BasePresenterImp<FindTeacherView, BaseOneModel<List<TercherHomonymEntity>>> implements IFindTeacherPresenter {

    FindTeacherImpModel scoreMoDel;
    Context context;

    public FindTeacherPresenter(FindTeacherView iBaseView, Context context) {
        super(iBaseView);
        this.context = context;
        scoreMoDel = new FindTeacherImpModel(context);

    }

    @Override
    public void getFindTeacherData(HashMap params, int type) {
        onResume();
        beforeRequest(type);
        scoreMoDel.getFindTeacherClass(params, this, type);
    }
}
