package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.TeacherCheckInfoModel;

import java.util.List;

/** 打卡信息列表
 */
public interface ITeacherCheckInfoView extends IBaseView<BaseBean<List<TeacherCheckInfoModel>>>{}
