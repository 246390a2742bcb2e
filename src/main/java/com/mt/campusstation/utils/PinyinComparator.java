/*
 * Orders AddressModel entries by their getZimu strings; entries whose value is a single space sort
 * after all others and compare equal to each other.
 */
package com.mt.campusstation.utils;

import com.mt.campusstation.bean.entity.AddressModel;

import java.util.Comparator;

public class PinyinComparator implements Comparator<AddressModel> {

    @Override
    public int compare(AddressModel o1, AddressModel o2) {
        return o2.getZimu().equals(" ") ? (o1.getZimu().equals(" ") ? 0 : -1) :
       o1.getZimu().equals(" ") ? 1 :
        o1.getZimu().compareTo(o2.getZimu());
    }
}
