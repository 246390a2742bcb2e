/*
 * Declares two requests: class clock-in data, and one student's clock-in detail.
 */
package com.mt.campusstation.mvp.presenter.student;

import java.util.HashMap;

public interface IStudentSignPresenter {
    void getClassClockData(HashMap<String, String> param, int requestCode);

    void getStudentClockinDetail(HashMap<String, String> param, int requestCode);


}
