/*
 * Declares the call that fetches a student's test details from string parameters and reports the
 * result, tagged with the code, to a typed callback.
 */
package com.mt.campusstation.mvp.model.studentscoredetails;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

public interface StudentDetailsCallModel<T> {
  void getStudentDetails(HashMap<String, String> hashMap, IBaseRequestCallBack<T> iBaseRequestCallBack, int code);
}
