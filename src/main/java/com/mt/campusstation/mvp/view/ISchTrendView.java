package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.IndexSchTrendModel;

import java.util.List;

/** 校园动态
 */
public interface ISchTrendView extends IBaseView<BaseBean<List<IndexSchTrendModel>>>{}
