/*
 * Groups one student's uniform order data: a student record, a project record, a list of suite
 * details and a list of suite summaries. Nothing is computed here. Each getter returns what the
 * matching setter last stored, or null before that. Java serialization of an instance works only
 * if every non-null object it references can also be serialized; the suite and summary types shown
 * here implement Serializable.
 */
package com.mt.campusstation.bean;

import java.io.Serializable;
import java.util.List;

public class SchoolClothBean implements Serializable {

    private StudentInfoBean StudentInfo;
    private ProjectInfoBean ProjectInfo;
    private List<SuiteDataBean> SuiteData;
    private List<SuitSummaryBean> SuitSummary;

    public StudentInfoBean getStudentInfo() {
        return StudentInfo;
    }

    public void setStudentInfo(StudentInfoBean studentInfo) {
        StudentInfo = studentInfo;
    }

    public ProjectInfoBean getProjectInfo() {
        return ProjectInfo;
    }

    public void setProjectInfo(ProjectInfoBean projectInfo) {
        ProjectInfo = projectInfo;
    }

    /**
     * Returns the list itself, not a copy, so adding to or removing from it changes this bean's
     * contents.
     */
    public List<SuiteDataBean> getSuiteData() {
        return SuiteData;
    }

    public void setSuiteData(List<SuiteDataBean> suiteData) {
        SuiteData = suiteData;
    }

    public List<SuitSummaryBean> getSuitSummary() {
        return SuitSummary;
    }

    public void setSuitSummary(List<SuitSummaryBean> suitSummary) {
        SuitSummary = suitSummary;
    }


    /**
     * Static, so summaries can be created and serialized without an enclosing SchoolClothBean
     * instance.
     */
    public static class SuitSummaryBean implements Serializable {
        private String ClothesSuitID;
        private String SuitName;
        private String Url;
        private String Remark;
        /**
         * The price is kept as text, so callers must parse it before doing arithmetic with it.
         */
        private String Price;

        public String getClothesSuitID() {
            return ClothesSuitID;
        }

        public void setClothesSuitID(String ClothesSuitID) {
            this.ClothesSuitID = ClothesSuitID;
        }

        public String getSuitName() {
            return SuitName;
        }

        public void setSuitName(String SuitName) {
            this.SuitName = SuitName;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }
    }
}
