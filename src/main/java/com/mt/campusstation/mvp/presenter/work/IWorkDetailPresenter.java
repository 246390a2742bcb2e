/*
 * Requests work detail with a string parameter map and an integer tag.
 */
package com.mt.campusstation.mvp.presenter.work;

import java.util.HashMap;

public interface IWorkDetailPresenter<T> {

    void getWorkDetail(HashMap<String, String> hashMap, int what);
}
