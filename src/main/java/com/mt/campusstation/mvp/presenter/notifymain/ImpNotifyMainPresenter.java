/*
 * Fetches main notification data for an IMainNotifyView through an ImpNotifyMainModel built from
 * the given Context. getNotifyMain calls onResume, then beforeRequest with the tag, then passes
 * the map, this presenter and the same tag to the model.
 */
package com.mt.campusstation.mvp.presenter.notifymain;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.entity.NotifyMainEntity;
import com.mt.campusstation.mvp.model.notifymain.INotifyMainModel;
import com.mt.campusstation.mvp.model.notifymain.ImpNotifyMainModel;
import com.mt.campusstation.mvp.view.IMainNotifyView;

import java.util.HashMap;

/**
 * Results are typed as NotifyMainEntity.
 */
public class ImpNotifyMainPresenter extends BasePresenterImp<IMainNotifyView, NotifyMainEntity>
        implements INotifyMainPresenter {
    private Context mContext;
    private INotifyMainModel mNotifyMainModel;

    public ImpNotifyMainPresenter(IMainNotifyView mMainNotifyView, Context mContext) {
        super(mMainNotifyView);
        this.mContext = mContext;
        mNotifyMainModel = new ImpNotifyMainModel(mContext);
    }

    @Override
    public void getNotifyMain(HashMap<String, String> map, int RequestTag) {
        onResume();
        beforeRequest(RequestTag);
        mNotifyMainModel.getNotifyMain(map, this, RequestTag);
    }
}
