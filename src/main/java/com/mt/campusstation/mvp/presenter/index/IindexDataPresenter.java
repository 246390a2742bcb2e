/*
 * Contract for requesting home page data by parameter map and tag.
 */
package com.mt.campusstation.mvp.presenter.index;

import java.util.HashMap;

public interface IindexDataPresenter {
    /**
     * 获取首页数据
     */
    void getIndexData(HashMap<String, String> hashMap, int tag);
}
