/*
 * Serializable, read-only student profile: identity, school, class and the four body measurements
 * Height, Chest, Waist and Hips. Every field, the measurements included, is a String. Callers must
 * parse the measurements before any arithmetic and cope with null or non-numeric text.
 */
package com.mt.campusstation.bean;

import java.io.Serializable;

public class StudentInfoBean implements Serializable {
    private String StudentInfoID;
    private String StudentName;
    private String Sex;
    private String SchoolInfoID;
    private String SchoolName;
    private String ClassName;
    private String Height;
    private String Chest;
    private String Waist;
    private String Hips;

    public String getStudentInfoID() {
        return StudentInfoID;
    }

    public String getStudentName() {
        return StudentName;
    }

    public String getSex() {
        return Sex;
    }

    public String getSchoolInfoID() {
        return SchoolInfoID;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getHeight() {
        return Height;
    }

    public String getChest() {
        return Chest;
    }

    public String getWaist() {
        return Waist;
    }

    public String getHips() {
        return Hips;
    }
}
