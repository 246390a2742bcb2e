/*
 * Declares the request that loads one student's score details.
 */
package com.mt.campusstation.mvp.presenter.studentscoredetails;

import java.util.HashMap;

public interface IStudentScoreDetailsPresenter {
      void getStudentDetails(HashMap<String, String> param, int requestCode);
}
