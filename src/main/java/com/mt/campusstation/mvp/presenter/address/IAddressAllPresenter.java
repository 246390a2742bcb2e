/*
 * Declares the request for the whole address book list of people, keyed by a request code.
 */
package com.mt.campusstation.mvp.presenter.address;

import java.util.HashMap;

public interface IAddressAllPresenter {
    /**
     * 获取全部人数据
     *
     * @param params
     * @param requestCode
     */
    void getAddressAllList(HashMap<String, String> params, int requestCode);
}
