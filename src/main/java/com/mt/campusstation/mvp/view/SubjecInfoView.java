/*
 * Specializes IBaseView with a BaseOneModel wrapping a list of CourseInfoEntity, declaring no
 * members of its own.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.CourseInfoEntity;

import java.util.List;

public interface SubjecInfoView extends IBaseView<BaseOneModel<List<CourseInfoEntity>>> {


}
