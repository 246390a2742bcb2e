/*
 * Plain data holder for one staff account record: string identifiers for the teacher, school,
 * account and department, contact and profile text, and two nested lists describing the classes
 * and subjects tied to that record. It has no logic. Every getter returns the stored field and
 * every setter overwrites it, so the list getters hand back the same list object the entity holds,
 * and changes made to that list show through the entity. Unset fields, lists included, stay null.
 */
package com.mt.campusstation.bean.entity;

import java.util.List;

public class UserInfoEntity {

    /**
     * All identifiers are kept as strings, so no numeric range or format is checked here. When a
     * default Gson reads or writes this class, JSON keys must match these capitalized field names
     * exactly, so renaming a field changes the key it binds to.
     */
    private String SchoolTeacherID;
    private String SchoolInfoID;
    private String AccountInfoID;
    private String SchoolDepartmentID;
    private String Name;
    private String Mobile;
    private String TeacherPhoto;
    private String TeacherDetail;
    private String IDCard;
    /**
     * Null until set; callers must handle both a missing list and an empty one, since they are
     * different states.
     */
    private List<ClasslistBean> Classlist;
    private List<SubjectlistBean> Subjectlist;

    public String getSchoolTeacherID() {
        return SchoolTeacherID;
    }

    public void setSchoolTeacherID(String SchoolTeacherID) {
        this.SchoolTeacherID = SchoolTeacherID;
    }

    public String getSchoolInfoID() {
        return SchoolInfoID;
    }

    public void setSchoolInfoID(String SchoolInfoID) {
        this.SchoolInfoID = SchoolInfoID;
    }

    public String getAccountInfoID() {
        return AccountInfoID;
    }

    public void setAccountInfoID(String AccountInfoID) {
        this.AccountInfoID = AccountInfoID;
    }

    public String getSchoolDepartmentID() {
        return SchoolDepartmentID;
    }

    public void setSchoolDepartmentID(String SchoolDepartmentID) {
        this.SchoolDepartmentID = SchoolDepartmentID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getTeacherPhoto() {
        return TeacherPhoto;
    }

    public void setTeacherPhoto(String TeacherPhoto) {
        this.TeacherPhoto = TeacherPhoto;
    }

    public String getTeacherDetail() {
        return TeacherDetail;
    }

    public void setTeacherDetail(String TeacherDetail) {
        this.TeacherDetail = TeacherDetail;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    /**
     * Returns the held list itself rather than a copy, so adding to it alters this entity.
     */
    public List<ClasslistBean> getClasslist() {
        return Classlist;
    }

    public void setClasslist(List<ClasslistBean> Classlist) {
        this.Classlist = Classlist;
    }

    public List<SubjectlistBean> getSubjectlist() {
        return Subjectlist;
    }

    public void setSubjectlist(List<SubjectlistBean> Subjectlist) {
        this.Subjectlist = Subjectlist;
    }

    /**
     * One class entry: class and grade identifiers with their display names. It repeats
     * SchoolInfoID at class level, and nothing here checks that it equals the outer record's
     * SchoolInfoID.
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
     * One subject entry holding a single grade and a single class, so a subject linked to several
     * classes needs one entry per class; nothing here merges or deduplicates entries.
     */
    public static class SubjectlistBean {

        private String SchoolSubjectID;
        private String SubjectName;
        /**
         * These grade and class fields share names and types with ClasslistBean, so a subject can
         * be matched to its class entry by comparing SchoolClassID values.
         */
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
