package com.mt.campusstation;

/**
 * A class the teacher may pay fees for, with its grade.
 */
public class ClassInfoList {
    private String ClassId;
    private String ClassName;
    private String GradeName;

    public String getClassId() {
        return ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getGradeName() {
        return GradeName;
    }
}
