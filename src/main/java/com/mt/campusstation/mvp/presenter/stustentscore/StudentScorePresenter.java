/*
 * Connects a StudentScoreView to a StudentscoreImpModel that supplies ResultListBean results.
 * getTeacherData runs onResume and then beforeRequest. It then calls the model's getTeacherClass
 * with the parameter map, the presenter as callback and the request code.
 */
package com.mt.campusstation.mvp.presenter.stustentscore;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.score.ResultListBean;
import com.mt.campusstation.mvp.model.stustentsscore.StudentCallModel;
import com.mt.campusstation.mvp.model.stustentsscore.StudentscoreImpModel;
import com.mt.campusstation.mvp.view.StudentScoreView;

import java.util.HashMap;

/**
 * Presenter实现类，用于 Model 与 View 的数据交互
 */

public class StudentScorePresenter extends BasePresenterImp<StudentScoreView,ResultListBean> implements IStudentScorePresenter {
    Context  context;
    StudentCallModel scoreMoDel;
    public StudentScorePresenter(StudentScoreView baseView, Context context) {
        super(baseView);
        this.context=context;
        scoreMoDel=new StudentscoreImpModel(context);
    }
    @Override
    public void getTeacherData(HashMap param, int requestCode) {
        onResume();
        beforeRequest(requestCode);
        // The interface method getTeacherData maps to the model method getTeacherClass. Keep this
        // in mind when searching for the request's model side.
        scoreMoDel.getTeacherClass(param,this,requestCode);
    }
}
