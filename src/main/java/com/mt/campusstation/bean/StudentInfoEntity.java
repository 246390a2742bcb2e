/*
 * Records one student's clock-in: the student's id and name, a parent phone number, the clock-in
 * time, a type label, and an int flag for whether it was normal. The String fields stay null until
 * they are set.
 */
package com.mt.campusstation.bean;

import java.io.Serializable;

public class StudentInfoEntity implements Serializable {
    /**
     * This field is an int, so an entity that never had it set reads 0. Callers cannot tell that
     * apart from an explicit 0.
     */
    private int isNormal;
    private String studentInfoID;
    private String clockInTime;
    private String clockInTypeText;
    private String name;
    private String parentTel;

    public String getStudentInfoID() {
        return studentInfoID;
    }

    public void setStudentInfoID(String studentInfoID) {
        this.studentInfoID = studentInfoID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClockInTime() {
        return clockInTime;
    }

    public void setClockInTime(String clockInTime) {
        this.clockInTime = clockInTime;
    }

    public String getClockInTypeText() {
        return clockInTypeText;
    }

    public void setClockInTypeText(String clockInTypeText) {
        this.clockInTypeText = clockInTypeText;
    }

    public int getIsNormal() {
        return isNormal;
    }

    public void setIsNormal(int isNormal) {
        this.isNormal = isNormal;
    }

    public String getParentTel() {
        return parentTel;
    }

    public void setParentTel(String parentTel) {
        this.parentTel = parentTel;
    }
}
