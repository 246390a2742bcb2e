/*
 * Groups a class identifier, a full class name and a grade identifier as three independent
 * strings; each accessor pair reads or replaces one field, and no setter checks format or
 * presence, so null passes through unchanged.
 */
package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

/**
 * @Description: 年级班级ID实体类
 */
public class GradeClassEntity extends BaseBean {
    private String schoolClassID;
    private String fullClassName;
    private String schoolGradeID;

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
