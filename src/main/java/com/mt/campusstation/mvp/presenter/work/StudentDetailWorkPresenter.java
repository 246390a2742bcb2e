/*
 * Presenter for a student's work detail, typed to deliver BaseOneModel<WorkDetailBean> to an
 * IStudentDetailView. It builds a StudentWorkDetailModelImp from the Context. getStudentWorkDetail
 * runs onResume, then beforeRequest with the request code, then asks the model, passing itself and
 * that same code.
 */
package com.mt.campusstation.mvp.presenter.work;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.WorkDetailBean;
import com.mt.campusstation.mvp.model.work.IStudentWorkDetailModel;
import com.mt.campusstation.mvp.model.work.StudentWorkDetailModelImp;
import com.mt.campusstation.mvp.view.IStudentDetailView;

import java.util.HashMap;

public class StudentDetailWorkPresenter extends BasePresenterImp<IStudentDetailView, BaseOneModel<WorkDetailBean>> implements IStudentWorkDetailPresent {

    Context context;
    /**
     * Held through its interface type, so only getStudentWorkDetail is called on it here.
     */
    IStudentWorkDetailModel studentWorkDetailModel;

    public StudentDetailWorkPresenter(IStudentDetailView homeworkView, Context context) {
        super(homeworkView);
        this.context = context;
        studentWorkDetailModel = new StudentWorkDetailModelImp(context);


    }

    @Override
    public void getStudentWorkDetail(HashMap<String, String> hashMap, int requestcode) {
        onResume();

        beforeRequest(requestcode);

        studentWorkDetailModel.getStudentWorkDetail(hashMap, StudentDetailWorkPresenter.this, requestcode);

    }
}
