/*
 * Declares the request that loads course information, with parameters and a request code.
 */
package com.mt.campusstation.mvp.presenter.subjectInfo;

import java.util.HashMap;

/**
 * 描述：课程信息
 */

public interface ISubjecInfoPresenter<T> {
    void getSubjecInfoData(HashMap<String, String> param, int requestCode);
}
