/*
 * Links a generic IBaseView<BaseBean> to a TeacherCheckModelImp made in the constructor from the
 * given Context. Each getTeacherCheckInfo call runs onResume, then beforeRequest(type), then the
 * model request.
 */
package com.mt.campusstation.mvp.presenter.attendance;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.mvp.model.attendance.ITeacherCheckModel;
import com.mt.campusstation.mvp.model.attendance.TeacherCheckModelImp;

import java.util.HashMap;

public class TeacherCheckPresenterImp extends BasePresenterImp<IBaseView<BaseBean>, BaseBean>
        implements ITeacherCheckPresenter {
     private ITeacherCheckModel mITeacherCheckModel;
    public TeacherCheckPresenterImp(Context mContext, IBaseView<BaseBean> iBaseView) {
        super(iBaseView);
        mITeacherCheckModel = new TeacherCheckModelImp(mContext);
    }

    @Override
    public void getTeacherCheckInfo(HashMap params,int type) {
        onResume();
        beforeRequest(type);
        mITeacherCheckModel.getTeacherCheckInfo(params,this,type);
    }
}
