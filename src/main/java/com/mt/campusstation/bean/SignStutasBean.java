/*
 * Describes the signature state of one notice: its content text, a list of those who signed and a
 * list of those who did not. Both lists use nested types with the same five field names, so an
 * entry's name, signature image, order id, mobile and student id are read the same way in either
 * list. Both lists are held and returned by reference and are null until set.
 */
package com.mt.campusstation.bean;

import java.util.List;

public class SignStutasBean {

    private String SignContent;
    /**
     * Nothing ties the two lists together, so the same StudentID could appear in both. Code that
     * counts entries must not assume the lists are disjoint.
     */
    private List<SignListBean> SignList;
    private List<NoSignListBean> NoSignList;

    public String getSignContent() {
        return SignContent;
    }

    public void setSignContent(String SignContent) {
        this.SignContent = SignContent;
    }

    public List<SignListBean> getSignList() {
        return SignList;
    }

    public void setSignList(List<SignListBean> SignList) {
        this.SignList = SignList;
    }

    public List<NoSignListBean> getNoSignList() {
        return NoSignList;
    }

    public void setNoSignList(List<NoSignListBean> NoSignList) {
        this.NoSignList = NoSignList;
    }

    /**
     * Static nested, so entries can be built without an outer SignStutasBean instance.
     */
    public static class SignListBean {

        private String Name;
        private String SignImage;
        /**
         * OrderID is typed Object here but String in NoSignListBean. Code reading it needs a cast
         * or toString(), and must check for null before calling toString().
         */
        private Object OrderID;
        private String Mobile;
        private String StudentID;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getSignImage() {
            return SignImage;
        }

        public void setSignImage(String SignImage) {
            this.SignImage = SignImage;
        }

        public Object getOrderID() {
            return OrderID;
        }

        public void setOrderID(Object OrderID) {
            this.OrderID = OrderID;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getStudentID() {
            return StudentID;
        }

        public void setStudentID(String StudentID) {
            this.StudentID = StudentID;
        }
    }

    public static class NoSignListBean {

        private String Name;
        private String SignImage;
        private String OrderID;
        private String Mobile;
        private String StudentID;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getSignImage() {
            return SignImage;
        }

        public void setSignImage(String SignImage) {
            this.SignImage = SignImage;
        }

        public String getOrderID() {
            return OrderID;
        }

        public void setOrderID(String OrderID) {
            this.OrderID = OrderID;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getStudentID() {
            return StudentID;
        }

        public void setStudentID(String StudentID) {
            this.StudentID = StudentID;
        }
    }
}
