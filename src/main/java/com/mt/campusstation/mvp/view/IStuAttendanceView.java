/*
 * View contract binding IBaseView to a BaseBean wrapping a single StuAttendanceModel.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.StuAttendanceModel;

public interface IStuAttendanceView extends IBaseView<BaseBean<StuAttendanceModel>> {

}
