/*
 * Holds a summary record with school, area and project fields, a nested statistics block
 * (AtatisticsInfoBean), and lists of GradeOrderInfoListBean rows, which can themselves nest rows
 * through childList. The class also appears as the element type of its own SchoolUniformProgress
 * list, so one object can hold child records of the same shape to any depth. Each level fills only
 * the fields it needs. There is no logic beyond field access. Unset object fields stay null, and
 * unset int and double fields read 0.
 */
package com.mt.campusstation.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseEntity, so instances also carry whatever that base declares. The Gson annotation
 * imported above goes by field names, so the JSON key matched is the field name exactly as
 * spelled, capital first letter included, not the getter name.
 */
public class CloseDingGouProgressBean extends BaseEntity
{

    /**
     * Year and ProjectYearPart are ints, so a record built without them reads 0 rather than null.
     * A reader cannot tell a missing value from a real zero.
     */
    private int Year;
    private int ProjectYearPart;
    private String Title;
    private String SchoolId;
    private String AreaId;
    private String AreaName;
    private String SchoolName;
    /**
     * Kept as text. Renaming this field, unlike renaming its accessors, changes the key it is
     * matched against.
     */
    private String UnivformImage;
    /**
     * Price is a String while ReceiptAmount below is a double, so any arithmetic on Price must
     * parse it first and deal with text that does not parse.
     */
    private String Price;
    private String ApplicableGrades;
    private String ExpirationDate;
    /**
     * OrderUniformNumber and OrderNumber are separate int counters, both 0 when absent.
     * GradeOrderInfoListBean keeps its own pair of the same name, and nothing here sums one into
     * the other.
     */
    private int OrderUniformNumber;
    private int OrderNumber;
    private double ReceiptAmount;
    /**
     * Null until set, so a call such as getAtatisticsInfo().getOrderNumber() must check for null
     * first.
     */
    private AtatisticsInfoBean AtatisticsInfo;

    /**
     * Rows for this record. A row can hold more rows in its childList, so this list is the top of
     * a tree rather than a flat table.
     */
    private List<GradeOrderInfoListBean> GradeOrderInfoList;
    private String CityName;

     /**
      * Same names as the county fields on GradeOrderInfoListBean, but the two sets are
      * independent, so setting one does not change the other.
      */
     private String CountyId;
     private String CountName;
     /**
      * Held as a String here, while AtatisticsInfoBean.OrderPrice is a double. They are separate
      * fields with no conversion between them.
      */
     private String OrderPrice;
    /**
     * Public as well as reachable through accessors, so it may be changed either way. Its elements
     * are this same class, which is what lets a record hold child records of identical shape.
     */
    public List<CloseDingGouProgressBean> SchoolUniformProgress;

    /**
     * Also public. It has the same element type as GradeOrderInfoList but is a distinct list, and
     * no method here copies one into the other.
     */
    public List<GradeOrderInfoListBean> CountyInfoList;

    public String getSchoolName()
    {
        return SchoolName;
    }

    public void setSchoolName(String schoolName)
    {
        SchoolName = schoolName;
    }

    public String getOrderPrice()
    {
        return OrderPrice;
    }

    public void setOrderPrice(String orderPrice)
    {
        OrderPrice = orderPrice;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by this
     * record.
     */
    public List<CloseDingGouProgressBean> getSchoolUniformProgress()
    {
        return SchoolUniformProgress;
    }

    public void setSchoolUniformProgress(List<CloseDingGouProgressBean> schoolUniformProgress)
    {
        SchoolUniformProgress = schoolUniformProgress;
    }

    public String getCountyId()
    {
        return CountyId;
    }

    public void setCountyId(String countyId)
    {
        CountyId = countyId;
    }

    public String getCountName()
    {
        return CountName;
    }

    public void setCountName(String countName)
    {
        CountName = countName;
    }

    public List<GradeOrderInfoListBean> getCountyInfoList()
    {
        return CountyInfoList;
    }

    public void setCountyInfoList(List<GradeOrderInfoListBean> countyInfoList)
    {
        CountyInfoList = countyInfoList;
    }

    public String getAreaId()
    {
        return AreaId;
    }

    public void setAreaId(String areaId)
    {
        AreaId = areaId;
    }

    public String getAreaName()
    {
        return AreaName;
    }

    public void setAreaName(String areaName)
    {
        AreaName = areaName;
    }

    public int getYear() {
        return Year;
    }

    public void setYear(int Year) {
        this.Year = Year;
    }

    public int getProjectYearPart() {
        return ProjectYearPart;
    }

    public void setProjectYearPart(int ProjectYearPart) {
        this.ProjectYearPart = ProjectYearPart;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }


    public String getUnivformImage() {
        return UnivformImage;
    }

    public void setUnivformImage(String UnivformImage) {
        this.UnivformImage = UnivformImage;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getApplicableGrades() {
        return ApplicableGrades;
    }

    public void setApplicableGrades(String ApplicableGrades) {
        this.ApplicableGrades = ApplicableGrades;
    }

    public String getExpirationDate() {
        return ExpirationDate;
    }

    public void setExpirationDate(String ExpirationDate) {
        this.ExpirationDate = ExpirationDate;
    }

    public int getOrderUniformNumber() {
        return OrderUniformNumber;
    }

    public void setOrderUniformNumber(int OrderUniformNumber) {
        this.OrderUniformNumber = OrderUniformNumber;
    }

    public int getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(int OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public double getReceiptAmount() {
        return ReceiptAmount;
    }

    public void setReceiptAmount(double ReceiptAmount) {
        this.ReceiptAmount = ReceiptAmount;
    }


    public List<GradeOrderInfoListBean> getGradeOrderInfoList() {
        return GradeOrderInfoList;
    }

    public void setGradeOrderInfoList(List<GradeOrderInfoListBean> GradeOrderInfoList) {
        this.GradeOrderInfoList = GradeOrderInfoList;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public AtatisticsInfoBean getAtatisticsInfo() {
        return AtatisticsInfo;
    }

    public void setAtatisticsInfo(AtatisticsInfoBean AtatisticsInfo) {
        this.AtatisticsInfo = AtatisticsInfo;
    }

    /**
     * Statistics attached to a record: counts of schools, students and orders, plus a total. It is
     * static, so it can be created without an enclosing CloseDingGouProgressBean.
     */
    public static class AtatisticsInfoBean {
        private int SchoolNumber;
        private int StudentNumber;

        /**
         * The annotation names the key OrderNumber, the same as the field, so matching is
         * unchanged today. If the field is later renamed, the key stays OrderNumber only because
         * of this annotation.
         */
        @SerializedName("OrderNumber")
        private int OrderNumber;
        /**
         * A double, unlike the String OrderPrice on the outer record. It reads 0.0 when never set.
         */
        private double OrderPrice;

        public int getSchoolNumber()
        {
            return SchoolNumber;
        }

        public void setSchoolNumber(int schoolNumber)
        {
            SchoolNumber = schoolNumber;
        }

        public int getStudentNumber() {
            return StudentNumber;
        }

        public void setStudentNumber(int StudentNumber) {
            this.StudentNumber = StudentNumber;
        }

        public int getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(int OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public double getOrderPrice() {
            return OrderPrice;
        }

        public void setOrderPrice(double OrderPrice) {
            this.OrderPrice = OrderPrice;
        }
    }

    /**
     * Row type for both GradeOrderInfoList and CountyInfoList. It carries grade, class and county
     * identifiers plus two counters, and nests rows of its own type in childList, so one class
     * serves every level of the breakdown.
     */
    public static class GradeOrderInfoListBean {

        private String GradeId;
        private String GradeName;
        private int OrderNumber;
        private int OrderUniformNumber;
        /**
         * Stored as given; nothing in this file reads it.
         */
        private String LinkmanId;

        private String ClassName;
        private String ClassId;
        /**
         * Starts as an empty ArrayList, so a node made with new has a non-null child list.
         * setChildList replaces the reference outright, so passing null makes getChildList return
         * null afterwards.
         */
        private List<GradeOrderInfoListBean> childList = new ArrayList<>();

        private String CountyId;
        private String CountName;


        public String getCountyId()
        {
            return CountyId;
        }

        public void setCountyId(String countyId)
        {
            CountyId = countyId;
        }

        public String getCountName()
        {
            return CountName;
        }

        public void setCountName(String countName)
        {
            CountName = countName;
        }

        public String getClassName()
        {
            return ClassName;
        }

        public void setClassName(String className)
        {
            ClassName = className;
        }

        /**
         * Returns the live list, so adding to it adds children to this node directly.
         */
        public List<GradeOrderInfoListBean> getChildList()
        {
            return childList;
        }

        public void setChildList(List<GradeOrderInfoListBean> childList)
        {
            this.childList = childList;
        }

        public String getClassId()
        {
            return ClassId;
        }

        public void setClassId(String classId)
        {
            ClassId = classId;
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

        public int getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(int OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public int getOrderUniformNumber() {
            return OrderUniformNumber;
        }

        public void setOrderUniformNumber(int OrderUniformNumber) {
            this.OrderUniformNumber = OrderUniformNumber;
        }

        public String getLinkmanId() {
            return LinkmanId;
        }

        public void setLinkmanId(String LinkmanId) {
            this.LinkmanId = LinkmanId;
        }
    }
}
