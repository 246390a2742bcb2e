/*
 * Contract for requesting the school trend list by map and tag.
 */
package com.mt.campusstation.mvp.presenter.index;

import java.util.HashMap;

public interface ISchTrendPresenter  {
    void getSchTrendList(HashMap<String,String> hashMap, int tag);
}
