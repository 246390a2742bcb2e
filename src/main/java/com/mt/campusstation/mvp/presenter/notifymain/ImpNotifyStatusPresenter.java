/*
 * Sends a notification-status request for an INotifyStatusView through an ImpNotifyStatusModel
 * built from the given Context. getNotifyStatus calls onResume, then beforeRequest with the tag,
 * then passes the map, this presenter and the same tag to the model.
 */
package com.mt.campusstation.mvp.presenter.notifymain;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.mvp.model.notifymain.INotifyStatusModel;
import com.mt.campusstation.mvp.model.notifymain.ImpNotifyStatusModel;
import com.mt.campusstation.mvp.view.INotifyStatusView;

import java.util.HashMap;

/**
 * The result type is the raw BaseBean, with no payload type argument.
 */
public class ImpNotifyStatusPresenter extends BasePresenterImp<INotifyStatusView, BaseBean>
        implements INotifyStatusPresenter {
    private Context mContext;

    private INotifyStatusModel iNotifyStatusModel;

    public ImpNotifyStatusPresenter(INotifyStatusView mNotifyDeleteView, Context mContext) {
        super(mNotifyDeleteView);
        this.mContext = mContext;
        iNotifyStatusModel = new ImpNotifyStatusModel(mContext);
    }

    @Override
    public void getNotifyStatus(HashMap<String, String> map, int RequestTag) {
        onResume();
        beforeRequest(RequestTag);
        iNotifyStatusModel.getNotifyStatus(map, this, RequestTag);
    }
}
