/*
 * Presenter for a list of work details, typed to BaseOneModel<List<WorkListDetailsEntity>> for an
 * IWorkDetailView. A WorkDetailModelImp is created from the Context. getWorkDetail calls onResume,
 * then beforeRequest with the request code, then passes the map, itself and that code to the
 * model.
 */
package com.mt.campusstation.mvp.presenter.work;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.WorkListDetailsEntity;
import com.mt.campusstation.mvp.model.work.IWorkDetailModel;
import com.mt.campusstation.mvp.model.work.WorkDetailModelImp;
import com.mt.campusstation.mvp.view.IWorkDetailView;

import java.util.HashMap;
import java.util.List;

public class WorkDetailPresenterImp extends BasePresenterImp<IWorkDetailView, BaseOneModel<List<WorkListDetailsEntity>>> implements IWorkDetailPresenter {

    Context context;
    IWorkDetailModel workDetailModel;

    public WorkDetailPresenterImp(IWorkDetailView homeworksView, Context context) {
        super(homeworksView);
        this.context = context;
        workDetailModel = new WorkDetailModelImp(context);


    }

    /**
     * The parameter is a raw HashMap, yet it still overrides the interface method, since both
     * erase to HashMap.
     */
    @Override
    public void getWorkDetail(HashMap hashMap, int requestCode) {

        onResume();

        beforeRequest(requestCode);

        workDetailModel.getWorkDetail(hashMap, WorkDetailPresenterImp.this, requestCode);
    }
}
