/*
 * Gathers what is sent when a lesson preparation is submitted: a user id, the course-table detail
 * it belongs to, the preparation text, an attendance time and up to nine image slots. Each field
 * is independent and null until set, and each getter returns its value unchanged. Nothing here
 * formats or checks any value.
 */
package com.mt.campusstation.bean;

public class SubmitKeBean {
    private String uid;
    private String schoolCoursetableDetailID;
    private String prepareContent;
    /**
     * The attendance time is held as a string, and no date format is parsed or enforced here.
     */
    private String attendDateTime;
    /**
     * These are nine separate slots rather than a list. A caller with n images must call
     * setImageData1 through setImageDataN one by one, and the slots above n stay null, so code
     * that reads them must check each one for null.
     */
    private String imageData1;
    private String imageData2;
    private String imageData3;
    private String imageData4;
    private String imageData5;
    private String imageData6;
    private String imageData7;
    private String imageData8;
    private String imageData9;

    /**
     * The accessors for slots 5 to 9 come first. Method order has no runtime effect, so the
     * accessors for slots 1 to 4 are further down.
     */
    public String getImageData5() {
        return imageData5;
    }

    public void setImageData5(String imageData5) {
        this.imageData5 = imageData5;
    }

    public String getImageData6() {
        return imageData6;
    }

    public void setImageData6(String imageData6) {
        this.imageData6 = imageData6;
    }

    public String getImageData7() {
        return imageData7;
    }

    public void setImageData7(String imageData7) {
        this.imageData7 = imageData7;
    }

    public String getImageData8() {
        return imageData8;
    }

    public void setImageData8(String imageData8) {
        this.imageData8 = imageData8;
    }

    public String getImageData9() {
        return imageData9;
    }

    public void setImageData9(String imageData9) {
        this.imageData9 = imageData9;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSchoolCoursetableDetailID() {
        return schoolCoursetableDetailID;
    }

    public void setSchoolCoursetableDetailID(String schoolCoursetableDetailID) {
        this.schoolCoursetableDetailID = schoolCoursetableDetailID;
    }

    public String getPrepareContent() {
        return prepareContent;
    }

    public void setPrepareContent(String prepareContent) {
        this.prepareContent = prepareContent;
    }

    public String getAttendDateTime() {
        return attendDateTime;
    }

    public void setAttendDateTime(String attendDateTime) {
        this.attendDateTime = attendDateTime;
    }

    public String getImageData1() {
        return imageData1;
    }

    public void setImageData1(String imageData1) {
        this.imageData1 = imageData1;
    }

    public String getImageData2() {
        return imageData2;
    }

    public void setImageData2(String imageData2) {
        this.imageData2 = imageData2;
    }

    public String getImageData3() {
        return imageData3;
    }

    public void setImageData3(String imageData3) {
        this.imageData3 = imageData3;
    }

    public String getImageData4() {
        return imageData4;
    }

    public void setImageData4(String imageData4) {
        this.imageData4 = imageData4;
    }
}
