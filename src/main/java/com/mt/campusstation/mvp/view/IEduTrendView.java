/*
 * View contract binding IBaseView to a BaseBean wrapping a list of IndexEduTrendModel.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.IndexEduTrendModel;

import java.util.List;

public interface IEduTrendView extends IBaseView<BaseBean<List<IndexEduTrendModel>>>{}
