/*
 * Declares one course request that takes string parameters and an int type code.
 */
package com.mt.campusstation.mvp.presenter.course;

import java.util.HashMap;

public interface ICoursePresenter<T> {


    void getCourseData( HashMap<String,String> params,int type);
}
