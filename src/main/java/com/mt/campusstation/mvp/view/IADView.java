/*
 * View contract binding IBaseView to a BaseBean holding an IndexADModel list.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.IndexADModel;

import java.util.List;

public interface IADView extends IBaseView<BaseBean<List<IndexADModel>>>{}
