/*
 * Links an IStuAttendanceView to a StuAttendanceModelImp created once per presenter from the given
 * Context. getStuAttendanceInfo calls onResume, then beforeRequest(type), then the model, and
 * always in that order.
 */
package com.mt.campusstation.mvp.presenter.attendance;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.entity.StuAttendanceModel;
import com.mt.campusstation.mvp.model.attendance.IStuAttendanceModel;
import com.mt.campusstation.mvp.model.attendance.StuAttendanceModelImp;
import com.mt.campusstation.mvp.view.IStuAttendanceView;

import java.util.HashMap;

public class StuAttendancePresenterImp       extends BasePresenterImp<IStuAttendanceView, BaseBean<StuAttendanceModel>>
        implements IStuAttendancePresenter  {
     private IStuAttendanceModel mIStuAttendanceModel;
public StuAttendancePresenterImp(Context mContext, IStuAttendanceView iBaseView) {
    super(iBaseView);
    mIStuAttendanceModel = new StuAttendanceModelImp(mContext);
}

    @Override
    public void getStuAttendanceInfo(HashMap params, int type) {
        onResume();
        beforeRequest(type);
        // This presenter is passed as the model's callback, and the model receives the same type
        // code that beforeRequest saw.
        mIStuAttendanceModel.getStuAttendanceInfo(params,this,type);

    }

}
