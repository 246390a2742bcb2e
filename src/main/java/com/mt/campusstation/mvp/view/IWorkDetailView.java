/*
 * View fed by WorkDetailPresenterImp, bound to a BaseOneModel wrapping a WorkListDetailsEntity
 * list.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.WorkListDetailsEntity;

import java.util.List;

public interface IWorkDetailView extends IBaseView<BaseOneModel<List<WorkListDetailsEntity>>>{
}
