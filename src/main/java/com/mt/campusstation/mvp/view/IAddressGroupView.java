/*
 * View contract binding IBaseView to AddressGroupModel; it declares no methods.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.AddressGroupModel;

public interface IAddressGroupView extends IBaseView<AddressGroupModel>{}
