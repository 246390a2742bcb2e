/*
 * View contract binding IBaseView to a BaseBean holding a MsgModel list.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.MsgModel;

import java.util.List;

public interface IMsgView extends IBaseView<BaseBean<List<MsgModel>>>{
}
