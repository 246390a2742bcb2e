/*
 * Declares the family members address book request, taking parameters and a request code.
 */
package com.mt.campusstation.mvp.presenter.address;

import java.util.HashMap;

public interface IFamilyAddressPresenter {
    /**
     * 获取我的家人信息
     *
     * @param params
     * @param requestCode
     */
    void getAddressListData(HashMap<String, String> params, int requestCode);

}
