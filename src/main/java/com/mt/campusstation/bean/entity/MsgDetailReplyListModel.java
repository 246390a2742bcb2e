/*
 * A mutable holder of seven fields, six Strings and one int, each with a getter and setter that
 * store and return the value unchanged. It shares the INFORMID field name and type with
 * MsgDetailContentModel.
 */
package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

public class MsgDetailReplyListModel extends BaseBean {

	private String INFORMID;
	/**
	 * RECEIPTTIME stays a raw String; nothing here parses it.
	 */
	private String RECEIPTTIME;
	private String RECEIPTCONTENT;
	/**
	 * RECEIPTSTATUS defaults to 0 when unset, and any int value is accepted.
	 */
	private int RECEIPTSTATUS;
	private String SCHOOLTEACHERID;
	private String ACCOUNTINFOID;
	private String NAME;

	public String getINFORMID() {
		return INFORMID;
	}

	public void setINFORMID(String INFORMID) {
		this.INFORMID = INFORMID;
	}

	public String getRECEIPTTIME() {
		return RECEIPTTIME;
	}

	public void setRECEIPTTIME(String RECEIPTTIME) {
		this.RECEIPTTIME = RECEIPTTIME;
	}

	public String getRECEIPTCONTENT() {
		return RECEIPTCONTENT;
	}

	public void setRECEIPTCONTENT(String RECEIPTCONTENT) {
		this.RECEIPTCONTENT = RECEIPTCONTENT;
	}

	public int getRECEIPTSTATUS() {
		return RECEIPTSTATUS;
	}

	public void setRECEIPTSTATUS(int RECEIPTSTATUS) {
		this.RECEIPTSTATUS = RECEIPTSTATUS;
	}

	public String getSCHOOLTEACHERID() {
		return SCHOOLTEACHERID;
	}

	public void setSCHOOLTEACHERID(String SCHOOLTEACHERID) {
		this.SCHOOLTEACHERID = SCHOOLTEACHERID;
	}

	public String getACCOUNTINFOID() {
		return ACCOUNTINFOID;
	}

	public void setACCOUNTINFOID(String ACCOUNTINFOID) {
		this.ACCOUNTINFOID = ACCOUNTINFOID;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String NAME) {
		this.NAME = NAME;
	}
}
