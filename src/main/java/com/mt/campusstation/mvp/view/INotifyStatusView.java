/*
 * View contract binding IBaseView to a raw BaseBean; it declares no methods.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.IBaseView;

public interface INotifyStatusView extends IBaseView<BaseBean> {}
