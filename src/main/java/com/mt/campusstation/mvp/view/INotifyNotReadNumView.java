/*
 * View contract binding IBaseView to NotifyNotReadEntity; it declares no methods.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.notify.NotifyNotReadEntity;

public interface INotifyNotReadNumView extends IBaseView<NotifyNotReadEntity>{}
