/*
 * Specializes IBaseView with ResultStudentDataBean as its type argument, adding no members.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.score.ResultStudentDataBean;

public interface StudentScoreView_two extends IBaseView<ResultStudentDataBean> {

}
