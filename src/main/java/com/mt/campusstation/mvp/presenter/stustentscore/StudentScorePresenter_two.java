/*
 * Connects a StudentScoreView_two to a StudentscoreImpModel_two that supplies
 * ResultStudentDataBean results. getStudentScore runs onResume and then beforeRequest with the
 * request code. It then forwards the parameters and the same code to the model, with the presenter
 * as the callback.
 */
package com.mt.campusstation.mvp.presenter.stustentscore;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.score.ResultStudentDataBean;
import com.mt.campusstation.mvp.model.stustentsscore.StudentCallModel_two;
import com.mt.campusstation.mvp.model.stustentsscore.StudentscoreImpModel_two;
import com.mt.campusstation.mvp.view.StudentScoreView_two;

import java.util.HashMap;

public class StudentScorePresenter_two extends BasePresenterImp<StudentScoreView_two,ResultStudentDataBean> implements IStudentScorePresenter_two {
    Context  context;
    StudentCallModel_two scoreMoDel;

    public StudentScorePresenter_two(StudentScoreView_two baseView, Context context) {
        super(baseView);
        this.context=context;
        scoreMoDel=new StudentscoreImpModel_two(context);
    }

    @Override
    public void getStudentScore(HashMap<String, String> param, int requestcode) {
        onResume();
        beforeRequest(requestcode);
        scoreMoDel.getStudentScore(param,this,requestcode);
    }
}
