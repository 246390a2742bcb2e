/*
 * Holds a user account's profile. It has a role type, account, teacher and school IDs, a name, the
 * school name and code, an IsAdmin string and an IsAttendance int. It also has two lists,
 * Classlist and Subjectlist, whose entries carry their own grade and class IDs and names. It
 * implements Serializable directly instead of extending BaseBean, and all access goes through
 * plain getters and setters that store values unchanged.
 */
package com.mt.campusstation.bean.entity;

import java.io.Serializable;
import java.util.List;

public class UserEntity implements Serializable {

    private String RoleType;
    private String AccountInfoID;
    private String SchoolTeacherID;
    private String Name;
    private String SchoolInfoID;
    private String SchoolName;
    private String SchoolCode;
    /**
     * IsAdmin is a String, so an admin check must compare text rather than test a boolean.
     */
    private String IsAdmin;
    /**
     * Both lists are null until set and are stored by reference. The getters return the same list
     * objects, so adding an entry through getClasslist or getSubjectlist changes this bean.
     */
    private List<ClasslistBean> Classlist;
    private List<SubjectlistBean> Subjectlist;
    /**
     * A primitive int with only a getter in this class, so it reads 0, the int default, unless
     * assigned elsewhere.
     */
    private int IsAttendance;

    public String getRoleType() {
        return RoleType;
    }

    public void setRoleType(String RoleType) {
        this.RoleType = RoleType;
    }

    public String getAccountInfoID() {
        return AccountInfoID;
    }

    public void setAccountInfoID(String AccountInfoID) {
        this.AccountInfoID = AccountInfoID;
    }

    public String getSchoolTeacherID() {
        return SchoolTeacherID;
    }

    public void setSchoolTeacherID(String SchoolTeacherID) {
        this.SchoolTeacherID = SchoolTeacherID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getSchoolInfoID() {
        return SchoolInfoID;
    }

    public void setSchoolInfoID(String SchoolInfoID) {
        this.SchoolInfoID = SchoolInfoID;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String SchoolName) {
        this.SchoolName = SchoolName;
    }

    public String getSchoolCode() {
        return SchoolCode;
    }

    public void setSchoolCode(String SchoolCode) {
        this.SchoolCode = SchoolCode;
    }

    public String getIsAdmin() {
        return IsAdmin;
    }

    public void setIsAdmin(String IsAdmin) {
        this.IsAdmin = IsAdmin;
    }

    public List<ClasslistBean> getClasslist() {
        return Classlist;
    }

    public void setClasslist(List<ClasslistBean> Classlist) {
        this.Classlist = Classlist;
    }

    public int getIsAttendance() {
        return IsAttendance;
    }

    public List<SubjectlistBean> getSubjectlist() {
        return Subjectlist;
    }

    public void setSubjectlist(List<SubjectlistBean> Subjectlist) {
        this.Subjectlist = Subjectlist;
    }

    /**
     * One entry of Classlist: a class identified by SchoolClassID, with its school and grade IDs
     * and its grade and class display names. All fields start null.
     */
    public static class ClasslistBean {

        private String SchoolClassID;
        private String SchoolInfoID;
        private String SchoolGradeID;
        private String GradeName;
        private String ClassName;

        public String getSchoolClassID() {
            return SchoolClassID;
        }

        public void setSchoolClassID(String SchoolClassID) {
            this.SchoolClassID = SchoolClassID;
        }

        public String getSchoolInfoID() {
            return SchoolInfoID;
        }

        public void setSchoolInfoID(String SchoolInfoID) {
            this.SchoolInfoID = SchoolInfoID;
        }

        public String getSchoolGradeID() {
            return SchoolGradeID;
        }

        public void setSchoolGradeID(String SchoolGradeID) {
            this.SchoolGradeID = SchoolGradeID;
        }

        public String getGradeName() {
            return GradeName;
        }

        public void setGradeName(String GradeName) {
            this.GradeName = GradeName;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }
    }

    /**
     * One entry of Subjectlist: a subject with the grade and class it belongs to. Its grade and
     * class IDs repeat those found in ClasslistBean, but nothing here cross-checks them. Matching
     * a subject to a class therefore means comparing SchoolClassID values directly.
     */
    public static class SubjectlistBean {

        private String SchoolSubjectID;
        private String SubjectName;
        private String SchoolGradeID;
        private String GradeName;
        private String SchoolClassID;
        private String ClassName;

        public String getSchoolSubjectID() {
            return SchoolSubjectID;
        }

        public void setSchoolSubjectID(String SchoolSubjectID) {
            this.SchoolSubjectID = SchoolSubjectID;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(String SubjectName) {
            this.SubjectName = SubjectName;
        }

        public String getSchoolGradeID() {
            return SchoolGradeID;
        }

        public void setSchoolGradeID(String SchoolGradeID) {
            this.SchoolGradeID = SchoolGradeID;
        }

        public String getGradeName() {
            return GradeName;
        }

        public void setGradeName(String GradeName) {
            this.GradeName = GradeName;
        }

        public String getSchoolClassID() {
            return SchoolClassID;
        }

        public void setSchoolClassID(String SchoolClassID) {
            this.SchoolClassID = SchoolClassID;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }
    }
}
