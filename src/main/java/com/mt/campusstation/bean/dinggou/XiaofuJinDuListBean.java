/*
 * Holds class-level uniform ordering progress: one summary object with counts and a price, plus a
 * list with one entry per student. The two nested static classes can be created without an outer
 * instance. Nothing computes the summary from the list; each side is filled separately. For
 * example, a StudentNumber of 27 and a list of 27 entries agree only if the source supplied them
 * that way.
 */
package com.mt.campusstation.bean.dinggou;

import com.mt.campusstation.bean.BaseEntity;

import java.util.List;

/**
 * 项目名称：campusstation  类描述：校服进度列表实体
 */
public class XiaofuJinDuListBean extends BaseEntity {

    /**
     * Null until setAtatisticsInfo is called, and likewise the list below, so readers must handle
     * either being absent.
     */
    private AtatisticsInfoBean AtatisticsInfo;
    private List<ClassOrderInfoListBean> ClassOrderInfoList;

    public AtatisticsInfoBean getAtatisticsInfo() {
        return AtatisticsInfo;
    }

    public void setAtatisticsInfo(AtatisticsInfoBean AtatisticsInfo) {
        this.AtatisticsInfo = AtatisticsInfo;
    }

    public List<ClassOrderInfoListBean> getClassOrderInfoList() {
        return ClassOrderInfoList;
    }

    public void setClassOrderInfoList(List<ClassOrderInfoListBean> ClassOrderInfoList) {
        this.ClassOrderInfoList = ClassOrderInfoList;
    }

    /**
     * The sample in the comment below shows StudentNumber 27, OrderNumber 8 and OrderUniformNumber
     * 6. These counts vary independently, and none is derived from another here.
     */
    public static class AtatisticsInfoBean {
        /**
         * StudentNumber : 27
         * OrderNumber : 8
         * OrderUniformNumber : 6
         * Price : 0
         */

        private int StudentNumber;
        private int OrderNumber;
        private int OrderUniformNumber;
        private double Price;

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

        public int getOrderUniformNumber() {
            return OrderUniformNumber;
        }

        public void setOrderUniformNumber(int OrderUniformNumber) {
            this.OrderUniformNumber = OrderUniformNumber;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }
    }

    /**
     * One entry per student. It has no reference back to the summary or to the outer bean.
     */
    public static class ClassOrderInfoListBean {

        private String StudentId;
        private String StudentName;
        /**
         * StatisticsStatus has two getters, isStatisticsStatus and getStatisticsStatus, and both
         * return this same field.
         */
        private boolean StatisticsStatus;
        private String Mobile;
        private boolean OrderStatus; // true 订单提交 false 未提交

        public boolean isStatisticsStatus() {
            return StatisticsStatus;
        }

        /**
         * Defaults to false, which the field comment reads as not submitted, so an entry whose
         * status was never set counts as unsubmitted.
         */
        public boolean isOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(boolean orderStatus) {
            this.OrderStatus = orderStatus;
        }

        public String getStudentId() {
            return StudentId;
        }

        public void setStudentId(String StudentId) {
            this.StudentId = StudentId;
        }

        public String getStudentName() {
            return StudentName;
        }

        public void setStudentName(String StudentName) {
            this.StudentName = StudentName;
        }

        public boolean getStatisticsStatus() {
            return StatisticsStatus;
        }

        public void setStatisticsStatus(boolean StatisticsStatus) {
            this.StatisticsStatus = StatisticsStatus;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }
    }
}
