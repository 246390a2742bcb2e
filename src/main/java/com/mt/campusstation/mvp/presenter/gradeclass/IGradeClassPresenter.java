/*
 * Contract for requesting grade-class data with a parameter map and a request tag.
 */
package com.mt.campusstation.mvp.presenter.gradeclass;

import java.util.HashMap;

public interface IGradeClassPresenter {
    void getGradeClass(HashMap<String, String> hashMap, int tag);
}
