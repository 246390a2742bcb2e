/*
 * Declares two address-list requests with separate response types. Each sends a params map and
 * answers through a typed callback tagged with the given requestCode.
 */
package com.mt.campusstation.mvp.model.address;

import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.AddressAllModel;
import com.mt.campusstation.bean.entity.AddressGroupModel;

import java.util.HashMap;

public interface IAddressModel {
    void getAddressListData(HashMap<String, String> params, IBaseRequestCallBack<AddressGroupModel> iBaseRequestCallBack, int requestCode);

    void getAddressALLList(HashMap<String, String> params, IBaseRequestCallBack<AddressAllModel> iBaseRequestCallBack, int requestCode);
}
