/*
 * Specializes IBaseView with a BaseOneModel of SubmitReturnBean as its type argument, adding no
 * members.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.SubmitReturnBean;

public interface SubmitLessonsView extends IBaseView<BaseOneModel<SubmitReturnBean>>{
}
