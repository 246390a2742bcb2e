/*
 * Presenter that forwards group-data requests to an ImplGroupDataModel built from the Context,
 * with GroupState as the base-class result type. getGroupData passes the map, this presenter and
 * the flag straight to the model. Unlike the grade-class and index presenters, it calls neither
 * onResume nor beforeRequest first.
 */
package com.mt.campusstation.mvp.presenter.groupchat;

import android.content.Context;

import com.chat.bean.GroupState;
import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.mvp.model.groupchat.IGroupDataModel;
import com.mt.campusstation.mvp.model.groupchat.ImplGroupDataModel;

import java.util.HashMap;

public class ImplGroupDataPresenter extends BasePresenterImp<IBaseView<GroupState>, GroupState> implements IGroupDataPresenter {
    private Context context;
    private IGroupDataModel iGroupDataModel;

    public ImplGroupDataPresenter(Context context, IBaseView iBaseView) {
        super(iBaseView);
        this.context = context;
        iGroupDataModel = new ImplGroupDataModel(context);
    }

    @Override
    public void getGroupData(HashMap<String, String> map, int flag) {
        iGroupDataModel.getGroupData(map, this, flag);
    }
}
