/*
 * Presenter for the work list. A WorkImpModel is built from the Context. getWorkData runs
 * onResume, then beforeRequest with the tag, then passes the map, this presenter and the tag to
 * the model.
 */
package com.mt.campusstation.mvp.presenter.work;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.WorkListEntity;
import com.mt.campusstation.mvp.model.work.WorkImpModel;
import com.mt.campusstation.mvp.view.WorkView;

import java.util.HashMap;

/**
 * The result type handed to the base class is BaseOneModel<WorkListEntity>.
 */
public class WorkPresenter extends BasePresenterImp<WorkView, BaseOneModel<WorkListEntity>> implements IWorkPresenter {
    //获取作业
    Context context;
    WorkImpModel scoreMoDel;

    public WorkPresenter(WorkView homeworksView, Context context) {
        super(homeworksView);
        this.context = context;
        scoreMoDel = new WorkImpModel(context);


    }

    @Override
    public void getWorkData(HashMap hashMap, int requestTag) {
        onResume();
        beforeRequest(requestTag);
        scoreMoDel.getWorkClass(hashMap, WorkPresenter.this, requestTag);
    }
}
