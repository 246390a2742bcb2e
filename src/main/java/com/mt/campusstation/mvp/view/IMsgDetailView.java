/*
 * View contract binding IBaseView to MsgDetatilModel; it declares no methods.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.entity.MsgDetatilModel;

public interface IMsgDetailView extends IBaseView<MsgDetatilModel>{}
