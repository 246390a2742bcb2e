/*
 * Sends a notification-delete request for an INotifyDeleteView through an ImpNotifyDeleteModel
 * built from the given Context. getNotifyDelete calls onResume, then beforeRequest with the tag,
 * then passes the map, this presenter and the same tag to the model.
 */
package com.mt.campusstation.mvp.presenter.notifymain;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.mvp.model.notifymain.INotifyDeleteModel;
import com.mt.campusstation.mvp.model.notifymain.ImpNotifyDeleteModel;
import com.mt.campusstation.mvp.view.INotifyDeleteView;

import java.util.HashMap;

/**
 * The result type is the raw BaseBean, with no payload type argument.
 */
public class ImpNotifyDeletePresenter extends BasePresenterImp<INotifyDeleteView, BaseBean>
        implements INotifyDeletePresenter {
    private Context mContext;

    private INotifyDeleteModel iNotifyStatusModel;

    public ImpNotifyDeletePresenter(INotifyDeleteView mNotifyDeleteView, Context mContext) {
        super(mNotifyDeleteView);
        this.mContext = mContext;
        iNotifyStatusModel = new ImpNotifyDeleteModel(mContext);
    }

    @Override
    public void getNotifyDelete(HashMap<String, String> map, int RequestTag) {
        onResume();
        beforeRequest(RequestTag);
        iNotifyStatusModel.getNotifyDelete(map, this, RequestTag);
    }
}
