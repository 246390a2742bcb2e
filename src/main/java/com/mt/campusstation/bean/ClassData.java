package com.mt.campusstation.bean;

import java.io.Serializable;

/**
 * A class with the subject the teacher teaches there, from the work list answer.
 */
public class ClassData implements Serializable {

    private String SchoolClassID;
    private String ClassName;
    private String SchoolSubjectID;
    private String SubjectName;

    public String getSchoolClassID() {
        return SchoolClassID;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getSchoolSubjectID() {
        return SchoolSubjectID;
    }

    public String getSubjectName() {
        return SubjectName;
    }
}
