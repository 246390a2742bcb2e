/*
 * Declares the address book department data request, taking string parameters and a request code.
 */
package com.mt.campusstation.mvp.presenter.address;

import java.util.HashMap;

public interface IAddressPresenter {
    /**
     * 获取部门信息
     *
     * @param params
     * @param requestCode
     */
    void getAddressListData(HashMap<String, String> params, int requestCode);

}
