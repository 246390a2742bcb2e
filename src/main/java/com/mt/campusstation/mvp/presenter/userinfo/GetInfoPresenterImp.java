/*
 * Connects an IGetInfoView to a GetInfoModelImp that supplies GetInfoEntity results. The two
 * request methods share the same steps: onResume, then beforeRequest with the request code. They
 * differ only in calling getGetInfo or getGetInfoOldHttp on the model. The Context is passed to
 * the model and not kept.
 */
package com.mt.campusstation.mvp.presenter.userinfo;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.entity.GetInfoEntity;
import com.mt.campusstation.mvp.model.userinfo.GetInfoModelImp;
import com.mt.campusstation.mvp.model.userinfo.IGetInfoModel;
import com.mt.campusstation.mvp.view.IGetInfoView;

import java.util.HashMap;

public class GetInfoPresenterImp extends BasePresenterImp<IGetInfoView, GetInfoEntity> implements IGetInfoPresenter {

    private IGetInfoModel mGetInfoModel;

    public GetInfoPresenterImp(Context context, IGetInfoView baseView) {
        super(baseView);
        mGetInfoModel = new GetInfoModelImp(context);
    }

    @Override
    public void getGetInfo(HashMap params, int requestCode) {
        onResume();
        beforeRequest(requestCode);
        mGetInfoModel.getGetInfo(params, this, requestCode);
    }

    @Override
    public void getGetInfoOldHttp(HashMap params, int requestCode) {
        onResume();
        beforeRequest(requestCode);
        // Same preparation as getGetInfo, so the view gets the same callback path from either
        // model method.
        mGetInfoModel.getGetInfoOldHttp(params, this, requestCode);
    }
}
