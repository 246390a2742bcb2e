/*
 * View contract binding IBaseView to a BaseBean wrapping a single StuAllAttendanceModel.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.StuAllAttendanceModel;

public interface IStuAllAttendanceView extends IBaseView<BaseBean<StuAllAttendanceModel>> {
}
