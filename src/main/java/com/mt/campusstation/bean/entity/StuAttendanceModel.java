/*
 * Holds a class-level attendance summary: a student count, class and grade IDs, and a jl list of
 * JlBean entries, each with three int counts plus text, time and clock-in section strings. All
 * state sits in private fields that plain getters and setters store and return unchanged. No call
 * checks values, and no call order is required.
 */
package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

import java.util.List;

public class StuAttendanceModel extends BaseBean{

    private int StudentCount;
    private String SchoolClassID;
    private String SchoolGradeID;
    /**
     * Null until setJl runs. The setter keeps the caller's list reference rather than a copy, so
     * later edits to that list show through getJl, and edits through getJl reach the caller.
     */
    private List<JlBean> jl;

    public int getStudentCount() {
        return StudentCount;
    }

    public void setStudentCount(int StudentCount) {
        this.StudentCount = StudentCount;
    }

    public String getSchoolClassID() {
        return SchoolClassID;
    }

    public void setSchoolClassID(String SchoolClassID) {
        this.SchoolClassID = SchoolClassID;
    }

    public String getSchoolGradeID() {
        return SchoolGradeID;
    }

    public void setSchoolGradeID(String SchoolGradeID) {
        this.SchoolGradeID = SchoolGradeID;
    }

    public List<JlBean> getJl() {
        return jl;
    }

    public void setJl(List<JlBean> jl) {
        this.jl = jl;
    }

    /**
     * A static nested class, so entries can be built without an outer StuAttendanceModel instance.
     * The int counts start at 0 and the strings start at null until set.
     */
    public static class JlBean {

        /**
         * yccount, yclcount and cdcount are set independently. Nothing here keeps a sum or any
         * ordering among them, so a summary total must be computed by the reader.
         */
        private int yccount;
        private int yclcount;
        private int cdcount;
        private String text;
        private String Time;
        private String ClockInSection;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getClockInSection() {
            return ClockInSection;
        }

        public void setClockInSection(String ClockInSection) {
            this.ClockInSection = ClockInSection;
        }

        public int getYccount() {
            return yccount;
        }

        public void setYccount(int yccount) {
            this.yccount = yccount;
        }

        public int getYclcount() {
            return yclcount;
        }

        public void setYclcount(int yclcount) {
            this.yclcount = yclcount;
        }

        public int getCdcount() {
            return cdcount;
        }

        public void setCdcount(int cdcount) {
            this.cdcount = cdcount;
        }
    }
}
