/*
 * Handles login for an IUserView by passing request parameters to an ImpUserModel created from the
 * supplied Context. getLogin runs the base presenter's onResume and beforeRequest steps for the
 * request code before calling the model. It hands the model this presenter and the same code.
 */
package com.mt.campusstation.mvp.presenter;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.entity.UserEntity;
import com.mt.campusstation.mvp.model.IUserModel;
import com.mt.campusstation.mvp.model.ImpUserModel;
import com.mt.campusstation.mvp.view.IUserView;

import java.util.HashMap;

public class ImpUserPresenter extends BasePresenterImp<IUserView, UserEntity> implements IUserPresenter {
    private Context mContext;
    private IUserModel mUserModel;

    public ImpUserPresenter(Context context, IUserView baseView) {
        super(baseView);
        mContext = context;
        // Each presenter instance owns its own user model.
        mUserModel = new ImpUserModel(context);
    }

    @Override
    public void getLogin(HashMap<String, String> params, int requestCode) {
        onResume();
        beforeRequest(requestCode);
        mUserModel.getLogin(params, this, requestCode);
    }

    @Override
    public void getNewMcode(HashMap<String, String> params, int requestCode) {

    }

    @Override
    public void getForgotPassword(HashMap<String, String> params, int requestCode) {

    }

    @Override
    public void getModifyLoginPassword(HashMap<String, String> params, int requestCode) {

    }
}
