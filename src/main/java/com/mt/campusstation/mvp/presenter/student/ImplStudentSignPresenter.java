/*
 * Forwards class clock-in and student clock-in detail requests to an ImplStudentSignModel and
 * passes itself as the callback for both. It is typed to the generic IBaseView<BaseBean> and
 * BaseBean, not to a dedicated view and bean. Unlike the other presenters here, its methods call
 * the model directly without onResume or beforeRequest.
 */
package com.mt.campusstation.mvp.presenter.student;

import android.content.Context;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.mvp.model.student.IStudentSignModel;
import com.mt.campusstation.mvp.model.student.ImplStudentSignModel;

import java.util.HashMap;

public class ImplStudentSignPresenter extends BasePresenterImp<IBaseView<BaseBean>, BaseBean> implements IStudentSignPresenter {

    private Context mContext;
    private IStudentSignModel signModel;

    /**
     * Takes the Context first and the view second, the reverse of the security and score
     * presenters.
     */
    public ImplStudentSignPresenter(Context context, IBaseView<BaseBean> baseView) {
        super(baseView);
        this.mContext = context;
        signModel = new ImplStudentSignModel(mContext);
    }

    @Override
    public void getClassClockData(HashMap<String, String> params, int requestCode) {
        signModel.getClassClockData(params, this, requestCode);
    }

    @Override
    public void getStudentClockinDetail(HashMap<String, String> params, int requestCode) {
        signModel.getStudentClockinDetail(params, this, requestCode);
    }

}
