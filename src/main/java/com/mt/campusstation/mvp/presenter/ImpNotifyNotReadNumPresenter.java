/*
 * Fetches the unread notification count for an INotifyNotReadNumView by delegating to a model
 * built from the given Context. Each request first calls the base class hooks onResume and
 * beforeRequest with the request code. It then hands the parameters, this presenter and the same
 * code to the model.
 */
package com.mt.campusstation.mvp.presenter;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.notify.NotifyNotReadEntity;
import com.mt.campusstation.mvp.model.INotifyNotReadNumModel;
import com.mt.campusstation.mvp.model.ImpNotifyNotReadNumModel;
import com.mt.campusstation.mvp.view.INotifyNotReadNumView;

import java.util.HashMap;

public class ImpNotifyNotReadNumPresenter extends BasePresenterImp<INotifyNotReadNumView, NotifyNotReadEntity>
        implements INotifyNotReadNumPresenter {
    private Context mContext;
    private INotifyNotReadNumModel iNotifyNotReadNumModel;

    public ImpNotifyNotReadNumPresenter(INotifyNotReadNumView view, Context context) {
        super(view);
        this.mContext = context;
        // The model is created here, once per presenter, from the same Context.
        this.iNotifyNotReadNumModel = new ImpNotifyNotReadNumModel(context);
    }

    @Override
    public void getNotifyNotReadNum(HashMap<String, String> params, int requestCode) {
        onResume();
        beforeRequest(requestCode);
        iNotifyNotReadNumModel.getNotifyNotReadNum(params, this, requestCode);
    }
}
