/*
 * A student record whose id, name, sex, birthday, school, grade and class are all Strings. Every
 * field is read-only except Sex.
 */
package com.mt.campusstation.bean.dinggou;

import com.mt.campusstation.bean.BaseEntity;

/**
 * A student as Student/GetStudentInfo answers it; Sex is "1" for male and "2" for female.
 */
public class StudnetInfoBean extends BaseEntity {
    private String StudentId;
    private String StudentName;
    private String Sex;
    private String Birthday;
    private String SchoolId;
    private String SchoolName;
    private String GradeName;
    private String ClassName;

    public String getStudentId() {
        return StudentId;
    }

    public String getStudentName() {
        return StudentName;
    }

    public String getSex() {
        return Sex;
    }

    /**
     * Sex is the only field with a setter, so a screen can change the code after parsing. Values
     * other than "1" or "2" are stored as given.
     */
    public void setSex(String sex) {
        Sex = sex;
    }

    public String getBirthday() {
        return Birthday;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public String getGradeName() {
        return GradeName;
    }

    public String getClassName() {
        return ClassName;
    }
}
