package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.IndexDataModel;

/** 首页数据
 */
public interface IindexDataView extends IBaseView<IndexDataModel>{}
