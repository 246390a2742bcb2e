/*
 * View contract binding IBaseView to a BaseBean holding one UserInfoEntity.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.UserInfoEntity;

public interface IUserInfoView extends IBaseView<BaseBean<UserInfoEntity>>{}
