/*
 * Holds one leave request: ids for the request and the student-class link, class name, request
 * time, reason, a signature image reference, day count, start and end times, status text and a
 * phone number. It extends BaseBean, so it also carries whatever that base declares, and adds only
 * String fields with plain accessors.
 */
package com.mt.campusstation.bean;

import com.mt.campusstation.base.BaseBean;

import java.io.Serializable;

public class LeaveApprovalEntity extends BaseBean implements Serializable {

    private String StudentLeaveID;//请假条ID
    private String StudentInfoID;//学生—班级关系表ID
    private String fullClassName;
    /**
     * leaveDateTime, leaveBeginDateTime and leaveEndDateTime are independent strings. Nothing here
     * checks their format or that the begin time precedes the end time.
     */
    private String leaveDateTime;
    private String leaveReason;
    private String SignImageUrl;//签字
    /**
     * Kept as a String, so a value such as "3" must be parsed before any arithmetic or comparison
     * with the begin and end times.
     */
    private String leaveDays;//请假总天数
    private String leaveBeginDateTime;
    private String leaveEndDateTime;
    private String auditingStatusText;//审核状态
    /**
     * Stored as text, so leading zeros or a plus sign are kept exactly as given.
     */
    private String mobile;

    public String getAuditingStatusText() {
        return auditingStatusText;
    }

    public void setAuditingStatusText(String auditingStatusText) {
        this.auditingStatusText = auditingStatusText;
    }

    public String getStudentLeaveID() {
        return StudentLeaveID;
    }

    public void setStudentLeaveID(String studentLeaveID) {
        StudentLeaveID = studentLeaveID;
    }

    public String getStudentInfoID() {
        return StudentInfoID;
    }

    public void setStudentInfoID(String studentInfoID) {
        StudentInfoID = studentInfoID;
    }

    public String getFullClassName() {
        return fullClassName;
    }

    public void setFullClassName(String fullClassName) {
        this.fullClassName = fullClassName;
    }

    public String getLeaveDateTime() {
        return leaveDateTime;
    }

    public void setLeaveDateTime(String leaveDateTime) {
        this.leaveDateTime = leaveDateTime;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    public String getLeaveDays() {
        return leaveDays;
    }

    public void setLeaveDays(String leaveDays) {
        this.leaveDays = leaveDays;
    }

    public String getLeaveBeginDateTime() {
        return leaveBeginDateTime;
    }

    public void setLeaveBeginDateTime(String leaveBeginDateTime) {
        this.leaveBeginDateTime = leaveBeginDateTime;
    }

    public String getLeaveEndDateTime() {
        return leaveEndDateTime;
    }

    public void setLeaveEndDateTime(String leaveEndDateTime) {
        this.leaveEndDateTime = leaveEndDateTime;
    }

    public String getSignImageUrl() {
        return SignImageUrl;
    }

    public void setSignImageUrl(String signImageUrl) {
        SignImageUrl = signImageUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
