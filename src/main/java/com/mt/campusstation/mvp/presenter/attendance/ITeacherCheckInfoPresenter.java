/*
 * Declares one list request that takes string parameters and an int type code.
 */
package com.mt.campusstation.mvp.presenter.attendance;

import java.util.HashMap;

public interface ITeacherCheckInfoPresenter<T> {
    void getTeacherCheckInfoList(HashMap<String, String> params, int type);
}
