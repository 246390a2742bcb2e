/*
 * Presenter that requests grade-class data through ImplGradeClassModel for an IGradeClassView. The
 * constructor builds the model from the given Context. Each getGradeClass call runs the base-class
 * hooks onResume and beforeRequest with the tag. It then hands the map, itself and the tag to the
 * model.
 */
package com.mt.campusstation.mvp.presenter.gradeclass;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.entity.GradeClassEntity;
import com.mt.campusstation.mvp.model.gradeclass.IGradeClassModel;
import com.mt.campusstation.mvp.model.gradeclass.ImplGradeClassModel;
import com.mt.campusstation.mvp.view.IGradeClassView;

import java.util.HashMap;

public class ImplGradeClassPresenter extends BasePresenterImp<IGradeClassView, GradeClassEntity> implements IGradeClassPresenter {

    private IGradeClassModel model;
    private Context mContext;

    public ImplGradeClassPresenter(Context context, IGradeClassView mView) {
        super(mView);
        this.mContext = context;
        model = new ImplGradeClassModel(context);
    }

    @Override
    public void getGradeClass(HashMap<String, String> hashMap, int tag) {
        onResume();
        beforeRequest(tag);

        // Passing this lets the model report back to this presenter, and the tag is forwarded
        // unchanged so the reply can be matched to the request.
        model.getGradeClass(hashMap,this,tag);
    }
}
