/*
 * Declares one request that takes string parameters and an int type code.
 */
package com.mt.campusstation.mvp.presenter.attendance;

import java.util.HashMap;

public interface ITeacherCheckPresenter<T> {
    void getTeacherCheckInfo(HashMap<String, String> params,int type);
}
