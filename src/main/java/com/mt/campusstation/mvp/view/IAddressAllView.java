/*
 * View contract binding IBaseView to AddressAllModel, with no methods of its own.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.AddressAllModel;

public interface IAddressAllView extends IBaseView<AddressAllModel>{}
