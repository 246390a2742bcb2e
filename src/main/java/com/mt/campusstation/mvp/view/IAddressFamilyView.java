/*
 * View contract binding IBaseView to AddressBookFamilyModel; it declares no methods.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.AddressBookFamilyModel;

public interface IAddressFamilyView extends IBaseView<AddressBookFamilyModel>{}
