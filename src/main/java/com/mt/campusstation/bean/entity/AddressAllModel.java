/*
 * An address-book entry built on BaseBean. It overrides getName and setName so that this class's
 * own Name field is read and written instead of what BaseBean would use. zimu has a setter so the
 * section letter can be assigned after loading. PhotoColor has only a getter.
 */
package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

/**
 * One person of the whole address book (Contacts answer), with the letter of its section.
 */
public class AddressAllModel extends BaseBean {
    private String AccountInfoID;
    private String Name;
    private String Mobile;
    private String PhotoColor;
    private String zimu;

    public String getAccountInfoID() {
        return AccountInfoID;
    }

    public void setAccountInfoID(String accountInfoID) {
        AccountInfoID = accountInfoID;
    }

    @Override
    public String getName() {
        return Name;
    }

    @Override
    public void setName(String name) {
        Name = name;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getPhotoColor() {
        return PhotoColor;
    }

    public String getZimu() {
        return zimu;
    }

    public void setZimu(String zimu) {
        this.zimu = zimu;
    }
}
