/*
 * A fee summary with a school-level total and a list of GradeInfosBean rows. The nested type is
 * recursive, so a grade row can hold its class rows in ClassList. Both totals are doubles and read
 * 0.0 when absent.
 */
package com.mt.campusstation.bean;

import java.util.List;

/**
 * The school's fee summary: its total and one row per grade, each grade with its classes once asked.
 */
public class JiaoFeiHuiZongEntity extends BaseEntity {
    private String SchoolName;
    private double TotalFee;
    private List<GradeInfosBean> GradeInfos;

    public String getSchoolName() {
        return SchoolName;
    }

    public double getTotalFee() {
        return TotalFee;
    }

    public List<GradeInfosBean> getGradeInfos() {
        return GradeInfos;
    }

    /** A grade's row, or a class's row in its ClassList. */
    public static class GradeInfosBean {
        private String GradeId;
        private String GradeName;
        private String ClassId;
        private String ClassName;
        private String TeacherTelephone;
        private double TotalFee;
        /**
         * Stays null on a row until it is filled. setClassList lets a screen attach class rows to
         * a grade row after loading them separately.
         */
        private List<GradeInfosBean> ClassList;

        public String getGradeId() {
            return GradeId;
        }

        public String getGradeName() {
            return GradeName;
        }

        public String getClassId() {
            return ClassId;
        }

        public String getClassName() {
            return ClassName;
        }

        public String getTeacherTelephone() {
            return TeacherTelephone;
        }

        public double getTotalFee() {
            return TotalFee;
        }

        public List<GradeInfosBean> getClassList() {
            return ClassList;
        }

        public void setClassList(List<GradeInfosBean> classList) {
            ClassList = classList;
        }
    }
}
