/*
 * Presenter that fetches one homework detail, typed to BaseOneModel<WorkDetailBean> for a
 * GetWorkView. The constructor creates a GetWorkImpModel from the Context. getGetWorkData calls
 * onResume, then beforeRequest with the tag, then passes the map, this presenter and that tag to
 * the model.
 */
package com.mt.campusstation.mvp.presenter.work;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.WorkDetailBean;
import com.mt.campusstation.mvp.model.work.GetWorkImpModel;
import com.mt.campusstation.mvp.view.GetWorkView;

import java.util.HashMap;

public class GetWorkPresenter extends BasePresenterImp<GetWorkView, BaseOneModel<WorkDetailBean>> implements IGetWorkPresenter {
    //获取作业

    Context context;
    GetWorkImpModel scoreMoDel;

    public GetWorkPresenter(GetWorkView homeworksView, Context context) {
        super(homeworksView);
        this.context = context;
        scoreMoDel = new GetWorkImpModel(context);


    }

    /**
     * The parameter is a raw HashMap, yet it still overrides the interface method because both
     * erase to the same signature.
     */
    @Override
    public void getGetWorkData(HashMap hashMap, int requestTag) {
        onResume();
        beforeRequest(requestTag);
        scoreMoDel.getGetWorkClass(hashMap, GetWorkPresenter.this, requestTag);
    }
}
