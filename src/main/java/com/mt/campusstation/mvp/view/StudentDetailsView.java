/*
 * View contract binding IBaseView to StudentAllTestBean; it declares no methods.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.score.StudentAllTestBean;

public interface StudentDetailsView extends IBaseView<StudentAllTestBean> {
}
