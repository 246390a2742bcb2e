/*
 * Holds a city name, an area id and a statistics block of school, student and order counts with a
 * double total. It extends BaseEntity for whatever that declares and has plain accessors only.
 */
package com.mt.campusstation.bean;

public class ProVinceEntity extends BaseEntity
{

    private String CityName;
    private String AreaId;
    private AtatisticsInfoBean AtatisticsInfo;

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getAreaId() {
        return AreaId;
    }

    public void setAreaId(String AreaId) {
        this.AreaId = AreaId;
    }

    public AtatisticsInfoBean getAtatisticsInfo() {
        return AtatisticsInfo;
    }

    public void setAtatisticsInfo(AtatisticsInfoBean AtatisticsInfo) {
        this.AtatisticsInfo = AtatisticsInfo;
    }

    /**
     * A separate type from CloseDingGouProgressBean.AtatisticsInfoBean, although the fields match.
     * The two are not assignable to each other, so copying between them means moving each field by
     * hand.
     */
    public static class AtatisticsInfoBean {

        /**
         * The counts are ints and the total is a double. All read 0 when never set, so a real zero
         * cannot be told apart from a missing value.
         */
        private int SchoolNumber;
        private int StudentNumber;
        private int OrderNumber;
        private double OrderPrice;

        public int getSchoolNumber() {
            return SchoolNumber;
        }

        public void setSchoolNumber(int SchoolNumber) {
            this.SchoolNumber = SchoolNumber;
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
}
