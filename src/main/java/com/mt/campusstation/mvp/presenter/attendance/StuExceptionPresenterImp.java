/*
 * Sends three student requests through one StuExceptionModelImp created from the constructor's
 * Context. getStuExceptionInfo, getStuAttendanceState and getStuUpLoadState follow one pattern:
 * call onResume, then beforeRequest with the type code, then the matching model method with the
 * parameters, this presenter and that code. All three share the single model instance held in
 * mIStuExceptionModel.
 */
package com.mt.campusstation.mvp.presenter.attendance;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.StuExceptionModel;
import com.mt.campusstation.mvp.model.attendance.IStuExceptionModel;
import com.mt.campusstation.mvp.model.attendance.StuExceptionModelImp;

import java.util.HashMap;

public class StuExceptionPresenterImp extends BasePresenterImp<IBaseView<BaseBean>, BaseBean<StuExceptionModel>>
        implements IStuExceptionPresenter {
    private IStuExceptionModel mIStuExceptionModel;

    /**
     * Takes the generic IBaseView<BaseBean> rather than a screen-specific view, so any view of
     * that type can be attached.
     */
    public StuExceptionPresenterImp(Context mContext, IBaseView<BaseBean> iBaseView) {
        super(iBaseView);
        mIStuExceptionModel = new StuExceptionModelImp(mContext);
    }

    @Override
    public void getStuExceptionInfo(HashMap params, int type) {
        onResume();
        beforeRequest(type);
        mIStuExceptionModel.getStuExceptionInfo(params,this,type);
    }

    @Override
    public void getStuAttendanceState(HashMap params, int type) {
        onResume();
        beforeRequest(type);
        mIStuExceptionModel.getStuAttendanceState(params,this,type);
    }

    @Override
    public void getStuUpLoadState(HashMap params, int type) {
        onResume();
        beforeRequest(type);
        mIStuExceptionModel.getStuUpLoadState(params,this,type);
    }
}
