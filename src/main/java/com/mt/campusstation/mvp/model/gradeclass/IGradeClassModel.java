/*
 * Contract for fetching grade and class data, delivering a GradeClassEntity to a callback together
 * with the request tag.
 */
package com.mt.campusstation.mvp.model.gradeclass;

import com.mt.campusstation.base.IBaseRequestCallBack;
import com.mt.campusstation.bean.entity.GradeClassEntity;

import java.util.HashMap;

public interface IGradeClassModel {
    void getGradeClass(HashMap<String, String> params, IBaseRequestCallBack<GradeClassEntity> iBaseRequestCallBack, int requestTag);
}
