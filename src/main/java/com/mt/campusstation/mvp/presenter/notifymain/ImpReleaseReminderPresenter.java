/*
 * Requests release reminders for an IReleaseReminderView through an ImpReleaseReminderModel built
 * from the given Context. getReleaseReminder calls onResume, then beforeRequest with the tag, then
 * passes the map, this presenter and the same tag to the model.
 */
package com.mt.campusstation.mvp.presenter.notifymain;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.notify.ReleaseReminderEntity;
import com.mt.campusstation.mvp.model.notifymain.IReleaseReminderModel;
import com.mt.campusstation.mvp.model.notifymain.ImpReleaseReminderModel;
import com.mt.campusstation.mvp.view.IReleaseReminderView;

import java.util.HashMap;

/**
 * Results are typed as ReleaseReminderEntity, which comes from the bean.notify package rather than
 * bean.entity.
 */
public class ImpReleaseReminderPresenter extends BasePresenterImp<IReleaseReminderView,ReleaseReminderEntity>
        implements IReleaseReminderPresenter {
    private Context mContext;
    private IReleaseReminderModel mReleaseReminderModel;

    public ImpReleaseReminderPresenter(IReleaseReminderView mIReleaseReminderView, Context mContext) {
        super(mIReleaseReminderView);
        this.mContext = mContext;
        mReleaseReminderModel = new ImpReleaseReminderModel(mContext);
    }

    @Override
    public void getReleaseReminder(HashMap<String, String> map, int RequestTag) {
        onResume();
        beforeRequest(RequestTag);
        mReleaseReminderModel.getReleaseReminder(map, this, RequestTag);
    }
}
