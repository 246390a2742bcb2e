/*
 * Pairs a grade id and a class id with the class's full display name, all Strings with plain
 * accessors. It is Serializable, so it can be passed whole.
 */
package com.mt.campusstation.bean;

import java.io.Serializable;

public class GradeClassBean implements Serializable {
    private String schoolGradeID;
    private String fullClassName;
    /**
     * Set separately from schoolGradeID; nothing here checks that the class belongs to that grade.
     */
    private String schoolClassID;

    public String getSchoolGradeID() {
        return schoolGradeID;
    }

    public void setSchoolGradeID(String schoolGradeID) {
        this.schoolGradeID = schoolGradeID;
    }

    public String getFullClassName() {
        return fullClassName;
    }

    public void setFullClassName(String fullClassName) {
        this.fullClassName = fullClassName;
    }

    public String getSchoolClassID() {
        return schoolClassID;
    }

    public void setSchoolClassID(String schoolClassID) {
        this.schoolClassID = schoolClassID;
    }
}
