/*
 * Declares two sign-in queries, one for a class and one for a single student. Unlike the generic
 * model interfaces, both fix the callback type to BaseBean and take a string map of parameters
 * plus an int tag that is returned to the callback.
 */
package com.mt.campusstation.mvp.model.student;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.IBaseRequestCallBack;

import java.util.HashMap;

public interface IStudentSignModel {

    //得到班级的签到记录数据
    void getClassClockData(HashMap<String, String> hashMap, final IBaseRequestCallBack<BaseBean> iBaseRequestCallBack, final int POST_BG_ZERO);
    //得到学生的签到数据
    void getStudentClockinDetail(HashMap<String, String> hashMap, IBaseRequestCallBack<BaseBean> iBaseRequestCallBack, int IStudentClockinDetail);
}
