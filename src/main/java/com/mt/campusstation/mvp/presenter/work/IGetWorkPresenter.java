/*
 * Requests homework detail data with a string parameter map and a request tag.
 */
package com.mt.campusstation.mvp.presenter.work;

import java.util.HashMap;

public interface IGetWorkPresenter<T> {

    void getGetWorkData(HashMap<String, String> hashMap, int requestTag);
}
