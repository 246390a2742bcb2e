/*
 * Holds two unread counters and a flag, all ints with plain accessors. isGetMessage is set to 0
 * explicitly and the counters start at Java's default 0. No setter rejects negative values.
 */
package com.mt.campusstation.bean.notify;

import com.mt.campusstation.base.BaseBean;

public class NotifyNotReadEntity extends BaseBean {

	private int UNMESSAGECOUNT;

	private int UNINFORMCOUNT;

	private int isGetMessage=0;

	public int getIsGetMessage() {
		return isGetMessage;
	}

	public void setIsGetMessage(int isGetMessage) {
		this.isGetMessage = isGetMessage;
	}

	public int getUNMESSAGECOUNT() {
		return UNMESSAGECOUNT;
	}

	public void setUNMESSAGECOUNT(int UNMESSAGECOUNT) {
		this.UNMESSAGECOUNT = UNMESSAGECOUNT;
	}

	public int getUNINFORMCOUNT() {
		return UNINFORMCOUNT;
	}

	public void setUNINFORMCOUNT(int UNINFORMCOUNT) {
		this.UNINFORMCOUNT = UNINFORMCOUNT;
	}
}
