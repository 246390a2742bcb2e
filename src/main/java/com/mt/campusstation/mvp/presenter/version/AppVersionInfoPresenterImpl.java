/*
 * Presenter for the app version lookup. It builds its own AppVersionInfoImpl from the given
 * Context. Each getVersionInfo call runs the base class's onResume, then beforeRequest with the
 * caller's tag, and then hands the parameter map, this presenter and the same tag to that model.
 */
package com.mt.campusstation.mvp.presenter.version;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.entity.AppVersionInfoModel;
import com.mt.campusstation.mvp.model.version.AppVersionInfoImpl;
import com.mt.campusstation.mvp.model.version.IAppVersionInfoModel;
import com.mt.campusstation.mvp.view.IAppVersionInfoView;

import java.util.HashMap;
import java.util.List;

public class AppVersionInfoPresenterImpl extends BasePresenterImp<IAppVersionInfoView, BaseBean<List<AppVersionInfoModel>>> implements IAppVersionInfoPresenter {

    private IAppVersionInfoModel iAppVersionInfoModel;
    private Context mContext;

    public AppVersionInfoPresenterImpl(IAppVersionInfoView view, Context context) {
        super(view);
        mContext = context;
        iAppVersionInfoModel = new AppVersionInfoImpl(mContext);
    }

    @Override
    public void getVersionInfo(HashMap<String, String> hashMap, int tag) {
        onResume();
        beforeRequest(tag);

        // The tag given to beforeRequest above is passed on unchanged, so both calls see the same
        // value.
        iAppVersionInfoModel.getVersionInfo(hashMap,AppVersionInfoPresenterImpl.this,tag);
    }
}
