/*
 * Wraps a list of ClothOrderBean. The getter returns the list itself, which is null until set.
 */
package com.mt.campusstation.bean;

import java.io.Serializable;
import java.util.List;

public class OrderSchoolBean implements Serializable{
    List<ClothOrderBean> ClothesOrder;

    public List<ClothOrderBean> getClothesOrder() {
        return ClothesOrder;
    }

    public void setClothesOrder(List<ClothOrderBean> clothesOrder) {
        ClothesOrder = clothesOrder;
    }
}
