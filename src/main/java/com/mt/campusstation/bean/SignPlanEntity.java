/*
 * Carries one row of a sign-off plan for display: plan name and content, a student and their
 * signature, signed and unsigned tallies, a notice title, a class name, a status label and a
 * mobile number. All values are strings with no defaults, so each getter returns null until it is
 * set. The class extends BaseBean and overrides its name accessors, so the name lives in this
 * class's own field.
 */
package com.mt.campusstation.bean;

import com.mt.campusstation.base.BaseBean;

import java.io.Serializable;

public class SignPlanEntity extends BaseBean implements Serializable {
   private String Name;
   private String Content;
   private String StudentID;
   private String StudentName;
   private String Sign;
   /**
    * SignedCount/UnsignedCount and signNumber/noSignNumber are separate fields. Nothing here keeps
    * one pair in step with the other, so set whichever pair the reading code uses.
    */
   private String SignedCount;
   private String UnsignedCount;
   private String securityTitle;
   private String fullClassName;
   /**
    * A ready-made label that is stored as given; it is not derived from Sign or from any of the
    * counts.
    */
   private String signStatusText;
   private String signNumber;
   private String noSignNumber;
   private String mobile;

    /**
     * Overrides the BaseBean accessor, so code holding a BaseBean reference to this object reads
     * this class's Name field.
     */
    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String name) {
        Name = name;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public String getSignedCount() {
        return SignedCount;
    }

    public void setSignedCount(String signedCount) {
        SignedCount = signedCount;
    }

    public String getUnsignedCount() {
        return UnsignedCount;
    }

    public void setUnsignedCount(String unsignedCount) {
        UnsignedCount = unsignedCount;
    }

    public String getSecurityTitle() {
        return securityTitle;
    }

    public void setSecurityTitle(String securityTitle) {
        this.securityTitle = securityTitle;
    }

    public String getFullClassName() {
        return fullClassName;
    }

    public void setFullClassName(String fullClassName) {
        this.fullClassName = fullClassName;
    }

    public String getSignStatusText() {
        return signStatusText;
    }

    public void setSignStatusText(String signStatusText) {
        this.signStatusText = signStatusText;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSignNumber() {
        return signNumber;
    }

    public void setSignNumber(String signNumber) {
        this.signNumber = signNumber;
    }

    public String getNoSignNumber() {

        return noSignNumber;
    }

    public void setNoSignNumber(String noSignNumber) {
        this.noSignNumber = noSignNumber;
    }
}
