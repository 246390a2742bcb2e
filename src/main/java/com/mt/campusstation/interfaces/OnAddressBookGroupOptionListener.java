/*
 * Callback receiving the acted-on view and its AddressGroupModel.InfoBean item.
 */
package com.mt.campusstation.interfaces;

import android.view.View;

import com.mt.campusstation.bean.entity.AddressGroupModel;

public interface OnAddressBookGroupOptionListener {

    void onOption(View v, AddressGroupModel.InfoBean obj);

}
