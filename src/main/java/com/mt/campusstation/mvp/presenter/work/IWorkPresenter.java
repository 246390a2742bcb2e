/*
 * Requests work list data with a string parameter map and an integer request tag.
 */
package com.mt.campusstation.mvp.presenter.work;

import java.util.HashMap;

public interface IWorkPresenter<T> {

    void getWorkData(HashMap<String, String> hashMap, int requestTag);
}
