package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

import java.util.List;

/**
 * A group of the address book (Contacts answer for types 1 to 3), with its people.
 */
public class AddressGroupModel extends BaseBean {
    private String GroupName;
    private List<InfoBean> Info;

    public String getGroupName() {
        return GroupName;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    /** One person; the same person in two groups is one receiver. */
    public static class InfoBean {
        private String AccountInfoID;
        private String Name;
        private String Mobile;
        private String PhotoColor;

        public String getAccountInfoID() {
            return AccountInfoID;
        }

        public String getName() {
            return Name;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getPhotoColor() {
            return PhotoColor;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof InfoBean && AccountInfoID.equals(((InfoBean) o).AccountInfoID);
        }

        @Override
        public int hashCode() {
            return AccountInfoID.hashCode();
        }
    }
}
