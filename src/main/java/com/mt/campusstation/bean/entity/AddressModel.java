package com.mt.campusstation.bean.entity;

/**
 * A person of the address book with the first letter of the name's pinyin (zimu).
 */
public class AddressModel {

    private String zimu;

    public String getZimu() {
        return zimu;
    }
}
