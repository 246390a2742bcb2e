/*
 * Declares the teacher-data request that StudentScorePresenter implements.
 */
package com.mt.campusstation.mvp.presenter.stustentscore;

import java.util.HashMap;

public interface IStudentScorePresenter<T> {
    void getTeacherData(HashMap<String, String> param, int requestCode);
}
