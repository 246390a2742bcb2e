/*
 * View contract binding IBaseView to SignPlanEntity; it declares no methods.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.SignPlanEntity;

public interface ISignPlanView extends IBaseView<SignPlanEntity> {
}
