/*
 * Data holder for one statistics payload: per-student order fields (ids, name, uniform size and
 * number, mobile, price, order id) together with a generic table of Columns and Rows and two
 * boolean flags. Each boolean has both an is- and a get- accessor reading the same field.
 */
package com.mt.campusstation.bean.dinggou;

import com.mt.campusstation.bean.BaseEntity;

import java.util.List;

public class DingGouTongJiListBean extends BaseEntity {

    /**
     * StudentId and StudentID are two distinct fields with separate accessors; writing one does
     * not change the other, and both start as empty strings.
     */
    private String StudentId = "";
    private String StudentID = "";
    private String StudentName = "";
    private String UniformSize = "";
    private String UniformNumber = "";
    private String Mobile = "";
    private String Price = "";
    private String OrderId = "";
    private boolean OrderStatus;
    /**
     * Header labels for the table; null until set, unlike the String fields above.
     */
    private List<String> Columns;
    /**
     * Each inner list is one row of cell strings; nothing here checks that a row's length matches
     * Columns.
     */
    private List<List<String>> Rows;
    private boolean Status;

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public boolean isOrderStatus() {
        return OrderStatus;
    }

    public List<String> getColumns() {
        return Columns;
    }

    public void setColumns(List<String> Columns) {
        this.Columns = Columns;
    }

    public List<List<String>> getRows() {
        return Rows;
    }

    public void setRows(List<List<String>> Rows) {
        this.Rows = Rows;
    }

    public boolean isStatus() {
        return Status;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    /**
     * Reads the same field as isStatus(), so the two always agree.
     */
    public boolean getStatus() {
        return Status;
    }

    public void setStatus(boolean Status) {
        this.Status = Status;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public boolean getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(boolean OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getUniformSize() {
        return UniformSize;
    }

    public void setUniformSize(String uniformSize) {
        UniformSize = uniformSize;
    }

    public String getUniformNumber() {
        return UniformNumber;
    }

    public void setUniformNumber(String uniformNumber) {
        UniformNumber = uniformNumber;
    }
}
