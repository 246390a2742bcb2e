/*
 * Declares three requests, each taking string parameters and an int type code, all implemented by
 * StuExceptionPresenterImp.
 */
package com.mt.campusstation.mvp.presenter.attendance;

import java.util.HashMap;

public interface IStuExceptionPresenter<T> {
    void getStuExceptionInfo(HashMap<String, String> params,int type);
    void getStuAttendanceState(HashMap<String, String> params,int type);
    void getStuUpLoadState(HashMap<String, String> params,int type);
}
