/*
 * View contract binding IBaseView to a BaseBean of one StuExceptionModel.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.StuExceptionModel;

public interface IStuExceptionView extends IBaseView<BaseBean<StuExceptionModel>> {}
