/*
 * View contract whose IBaseView data type is ClassEntity; it adds nothing.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.ClassEntity;

public interface CourseView extends IBaseView<ClassEntity>{
}
