/*
 * Holds the two ids returned after a submission, a work record id and a course-table preparation
 * id, each null until set.
 */
package com.mt.campusstation.bean;

public class SubmitReturnBean {
    private String SchoolWorkInfoID;
    private String schoolCoursetablePrepareID;

    public String getSchoolWorkInfoID() {
        return SchoolWorkInfoID;
    }

    /**
     * No "this." is needed because Java names are case-sensitive, so the parameter does not shadow
     * the field.
     */
    public void setSchoolWorkInfoID(String schoolWorkInfoID) {
        SchoolWorkInfoID = schoolWorkInfoID;
    }

    public String getSchoolCoursetablePrepareID() {
        return schoolCoursetablePrepareID;
    }

    public void setSchoolCoursetablePrepareID(String schoolCoursetablePrepareID) {
        this.schoolCoursetablePrepareID = schoolCoursetablePrepareID;
    }
}
