package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.ParentMeetEntity;

/** 家长会
 */
public interface IParentMeetView extends IBaseView<ParentMeetEntity> {

}
