/*
 * Contract for requesting a page detail by parameter map and tag.
 */
package com.mt.campusstation.mvp.presenter.index;

import java.util.HashMap;

public interface IindexDetailPresenter {

    void getPageDetail(HashMap<String,String> hashMap, int tag);
}
