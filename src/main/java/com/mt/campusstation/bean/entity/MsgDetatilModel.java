/*
 * Pairs one MsgDetailContentModel with one MsgDetailReplyListModel. Its getters and setters return
 * and replace the two held references.
 */
package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

public class MsgDetatilModel extends BaseBean{

	public MsgDetailContentModel getMsgDetailContentModel() {
		return msgDetailContentModel;
	}

	public void setMsgDetailContentModel(MsgDetailContentModel msgDetailContentModel) {
		this.msgDetailContentModel = msgDetailContentModel;
	}

	public MsgDetailReplyListModel getMsgDetailReplyListModel() {
		return msgDetailReplyListModel;
	}

	public void setMsgDetailReplyListModel(MsgDetailReplyListModel msgDetailReplyListModel) {
		this.msgDetailReplyListModel = msgDetailReplyListModel;
	}

	/**
	 * Both references start null. Setters keep the object passed in, so changes made through
	 * either reference show up through this holder too.
	 */
	private MsgDetailContentModel msgDetailContentModel;
	private MsgDetailReplyListModel msgDetailReplyListModel;
}
