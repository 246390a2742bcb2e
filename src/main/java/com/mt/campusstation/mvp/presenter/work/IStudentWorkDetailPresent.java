/*
 * Requests student work detail with a string parameter map and a request code.
 */
package com.mt.campusstation.mvp.presenter.work;

import java.util.HashMap;

public interface IStudentWorkDetailPresent  {

    void getStudentWorkDetail(HashMap<String, String> hashMap, int requestcode);
}
