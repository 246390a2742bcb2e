/*
 * Holds one timetable slot: day, period and time text, up to four image references, the content
 * text, an attend date-time, the subject, and the teacher's photo and detail. All fields are
 * Strings with plain accessors and no checks. The class is Serializable with a fixed version id.
 */
package com.mt.campusstation.bean;

import java.io.Serializable;

public class CourseInfoEntity implements Serializable {
    /**
     * A fixed id keeps previously serialized copies readable after compatible edits. Changing the
     * number makes those copies fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String schoolCoursetablePrepareID;//审阅表ID
    private String week;//周几
    private String partName;//课程序号信息
    private String partTime;//上课时间信息
    private String partDuration;//是第几节课
    /**
     * Four fixed slots rather than a list. A fifth image would need a new field and accessors, and
     * unused slots stay null.
     */
    private String prepareImage1;
    private String prepareImage2;
    private String prepareImage3;
    private String prepareImage4;
    private String prepareContent;//课程信息
    /**
     * Text in whatever format it was set with; nothing here parses or validates it.
     */
    private String attendDateTime;
    private String subjectName;
    /**
     * teacherPhoto and teacherDetail are stored as given, and no accessor derives one from the
     * other.
     */
    private String teacherPhoto;
    private String teacherDetail;

    public String getSchoolCoursetablePrepareID() {
        return schoolCoursetablePrepareID;
    }

    public void setSchoolCoursetablePrepareID(String schoolCoursetablePrepareID) {
        this.schoolCoursetablePrepareID = schoolCoursetablePrepareID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getAttendDateTime() {
        return attendDateTime;
    }

    public void setAttendDateTime(String attendDateTime) {
        this.attendDateTime = attendDateTime;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPartTime() {
        return partTime;
    }

    public void setPartTime(String partTime) {
        this.partTime = partTime;
    }

    public String getPartDuration() {
        return partDuration;
    }

    public void setPartDuration(String partDuration) {
        this.partDuration = partDuration;
    }

    public String getPrepareImage1() {
        return prepareImage1;
    }

    public void setPrepareImage1(String prepareImage1) {
        this.prepareImage1 = prepareImage1;
    }

    public String getPrepareImage2() {
        return prepareImage2;
    }

    public void setPrepareImage2(String prepareImage2) {
        this.prepareImage2 = prepareImage2;
    }

    public String getPrepareImage3() {
        return prepareImage3;
    }

    public void setPrepareImage3(String prepareImage3) {
        this.prepareImage3 = prepareImage3;
    }

    public String getPrepareImage4() {
        return prepareImage4;
    }

    public void setPrepareImage4(String prepareImage4) {
        this.prepareImage4 = prepareImage4;
    }

    public String getPrepareContent() {
        return prepareContent;
    }

    public void setPrepareContent(String prepareContent) {
        this.prepareContent = prepareContent;
    }

    public String getTeacherPhoto() {
        return teacherPhoto;
    }

    public void setTeacherPhoto(String teacherPhoto) {
        this.teacherPhoto = teacherPhoto;
    }

    public String getTeacherDetail() {
        return teacherDetail;
    }

    public void setTeacherDetail(String teacherDetail) {
        this.teacherDetail = teacherDetail;
    }
}
