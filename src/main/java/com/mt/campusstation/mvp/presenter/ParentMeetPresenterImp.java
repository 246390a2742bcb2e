/*
 * Requests the parent meeting list for an IParentMeetView through a ParentMeetModelImp built from
 * the Context. getParentMeetList calls onResume and then beforeRequest with the request code
 * before delegating, passing this presenter and the same code to the model.
 */
package com.mt.campusstation.mvp.presenter;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.entity.ParentMeetEntity;
import com.mt.campusstation.mvp.model.IParentMeetModel;
import com.mt.campusstation.mvp.model.ParentMeetModelImp;
import com.mt.campusstation.mvp.view.IParentMeetView;

import java.util.HashMap;

public class ParentMeetPresenterImp extends BasePresenterImp<IParentMeetView, ParentMeetEntity> implements IParentMeetPresenter {
    private IParentMeetModel mParentMeetModel;

    public ParentMeetPresenterImp(Context context, IParentMeetView baseView) {
        super(baseView);
        // The Context is used only to build the model; this class does not store it.
        mParentMeetModel = new ParentMeetModelImp(context);
    }

    @Override
    public void getParentMeetList(HashMap<String, String> params, int requestCode) {
        onResume();
        beforeRequest(requestCode);
        mParentMeetModel.getParentMeetList(params, this, requestCode);
    }
}
