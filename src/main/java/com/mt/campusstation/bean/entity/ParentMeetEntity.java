/*
 * A fifteen-field Serializable record with plain getters and setters that store and return values
 * unchanged, plus a toString built by string concatenation. String fields start as null and the
 * two ints as 0 until set. Nothing validates the ids, times or addresses it carries.
 */
package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

import java.io.Serializable;

public class ParentMeetEntity extends BaseBean implements Serializable {

	private String PARENTSMEETINGID;
	private String SCHOOLCLASSID;
	private String SUBJECT;
	private String MS;
	private String BEGINTIME;
	/**
	 * ISLIVE and STATUS are ints defaulting to 0. The class limits neither, so any int passes
	 * through.
	 */
	private int ISLIVE;
	private int STATUS;
	private String SCHOOLINFOID;
	/**
	 * The two address Strings are stored and returned independently of each other.
	 */
	private String ADDRESS1;
	private String ADDRESS2;
	/**
	 * CREATETIME, like BEGINTIME, is a raw String that nothing here parses.
	 */
	private String CREATETIME;
	private String CLASSNAME;
	private String SCHOOLTEACHERID;
	private String TEACHERNAME;
	private String CREATER;

	/**
	 * CREATER's accessors come first in the class but work like the rest.
	 */
	public String getCREATER() {
		return CREATER;
	}

	public void setCREATER(String CREATER) {
		this.CREATER = CREATER;
	}


	public String getPARENTSMEETINGID() {
		return PARENTSMEETINGID;
	}

	public void setPARENTSMEETINGID(String PARENTSMEETINGID) {
		this.PARENTSMEETINGID = PARENTSMEETINGID;
	}

	public String getSCHOOLCLASSID() {
		return SCHOOLCLASSID;
	}

	public void setSCHOOLCLASSID(String SCHOOLCLASSID) {
		this.SCHOOLCLASSID = SCHOOLCLASSID;
	}

	public String getSUBJECT() {
		return SUBJECT;
	}

	public void setSUBJECT(String SUBJECT) {
		this.SUBJECT = SUBJECT;
	}

	public String getMS() {
		return MS;
	}

	public void setMS(String MS) {
		this.MS = MS;
	}

	public String getBEGINTIME() {
		return BEGINTIME;
	}

	public void setBEGINTIME(String BEGINTIME) {
		this.BEGINTIME = BEGINTIME;
	}

	public int getISLIVE() {
		return ISLIVE;
	}

	public void setISLIVE(int ISLIVE) {
		this.ISLIVE = ISLIVE;
	}

	public int getSTATUS() {
		return STATUS;
	}

	public void setSTATUS(int STATUS) {
		this.STATUS = STATUS;
	}

	public String getSCHOOLINFOID() {
		return SCHOOLINFOID;
	}

	public void setSCHOOLINFOID(String SCHOOLINFOID) {
		this.SCHOOLINFOID = SCHOOLINFOID;
	}

	public String getADDRESS1() {
		return ADDRESS1;
	}

	public void setADDRESS1(String ADDRESS1) {
		this.ADDRESS1 = ADDRESS1;
	}

	public String getADDRESS2() {
		return ADDRESS2;
	}

	public void setADDRESS2(String ADDRESS2) {
		this.ADDRESS2 = ADDRESS2;
	}

	public String getCREATETIME() {
		return CREATETIME;
	}

	public void setCREATETIME(String CREATETIME) {
		this.CREATETIME = CREATETIME;
	}

	public String getCLASSNAME() {
		return CLASSNAME;
	}

	public void setCLASSNAME(String CLASSNAME) {
		this.CLASSNAME = CLASSNAME;
	}

	public String getSCHOOLTEACHERID() {
		return SCHOOLTEACHERID;
	}

	public void setSCHOOLTEACHERID(String SCHOOLTEACHERID) {
		this.SCHOOLTEACHERID = SCHOOLTEACHERID;
	}

	public String getTEACHERNAME() {
		return TEACHERNAME;
	}

	public void setTEACHERNAME(String TEACHERNAME) {
		this.TEACHERNAME = TEACHERNAME;
	}

	/**
	 * String fields are quoted and the two ints are not. Freshly built, the output shows
	 * SUBJECT='null' and ISLIVE=0, STATUS=0.
	 */
	@Override
	public String toString() {
		return "ParentMeetEntity{"
				+ "PARENTSMEETINGID='"
				+ PARENTSMEETINGID
				+ '\''
				+ ", SCHOOLCLASSID='"
				+ SCHOOLCLASSID
				+ '\''
				+ ", SUBJECT='"
				+ SUBJECT
				+ '\''
				+ ", MS='"
				+ MS
				+ '\''
				+ ", BEGINTIME='"
				+ BEGINTIME
				+ '\''
				+ ", ISLIVE="
				+ ISLIVE
				+ ", STATUS="
				+ STATUS
				+ ", SCHOOLINFOID='"
				+ SCHOOLINFOID
				+ '\''
				+ ", ADDRESS1='"
				+ ADDRESS1
				+ '\''
				+ ", ADDRESS2='"
				+ ADDRESS2
				+ '\''
				+ ", CREATETIME='"
				+ CREATETIME
				+ '\''
				+ ", CLASSNAME='"
				+ CLASSNAME
				+ '\''
				+ ", SCHOOLTEACHERID='"
				+ SCHOOLTEACHERID
				+ '\''
				+ '}';
	}
}
