/*
 * Connects an IUserView to an ImpUserModel that supplies UserEntity results. getLogin runs
 * onResume, then beforeRequest with the request code, and then the model's getLogin with the
 * presenter as the callback. The Context passed to the constructor is stored in mContext and used
 * to build the model.
 */
package com.mt.campusstation.mvp.presenter.userinfo;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.entity.UserEntity;
import com.mt.campusstation.mvp.model.userinfo.IUserModel;
import com.mt.campusstation.mvp.model.userinfo.ImpUserModel;
import com.mt.campusstation.mvp.view.IUserView;

import java.util.HashMap;

public class ImpUserPresenter extends BasePresenterImp<IUserView, UserEntity> implements IUserPresenter {

    private IUserModel mUserModel;

    public ImpUserPresenter(Context context, IUserView baseView) {
        super(baseView);
        this.mContext = context;
        mUserModel = new ImpUserModel(mContext);
    }

    /**
     * Declared below the constructor but, being a field, it already exists when the constructor
     * assigns it.
     */
    private Context mContext;

    @Override
    public void getLogin(HashMap<String, String> param, int requestCode) {
        onResume();
        beforeRequest(requestCode);
        mUserModel.getLogin(param, this, requestCode);
    }

    @Override
    public void getNewMcode(HashMap<String, String> param, int requestCode) {
    }

    @Override
    public void getForgotPassword(HashMap<String, String> param, int requestCode) {

    }

    @Override
    public void getModifyLoginPassword(HashMap<String, String> param, int requestCode) {

    }

    @Override
    public void onDestroy() {
        // Only delegates to BasePresenterImp.onDestroy, so teardown is the same as for presenters
        // that do not override it.
        super.onDestroy();
    }
}
