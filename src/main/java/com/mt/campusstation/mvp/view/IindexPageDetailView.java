/*
 * View contract binding IBaseView to IndexDetailModel; it declares no methods.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.IndexDetailModel;

public interface IindexPageDetailView extends IBaseView<IndexDetailModel>{}
