/*
 * View contract binding IBaseView to GetInfoEntity; it declares no methods.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.GetInfoEntity;

public interface IGetInfoView extends IBaseView<GetInfoEntity>{

}
