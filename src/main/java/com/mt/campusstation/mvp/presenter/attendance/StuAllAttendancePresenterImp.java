/*
 * Connects an IStuAllAttendanceView to a StuAllAttendanceModelImp built from the constructor's
 * Context. Each request runs the base hooks onResume and then beforeRequest with the type code,
 * then passes the parameters, this presenter and that same code to the model.
 */
package com.mt.campusstation.mvp.presenter.attendance;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.entity.StuAllAttendanceModel;
import com.mt.campusstation.mvp.model.attendance.IStuAllAttendanceModel;
import com.mt.campusstation.mvp.model.attendance.StuAllAttendanceModelImp;
import com.mt.campusstation.mvp.view.IStuAllAttendanceView;

import java.util.HashMap;

public class StuAllAttendancePresenterImp extends BasePresenterImp<IStuAllAttendanceView, BaseBean<StuAllAttendanceModel>> implements IStuAllAttendancePresenter {
    private IStuAllAttendanceModel mIStuAllAttendanceModel;

    public StuAllAttendancePresenterImp(Context mContext, IStuAllAttendanceView iBaseView) {
        super(iBaseView);
        mIStuAllAttendanceModel = new StuAllAttendanceModelImp(mContext);
    }
    @Override
    public void getStuAllAttendanceInfo(HashMap params, int type) {
        onResume();
        beforeRequest(type);
        mIStuAllAttendanceModel.getStuAllAttendanceInfo(params,this,type);
    }
}
