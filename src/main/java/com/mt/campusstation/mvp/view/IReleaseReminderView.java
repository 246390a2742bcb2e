/*
 * View contract binding IBaseView to ReleaseReminderEntity; it declares no methods.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.notify.ReleaseReminderEntity;

public interface IReleaseReminderView extends IBaseView<ReleaseReminderEntity> {
}
