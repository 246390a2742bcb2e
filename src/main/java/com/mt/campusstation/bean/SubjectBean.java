/*
 * A mutable pair of a subject id and a subject name. score.SubjectBean shares this simple name but
 * carries result data instead, so the import decides which one is meant.
 */
package com.mt.campusstation.bean;

/**
 * A subject the teacher teaches.
 */
public class SubjectBean {

    private String SchoolSubjectID;
    private String SubjectName;

    public String getSchoolSubjectID() {
        return SchoolSubjectID;
    }

    public void setSchoolSubjectID(String schoolSubjectID) {
        SchoolSubjectID = schoolSubjectID;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }
}
