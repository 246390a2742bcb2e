/*
 * Callback receiving the acted-on view and its AddressAllModel entry after a choice.
 */
package com.mt.campusstation.interfaces;

import android.view.View;

import com.mt.campusstation.bean.entity.AddressAllModel;

public interface OnAddressBookOptionListener {
    /**
     * 选择后的回调
     */
    void onOption(View v, AddressAllModel obj);
}
