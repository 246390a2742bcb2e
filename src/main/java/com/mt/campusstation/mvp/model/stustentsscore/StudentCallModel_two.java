/*
 * Declares the call that fetches student scores from string parameters and reports the result to a
 * typed callback with the given code.
 */
package com.mt.campusstation.mvp.model.stustentsscore;

import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

public interface StudentCallModel_two<T>{
  void getStudentScore(HashMap<String, String> hashMap, IBaseRequestCallBack<T> iBaseRequestCallBack, int code);
}
