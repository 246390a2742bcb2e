/*
 * View contract binding IBaseView to a BaseBean holding one UserEntity.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.UserEntity;

public interface IUserView extends IBaseView<BaseBean<UserEntity>>{}
