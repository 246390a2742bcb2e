/*
 * Summarises one student order: the school name, order id and order time as text, and the quantity
 * and total as doubles.
 */
package com.mt.campusstation.bean;

public class StudentOrderBean {

    private String SchoolName;
    private String OrderID;
    private String OrderTime;
    /**
     * Both doubles default to 0.0. Binary doubles cannot hold most decimals exactly; for example,
     * 0.1 + 0.2 gives 0.30000000000000004, so round these values when formatting them.
     */
    private double Qty;
    private double OrderTotal;

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String SchoolName) {
        this.SchoolName = SchoolName;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String OrderTime) {
        this.OrderTime = OrderTime;
    }

    public double getQty() {
        return Qty;
    }

    public void setQty(double Qty) {
        this.Qty = Qty;
    }

    public double getOrderTotal() {
        return OrderTotal;
    }

    public void setOrderTotal(double OrderTotal) {
        this.OrderTotal = OrderTotal;
    }
}
