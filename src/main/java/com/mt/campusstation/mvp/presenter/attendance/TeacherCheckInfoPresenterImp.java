/*
 * Links a generic IBaseView<BaseBean> to a TeacherCheckInfoModelImp built from the given Context.
 * getTeacherCheckInfoList calls onResume, then beforeRequest(type), and then hands the parameters,
 * this presenter and the type to the model.
 */
package com.mt.campusstation.mvp.presenter.attendance;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.mvp.model.attendance.ITeacherCheckInfoModel;
import com.mt.campusstation.mvp.model.attendance.TeacherCheckInfoModelImp;

import java.util.HashMap;

/**
 * The result type is the raw BaseBean, so no payload type is fixed at compile time.
 */
public class TeacherCheckInfoPresenterImp extends BasePresenterImp<IBaseView<BaseBean>, BaseBean>
        implements ITeacherCheckInfoPresenter {
    private ITeacherCheckInfoModel mITeacherCheckInfoModel;
    public TeacherCheckInfoPresenterImp(Context mContext, IBaseView<BaseBean> iBaseView) {
        super(iBaseView);
        mITeacherCheckInfoModel = new TeacherCheckInfoModelImp(mContext);
    }

    @Override
    public void getTeacherCheckInfoList(HashMap params, int type) {
        onResume();
        beforeRequest(type);
        mITeacherCheckInfoModel.getTeacherCheckInfoList(params,this,type);
    }
}
