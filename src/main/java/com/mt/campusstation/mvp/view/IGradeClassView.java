/*
 * View contract binding IBaseView to GradeClassEntity; it declares no methods.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.GradeClassEntity;

public interface IGradeClassView extends IBaseView<GradeClassEntity>{}
