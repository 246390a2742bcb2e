/*
 * Presenter that sends set-gag requests through ImplGroupDataModel, the same model class the
 * group-data presenter uses, with GroupSetting as the result type. setIsGag hands the RequestBody,
 * this presenter and the flag directly to the model. No onResume or beforeRequest hook runs
 * beforehand.
 */
package com.mt.campusstation.mvp.presenter.groupchat;

import android.content.Context;

import com.chat.bean.GroupSetting;
import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.mvp.model.groupchat.IGroupDataModel;
import com.mt.campusstation.mvp.model.groupchat.ImplGroupDataModel;

import okhttp3.RequestBody;

public class ImplSetIsGagPresenter extends BasePresenterImp<IBaseView<GroupSetting>, GroupSetting> implements ISetIsGagPresenter {
    private Context context;
    private IGroupDataModel iGroupDataModel;

    public ImplSetIsGagPresenter(Context context, IBaseView<GroupSetting> iBaseView) {
        super(iBaseView);
        this.context = context;
        iGroupDataModel = new ImplGroupDataModel(context);
    }

    @Override
    public void setIsGag(RequestBody requestBody, int flag) {
        iGroupDataModel.setIsGag(requestBody, this, flag);
    }
}
