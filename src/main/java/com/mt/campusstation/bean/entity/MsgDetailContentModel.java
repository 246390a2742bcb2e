/*
 * A mutable holder of fourteen fields: three int counters, a run of Strings, two Object-typed
 * fields and an int flag. Each field has a plain getter and setter that store and return the value
 * unchanged, with no validation or conversion.
 */
package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

public class MsgDetailContentModel extends BaseBean {

	/**
	 * The three int counters start at 0 when never set, so an unset counter and a real zero look
	 * the same. ZHZCOUNT's accessors sit first in the class but behave like the others.
	 */
	private int HFCOUNT;
	private int HZCOUNT;
	private int ZHZCOUNT;
	private String TEACHERNAME;
	private String INFORMID;
	private String INFORMTITLE;
	private String INFORMCONTENT;
	/**
	 * PUBLISHTIME and CREATETIME are raw Strings. Nothing here parses them or checks their format.
	 */
	private String PUBLISHTIME;
	private String CREATER;
	private String CREATETIME;
	/**
	 * MODIFIER and MODIFYTIME are typed Object, unlike the String times above. Callers get back
	 * whatever instance was set, possibly null, and must check its type before casting.
	 */
	private Object MODIFIER;
	private Object MODIFYTIME;
	/**
	 * ISNEEDRECEIPT is an int, not a boolean. The class puts no limit on it, so any int value is
	 * kept.
	 */
	private int ISNEEDRECEIPT;
	private String SCHOOLINFOID;


	public int getZHZCOUNT() {
		return ZHZCOUNT;
	}

	public void setZHZCOUNT(int ZHZCOUNT) {
		this.ZHZCOUNT = ZHZCOUNT;
	}

	public int getHFCOUNT() {
		return HFCOUNT;
	}

	public void setHFCOUNT(int HFCOUNT) {
		this.HFCOUNT = HFCOUNT;
	}

	public int getHZCOUNT() {
		return HZCOUNT;
	}

	public void setHZCOUNT(int HZCOUNT) {
		this.HZCOUNT = HZCOUNT;
	}

	public String getTEACHERNAME() {
		return TEACHERNAME;
	}

	public void setTEACHERNAME(String TEACHERNAME) {
		this.TEACHERNAME = TEACHERNAME;
	}

	public String getINFORMID() {
		return INFORMID;
	}

	public void setINFORMID(String INFORMID) {
		this.INFORMID = INFORMID;
	}

	public String getINFORMTITLE() {
		return INFORMTITLE;
	}

	public void setINFORMTITLE(String INFORMTITLE) {
		this.INFORMTITLE = INFORMTITLE;
	}

	public String getINFORMCONTENT() {
		return INFORMCONTENT;
	}

	public void setINFORMCONTENT(String INFORMCONTENT) {
		this.INFORMCONTENT = INFORMCONTENT;
	}

	public String getPUBLISHTIME() {
		return PUBLISHTIME;
	}

	public void setPUBLISHTIME(String PUBLISHTIME) {
		this.PUBLISHTIME = PUBLISHTIME;
	}

	public String getCREATER() {
		return CREATER;
	}

	public void setCREATER(String CREATER) {
		this.CREATER = CREATER;
	}

	public String getCREATETIME() {
		return CREATETIME;
	}

	public void setCREATETIME(String CREATETIME) {
		this.CREATETIME = CREATETIME;
	}

	public Object getMODIFIER() {
		return MODIFIER;
	}

	public void setMODIFIER(Object MODIFIER) {
		this.MODIFIER = MODIFIER;
	}

	public Object getMODIFYTIME() {
		return MODIFYTIME;
	}

	public void setMODIFYTIME(Object MODIFYTIME) {
		this.MODIFYTIME = MODIFYTIME;
	}

	public int getISNEEDRECEIPT() {
		return ISNEEDRECEIPT;
	}

	public void setISNEEDRECEIPT(int ISNEEDRECEIPT) {
		this.ISNEEDRECEIPT = ISNEEDRECEIPT;
	}

	public String getSCHOOLINFOID() {
		return SCHOOLINFOID;
	}

	public void setSCHOOLINFOID(String SCHOOLINFOID) {
		this.SCHOOLINFOID = SCHOOLINFOID;
	}
}
