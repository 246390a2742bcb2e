/*
 * Holds one teacher's identifier and a class name together with a list of nested InfoBean members,
 * each carrying a class ID, phone number, student name and avatar colour as plain strings; every
 * accessor reads or writes its field directly with no validation.
 */
package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

import java.util.List;

/**
 * @Description: 成员实体类
 */
public class AddressBookFamilyModel extends BaseBean {
    private String SchoolTeacherID; //教师ID
    private String GradeClass; //班级名称
    /**
     * The list passed to setInfo is stored as is, and getInfo hands back that same reference, so
     * adding to or clearing the returned list changes this object; it stays null until set.
     */
    private List<InfoBean> Info; //成员列表

    public String getSchoolTeacherID() {
        return SchoolTeacherID;
    }

    public void setSchoolTeacherID(String schoolTeacherID) {
        SchoolTeacherID = schoolTeacherID;
    }

    public String getGradeClass() {
        return GradeClass;
    }

    public void setGradeClass(String gradeClass) {
        GradeClass = gradeClass;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    public void setInfo(List<InfoBean> info) {
        Info = info;
    }

    /**
     * Declared static, so members can be created and filled on their own without an enclosing
     * AddressBookFamilyModel instance.
     */
    public static class InfoBean {
        private String SchoolClassID; //班级ID
        private String Mobile; //电话
        private String StudentName; //姓名
        private String PhotoColor; //头像颜色

        public String getPhotoColor() {
            return PhotoColor;
        }

        public void setPhotoColor(String photoColor) {
            PhotoColor = photoColor;
        }

        public String getSchoolClassID() {
            return SchoolClassID;
        }

        public void setSchoolClassID(String schoolClassID) {
            SchoolClassID = schoolClassID;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getStudentName() {
            return StudentName;
        }

        public void setStudentName(String studentName) {
            StudentName = studentName;
        }
    }
}
