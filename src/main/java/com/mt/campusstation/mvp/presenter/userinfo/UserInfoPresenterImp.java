/*
 * Connects an IUserInfoView to a UserInfoModelImp whose results are BaseBean wrapping a
 * UserInfoEntity. getUserInfo runs onResume and then beforeRequest with the request code. It then
 * forwards the parameters and code to the model, with the presenter as the callback. The Context
 * is only used to build the model.
 */
package com.mt.campusstation.mvp.presenter.userinfo;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.entity.UserInfoEntity;
import com.mt.campusstation.mvp.model.userinfo.IUserInfoModel;
import com.mt.campusstation.mvp.model.userinfo.UserInfoModelImp;
import com.mt.campusstation.mvp.view.IUserInfoView;

import java.util.HashMap;

public class UserInfoPresenterImp extends BasePresenterImp<IUserInfoView, BaseBean<UserInfoEntity>> implements IUserInfoPresenter {

    private IUserInfoModel mUserInfoModel;

    public UserInfoPresenterImp(Context context, IUserInfoView baseView) {
        super(baseView);
        mUserInfoModel = new UserInfoModelImp(context);
    }

    @Override
    public void getUserInfo(HashMap<String, String> param, int requestCode) {
        onResume();
        beforeRequest(requestCode);
        mUserInfoModel.getUserInfo(param, this, requestCode);
    }
}
