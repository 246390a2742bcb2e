/*
 * Groups three lists for an assignment list: assignments, subjects and classes. Each assignment
 * row carries IDs, a title, the assignment time in raw and text forms, a class name, a status
 * text, and submitted and total counts, all as strings. The lists are set and read independently,
 * and nothing here links entries across them.
 */
package com.mt.campusstation.bean;

import java.io.Serializable;
import java.util.List;

public class WorkListEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Each field is capitalised like its element type. In the setters, an unqualified name such as
	 * SubjectData on the left of an assignment means the field, so no this. prefix is needed.
	 */
	private List<WorkData> WorkData;
	private List<SubjectData> SubjectData;
	private List<ClassData> ClassData;

	public List<ClassData> getClassData() {
		return ClassData;
	}

	public List<SubjectData> getSubjectData() {
		return SubjectData;
	}

	public void setSubjectData(List<SubjectData> subjectData) {
		SubjectData = subjectData;
	}

	public void setClassData(List<ClassData> classData) {
		ClassData = classData;
	}

	public List<WorkData> getWorkData() {
		return WorkData;
	}

	public void setWorkData(List<WorkData> workData) {
		WorkData = workData;
	}

	/**
	 * Non-static inner class: each instance keeps a reference to its WorkListEntity, and outside
	 * code needs outer.new WorkData() to create one.
	 */
	public class WorkData {

		private String studentInfoID;
		private String schoolWorkInfoID;
		private String workTitle;
		private String assigningDateTime;
		private String commitStatusText;
		/**
		 * Text form kept alongside assigningDateTime; the two are set separately and nothing keeps
		 * them in sync.
		 */
		private String assigningDateTimeText;
		private String classFullName;
		/**
		 * The counts are strings, so computing progress such as 12 of 30 submitted needs
		 * Integer.parseInt on both. That call throws NumberFormatException on empty or non-numeric
		 * text.
		 */
		private String totalCount;
		private String commitedCount;

		public String getStudentInfoID() {
			return studentInfoID;
		}

		public void setStudentInfoID(String studentInfoID) {
			this.studentInfoID = studentInfoID;
		}

		public String getWorkTitle() {
			return workTitle;
		}

		public void setWorkTitle(String workTitle) {
			this.workTitle = workTitle;
		}

		public String getAssigningDateTime() {
			return assigningDateTime;
		}

		public void setAssigningDateTime(String assigningDateTime) {
			this.assigningDateTime = assigningDateTime;
		}

		public String getCommitStatusText() {
			return commitStatusText;
		}

		public void setCommitStatusText(String commitStatusText) {
			this.commitStatusText = commitStatusText;
		}

		public String getSchoolWorkInfoID() {
			return schoolWorkInfoID;
		}

		public void setSchoolWorkInfoID(String schoolWorkInfoID) {
			this.schoolWorkInfoID = schoolWorkInfoID;
		}

		public String getAssigningDateTimeText() {
			return assigningDateTimeText;
		}

		public void setAssigningDateTimeText(String assigningDateTimeText) {
			this.assigningDateTimeText = assigningDateTimeText;
		}

		public String getClassFullName() {
			return classFullName;
		}

		public void setClassFullName(String classFullName) {
			this.classFullName = classFullName;
		}

		public String getTotalCount() {
			return totalCount;
		}

		public void setTotalCount(String totalCount) {
			this.totalCount = totalCount;
		}

		public String getCommitedCount() {
			return commitedCount;
		}

		public void setCommitedCount(String commitedCount) {
			this.commitedCount = commitedCount;
		}

	}

	/**
	 * Pairs a subject ID with its display name. Like WorkData, it is an inner class bound to an
	 * outer instance.
	 */
	public class SubjectData {
		private String schoolSubjectID;
		private String subjectName;

		public String getSchoolSubjectID() {
			return schoolSubjectID;
		}

		public void setSchoolSubjectID(String schoolSubjectID) {
			this.schoolSubjectID = schoolSubjectID;
		}

		public String getSubjectName() {
			return subjectName;
		}

		public void setSubjectName(String subjectName) {
			this.subjectName = subjectName;
		}

	}
}
