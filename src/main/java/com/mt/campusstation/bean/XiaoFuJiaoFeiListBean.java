/*
 * Describes fees for one school class and term: a total, the year and year part, school, grade and
 * class IDs and names, and a list of individual fee entries. Each entry in UrmFeeInfos carries its
 * own ID, term, amount, explanation, numeric status, user, time, and grade and class names. The
 * outer total is a String while each entry's amount is a double, so comparing the sum of the
 * entries with the total needs a parse step. Values are stored as given, with no checks.
 */
package com.mt.campusstation.bean;

import java.util.List;

public class XiaoFuJiaoFeiListBean extends BaseEntity {

    /**
     * Kept as text. To compare it with the entries, for example "150.5" against 100.0 + 50.5,
     * parse it with Double.parseDouble, which throws on empty or non-numeric text.
     */
    private String TotalFee;
    /**
     * Primitive ints default to 0 when never set, so 0 can mean unset as well as a real value.
     */
    private int Year;
    private int YearPart;
    private String SchoolId;
    private String SchoolName;
    private String GradeId;
    private String GradeName;
    private String ClassId;
    private String ClassName;

    private List<UrmFeeInfosBean> UrmFeeInfos;

    public String getTotalFee() {
        return TotalFee;
    }

    /**
     * The parameter names match the capitalised fields, so this. is needed to assign the field
     * rather than the parameter.
     */
    public void setTotalFee(String TotalFee) {
        this.TotalFee = TotalFee;
    }

    public int getYear() {
        return Year;
    }

    public void setYear(int Year) {
        this.Year = Year;
    }

    public int getYearPart() {
        return YearPart;
    }

    public void setYearPart(int YearPart) {
        this.YearPart = YearPart;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String SchoolName) {
        this.SchoolName = SchoolName;
    }

    public String getGradeId() {
        return GradeId;
    }

    public void setGradeId(String GradeId) {
        this.GradeId = GradeId;
    }

    public String getGradeName() {
        return GradeName;
    }

    public void setGradeName(String GradeName) {
        this.GradeName = GradeName;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public List<UrmFeeInfosBean> getUrmFeeInfos() {
        return UrmFeeInfos;
    }

    public void setUrmFeeInfos(List<UrmFeeInfosBean> UrmFeeInfos) {
        this.UrmFeeInfos = UrmFeeInfos;
    }

    /**
     * Static nested, so entries can be built without an outer instance.
     */
    public static class UrmFeeInfosBean {
        private String FeeId;
        private int Year;
        private int YearPart;
        /**
         * As a double, a sum of amounts can carry binary rounding; for example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double TotalFee;
        private String Explain;
        /**
         * A bare int whose values are not defined here; it is 0 when never set.
         */
        private int FeeStatus;
        private String UserId;
        private String UserName;
        private String FeeTime;
        private String GradeName;

        public String getGradeName() {
            return GradeName;
        }

        /**
         * The parameter is lower-case here, so the plain assignment reaches the field without
         * this.
         */
        public void setGradeName(String gradeName) {
            GradeName = gradeName;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String className) {
            ClassName = className;
        }

        /**
         * Declared after its accessors; a Java field is visible to every method in its class
         * whatever the order of declaration.
         */
        private String ClassName;

        public String getFeeId() {
            return FeeId;
        }

        public void setFeeId(String FeeId) {
            this.FeeId = FeeId;
        }

        public int getYear() {
            return Year;
        }

        public void setYear(int Year) {
            this.Year = Year;
        }

        public int getYearPart() {
            return YearPart;
        }

        public void setYearPart(int YearPart) {
            this.YearPart = YearPart;
        }

        public double getTotalFee() {
            return TotalFee;
        }

        public void setTotalFee(double TotalFee) {
            this.TotalFee = TotalFee;
        }

        public String getExplain() {
            return Explain;
        }

        public void setExplain(String Explain) {
            this.Explain = Explain;
        }

        public int getFeeStatus() {
            return FeeStatus;
        }

        public void setFeeStatus(int FeeStatus) {
            this.FeeStatus = FeeStatus;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getFeeTime() {
            return FeeTime;
        }

        public void setFeeTime(String FeeTime) {
            this.FeeTime = FeeTime;
        }
    }
}
