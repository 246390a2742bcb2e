/*
 * Connects a SubjecInfoView to a SubjectInfoImpModel whose results are BaseOneModel wrapping a
 * list of CourseInfoEntity. getSubjecInfoData runs onResume and then beforeRequest. It then calls
 * the model's getSubjectInfoClass with the presenter as the callback.
 */
package com.mt.campusstation.mvp.presenter.subjectInfo;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.CourseInfoEntity;
import com.mt.campusstation.mvp.model.SubjectInfo.SubjectInfoImpModel;
import com.mt.campusstation.mvp.view.SubjecInfoView;

import java.util.HashMap;
import java.util.List;

/**
 * 描述：课程信息
 */

public class SubjecInfoPresenter extends BasePresenterImp<SubjecInfoView,BaseOneModel<List<CourseInfoEntity>>> implements ISubjecInfoPresenter{
    Context  context;
    /**
     * Typed as the concrete SubjectInfoImpModel rather than an interface, so any other model needs
     * a change to this field as well.
     */
    SubjectInfoImpModel scoreMoDel;
    public SubjecInfoPresenter(SubjecInfoView baseView, Context context) {
        super(baseView);
        this.context=context;
        scoreMoDel=new SubjectInfoImpModel(context);
    }
    @Override
    public void getSubjecInfoData(HashMap param, int requestCode) {
        onResume();
        beforeRequest(requestCode);
        scoreMoDel.getSubjectInfoClass(param,this,requestCode);
    }
}
