/*
 * Connects a StudentDetailsView to a StudnetDetailsImpModel that supplies StudentAllTestBean
 * results. getStudentDetails runs onResume and then beforeRequest with the request code. It then
 * passes the parameters, the presenter as callback and the same code to the model.
 */
package com.mt.campusstation.mvp.presenter.studentscoredetails;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.score.StudentAllTestBean;
import com.mt.campusstation.mvp.model.studentscoredetails.StudentDetailsCallModel;
import com.mt.campusstation.mvp.model.studentscoredetails.StudnetDetailsImpModel;
import com.mt.campusstation.mvp.view.StudentDetailsView;

import java.util.HashMap;

public  class StudentScoreDetailsPresenter extends BasePresenterImp<StudentDetailsView, StudentAllTestBean> implements IStudentScoreDetailsPresenter {
     Context context;
     StudentDetailsCallModel scoreMoDel;
    public StudentScoreDetailsPresenter(StudentDetailsView baseView, Context context) {
        super(baseView);
        this.context=context;
        // The field has the StudentDetailsCallModel type, so another implementation can be swapped
        // in here alone.
        scoreMoDel= new StudnetDetailsImpModel(context);
    }

    @Override
    public void getStudentDetails(HashMap<String, String> param, int requestCode) {
        onResume();
        beforeRequest(requestCode);
        scoreMoDel.getStudentDetails(param,this,requestCode);
    }
}
