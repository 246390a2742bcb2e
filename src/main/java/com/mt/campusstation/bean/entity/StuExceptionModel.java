/*
 * Describes a class's exception records: student count, class and grade IDs, four time strings,
 * and a YCList of per-student entries. Each YCListBean holds status, result, name, StudentXuehao
 * and clock-time strings, plus its own List of detail rows with address, explanation and an
 * SWXKTime string. Data moves only through getters and setters that pass references in and out, so
 * lists stay shared with whoever supplied them.
 */
package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

import java.util.List;

public class StuExceptionModel extends BaseBean {

    private int StudentCount;
    private String SchoolClassID;
    private String SchoolGradeID;
    /**
     * The four time strings are kept exactly as given. No parsing or comparison happens here, so
     * their format and order are left to the code that fills and reads them.
     */
    private String SWSKTime;
    private String SWXKTime;
    private String XWSKTime;
    private String XWXKTime;
    /**
     * Null until setYCList runs. getYCList hands back the same list object, not a copy.
     */
    private List<YCListBean> YCList;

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

    public String getSWSKTime() {
        return SWSKTime;
    }

    public void setSWSKTime(String SWSKTime) {
        this.SWSKTime = SWSKTime;
    }

    public String getSWXKTime() {
        return SWXKTime;
    }

    public void setSWXKTime(String SWXKTime) {
        this.SWXKTime = SWXKTime;
    }

    public String getXWSKTime() {
        return XWSKTime;
    }

    public void setXWSKTime(String XWSKTime) {
        this.XWSKTime = XWSKTime;
    }

    public String getXWXKTime() {
        return XWXKTime;
    }

    public void setXWXKTime(String XWXKTime) {
        this.XWXKTime = XWXKTime;
    }

    public List<YCListBean> getYCList() {
        return YCList;
    }

    public void setYCList(List<YCListBean> YCList) {
        this.YCList = YCList;
    }

    /**
     * A static nested class, usable without an outer instance. All its fields start null,
     * including the detail List.
     */
    public static class YCListBean {

        private String RecordStatus;
        private String ProcessStatus;
        private String ProcessResult;

        private String StudentName;
        private String StudentXuehao;
        private String ClockTime;
        /**
         * Java keeps type names and variable names in separate namespaces, so this field may be
         * named List while typed java.util.List. Inside this class, List used as an expression
         * means this field.
         */
        private List<ListBean> List;

        public String getStudentXuehao() {
            return StudentXuehao;
        }

        public void setStudentXuehao(String StudentXuehao) {
            this.StudentXuehao = StudentXuehao;
        }

        public String getStudentName() {
            return StudentName;
        }

        public void setStudentName(String StudentName) {
            this.StudentName = StudentName;
        }

        public String getRecordStatus() {
            return RecordStatus;
        }

        public void setRecordStatus(String RecordStatus) {
            this.RecordStatus = RecordStatus;
        }

        public String getProcessStatus() {
            return ProcessStatus;
        }

        public void setProcessStatus(String ProcessStatus) {
            this.ProcessStatus = ProcessStatus;
        }

        public String getProcessResult() {
            return ProcessResult;
        }

        public void setProcessResult(String ProcessResult) {
            this.ProcessResult = ProcessResult;
        }

        public String getClockTime() {
            return ClockTime;
        }

        public void setClockTime(String ClockTime) {
            this.ClockTime = ClockTime;
        }

        public List<ListBean> getList() {
            return List;
        }

        /**
         * The parameter named List hides the field, so the assignment must go through this.List.
         * Without this, the parameter would be assigned to itself and the field would stay null.
         */
        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * Nested two levels deep, so outside code refers to it as YCListBean.ListBean to keep it
         * apart from same-named classes in the package.
         */
        public static class ListBean {

            private String ClockAddress;
            private String ClockInExplain;
            /**
             * A separate field from StuExceptionModel's own SWXKTime. Setting one never changes
             * the other.
             */
            private String SWXKTime;

            public String getSWXKTime() {
                return SWXKTime;
            }

            public void setSWXKTime(String SWXKTime) {
                this.SWXKTime = SWXKTime;
            }

            public String getClockAddress() {
                return ClockAddress;
            }

            public void setClockAddress(String ClockAddress) {
                this.ClockAddress = ClockAddress;
            }

            public String getClockInExplain() {
                return ClockInExplain;
            }

            public void setClockInExplain(String ClockInExplain) {
                this.ClockInExplain = ClockInExplain;
            }
        }
    }
}
