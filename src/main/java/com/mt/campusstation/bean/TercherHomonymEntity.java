/*
 * Holds one teacher record for the same-name case: a teacher ID, an account ID, a name and a
 * department, as a serializable bean with plain accessors and no validation.
 */
package com.mt.campusstation.bean;

import java.io.Serializable;

/**
 * 同名
 */
public class TercherHomonymEntity implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String schoolTeacherID;
	private String accountInfoID;
	private String name;
	private String departMentName;
	public String getSchoolTeacherID() {
		return schoolTeacherID;
	}
	public void setSchoolTeacherID(String schoolTeacherID) {
		this.schoolTeacherID = schoolTeacherID;
	}
	/**
	 * The accessor pair for accountInfoID is spelled AccountInfoDI, so bean tools see the property
	 * as accountInfoDI.
	 */
	public String getAccountInfoDI() {
		return accountInfoID;
	}
	public void setAccountInfoDI(String accountInfoDI) {
		this.accountInfoID = accountInfoDI;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDepartMentName() {
		return departMentName;
	}
	public void setDepartMentName(String departMentName) {
		this.departMentName = departMentName;
	}

}
