/*
 * Declares the student-score request that StudentScorePresenter_two implements.
 */
package com.mt.campusstation.mvp.presenter.stustentscore;

import java.util.HashMap;

public interface IStudentScorePresenter_two {
       void getStudentScore(HashMap<String, String> param, int requestCode);
}
