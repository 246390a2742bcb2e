/*
 * View contract binding IBaseView to NotifyMainEntity; it declares no methods.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.NotifyMainEntity;

public interface IMainNotifyView extends IBaseView<NotifyMainEntity> {
}
