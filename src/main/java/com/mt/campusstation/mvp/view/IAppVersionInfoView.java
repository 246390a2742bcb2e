/*
 * View driven by AppVersionInfoPresenterImpl, bound to a BaseBean holding a list of
 * AppVersionInfoModel.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.AppVersionInfoModel;

import java.util.List;

public interface IAppVersionInfoView extends IBaseView<BaseBean<List<AppVersionInfoModel>>>{
}
