/*
 * Declares one lookup request that takes string parameters and an int type code.
 */
package com.mt.campusstation.mvp.presenter.course;

import java.util.HashMap;

public interface IFindTeacherPresenter<T> {


    void getFindTeacherData( HashMap<String,String> params,int type);
}
