/*
 * View contract binding IBaseView to SecurityListBean; it declares no methods.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.SecurityListBean;

public interface SecurityView extends IBaseView<SecurityListBean> {
}
