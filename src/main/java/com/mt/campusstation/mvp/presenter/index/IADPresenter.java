/*
 * Contract for requesting the advertisement list by parameter map and tag.
 */
package com.mt.campusstation.mvp.presenter.index;

import java.util.HashMap;

public interface IADPresenter {
    /**
     * 获取广告列表
     */
    void getAdList(HashMap<String, String> hashMap, int tag);
}
