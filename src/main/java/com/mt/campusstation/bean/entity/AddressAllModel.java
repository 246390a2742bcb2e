package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

/**
 * One person of the whole address book (Contacts answer).
 */
public class AddressAllModel extends BaseBean {
}
