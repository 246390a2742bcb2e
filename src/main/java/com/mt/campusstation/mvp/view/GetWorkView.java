/*
 * View contract for homework detail, bound to BaseOneModel<WorkDetailBean> and driven by
 * GetWorkPresenter.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.WorkDetailBean;

public interface GetWorkView extends IBaseView<BaseOneModel<WorkDetailBean>> {
}
