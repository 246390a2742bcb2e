/*
 * Contract for requesting the education trend list by map and tag.
 */
package com.mt.campusstation.mvp.presenter.index;

import java.util.HashMap;

public interface IEduTrendPresenter {
    void getEduhTrendList(HashMap<String,String> hashMap, int tag);
}
