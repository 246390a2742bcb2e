/*
 * Serializable BaseBean subtype describing one result batch for one class: identifiers, batch name
 * and time, grade and class names, and two student counts. It has only accessors, and every value,
 * the counts and the date included, is a string.
 */
package com.mt.campusstation.bean.score;

import com.mt.campusstation.base.BaseBean;

import java.io.Serializable;

public class ResultListBean extends BaseBean implements Serializable{

    /**
     * Unlike UserInfoEntity, these fields are lower camel case, so under a default Gson the
     * matching JSON keys are lower camel case too.
     */
    private String schoolClassID;
    private String resultBatchID;
    private String batchName;
    private String batchDateTime;
    private String gradeName;
    private String className;
    /**
     * Both counts are strings, so parse them before comparing or dividing, and expect null when
     * unset. Nothing here checks that incStudentCount is at most studentTotal.
     */
    private String incStudentCount;
    private String studentTotal;

    public String getSchoolClassID() {
        return schoolClassID;
    }

    public void setSchoolClassID(String schoolClassID) {
        this.schoolClassID = schoolClassID;
    }

    public String getResultBatchID() {
        return resultBatchID;
    }

    public void setResultBatchID(String resultBatchID) {
        this.resultBatchID = resultBatchID;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getBatchDateTime() {
        return batchDateTime;
    }

    public void setBatchDateTime(String batchDateTime) {
        this.batchDateTime = batchDateTime;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getIncStudentCount() {
        return incStudentCount;
    }

    public void setIncStudentCount(String incStudentCount) {
        this.incStudentCount = incStudentCount;
    }

    public String getStudentTotal() {
        return studentTotal;
    }

    public void setStudentTotal(String studentTotal) {
        this.studentTotal = studentTotal;
    }
}
