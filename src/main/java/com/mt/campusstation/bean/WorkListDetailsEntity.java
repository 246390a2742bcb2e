/*
 * Holds one student's row for an assignment: the assignment and student IDs, the student's name,
 * the submission time and a status text, as a serializable bean with plain accessors.
 */
package com.mt.campusstation.bean;

import java.io.Serializable;

public class WorkListDetailsEntity implements Serializable {
	/**
	 * Fixed at 1 so that serialized objects keep the same stream identifier across recompiles.
	 */
	private static final long serialVersionUID = 1L;
	
	private String schoolWorkInfoID;
	
	private String studentInfoID;
	
	private String studentName;
	
	private String commitDateTime;
	
	/**
	 * Stored as display text rather than as a code; nothing here maps it to distinct states.
	 */
	private String commitStatusText;
	

	public String getSchoolWorkInfoID() {
		return schoolWorkInfoID;
	}

	public void setSchoolWorkInfoID(String schoolWorkInfoID) {
		this.schoolWorkInfoID = schoolWorkInfoID;
	}

	public String getStudentInfoID() {
		return studentInfoID;
	}

	public void setStudentInfoID(String studentInfoID) {
		this.studentInfoID = studentInfoID;
	}

	public String getStudentName() {
		return studentName;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public String getCommitDateTime() {
		return commitDateTime;
	}

	public void setCommitDateTime(String commitDateTime) {
		this.commitDateTime = commitDateTime;
	}

	public String getCommitStatusText() {
		return commitStatusText;
	}

	public void setCommitStatusText(String commitStatusText) {
		this.commitStatusText = commitStatusText;
	}
	
}
