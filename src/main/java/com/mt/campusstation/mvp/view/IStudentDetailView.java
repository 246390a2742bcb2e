/*
 * View fed by StudentDetailWorkPresenter, bound to BaseOneModel<WorkDetailBean> like GetWorkView.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.WorkDetailBean;

public interface IStudentDetailView extends IBaseView<BaseOneModel<WorkDetailBean>> {
}
