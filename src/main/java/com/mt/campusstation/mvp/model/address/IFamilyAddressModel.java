/*
 * Declares one request for the family address list, answered as an AddressBookFamilyModel through
 * a callback tagged with requestCode.
 */
package com.mt.campusstation.mvp.model.address;

import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.AddressBookFamilyModel;

import java.util.HashMap;

public interface IFamilyAddressModel {
    void getAddressListData(HashMap<String, String> params, IBaseRequestCallBack<AddressBookFamilyModel> iBaseRequestCallBack, int requestCode);
}
