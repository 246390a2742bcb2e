/*
 * View contract binding IBaseView to a BaseOneModel wrapping a list of TercherHomonymEntity; it
 * declares no methods.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.TercherHomonymEntity;

import java.util.List;

public interface FindTeacherView extends IBaseView<BaseOneModel<List<TercherHomonymEntity>>> {

}
