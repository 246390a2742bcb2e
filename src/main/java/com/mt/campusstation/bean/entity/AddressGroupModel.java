package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

/**
 * A group of the address book (GetAddressBookGroup answer), with its people.
 */
public class AddressGroupModel extends BaseBean {

    public static class InfoBean {
        private String AccountInfoID;

        public String getAccountInfoID() {
            return AccountInfoID;
        }
    }
}
