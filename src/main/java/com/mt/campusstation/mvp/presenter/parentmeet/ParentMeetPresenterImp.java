/*
 * Handles parent-meeting listing and uploading for an IParentMeetView through one
 * ParentMeetModelImp. Both methods call onResume, then beforeRequest with the tag, and then pass
 * the parameters, this presenter and the same tag to the model.
 */
package com.mt.campusstation.mvp.presenter.parentmeet;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.entity.ParentMeetEntity;
import com.mt.campusstation.mvp.model.parentmeet.IParentMeetModel;
import com.mt.campusstation.mvp.model.parentmeet.ParentMeetModelImp;
import com.mt.campusstation.mvp.view.IParentMeetView;

import java.util.HashMap;

public class ParentMeetPresenterImp extends BasePresenterImp<IParentMeetView, ParentMeetEntity> implements IParentMeetPresenter {

    private IParentMeetModel mParentMeetModel;

    /**
     * Takes the Context first and the view second, the reverse of the other presenters here. The
     * Context is not kept in a field and goes only to the model.
     */
    public ParentMeetPresenterImp(Context context, IParentMeetView parentMeetView) {
        super(parentMeetView);
        mParentMeetModel = new ParentMeetModelImp(context);
    }

    @Override
    public void getParentMeetList(HashMap<String, String> params, int requstTag) {
        onResume();
        beforeRequest(requstTag);
        mParentMeetModel.getParentMeetList(params, this, requstTag);
    }

    @Override
    public void uploadParentMeet(HashMap<String, String> params, int requstTag) {
        // Calls the model's uploadMeet method.
        onResume();
        beforeRequest(requstTag);
        mParentMeetModel.uploadMeet(params, this, requstTag);
    }
}
