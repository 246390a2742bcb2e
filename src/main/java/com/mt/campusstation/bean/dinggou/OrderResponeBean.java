/*
 * Base bean holding only the order info ID, and Serializable, so subclasses such as OrderListBean
 * inherit that marker.
 */
package com.mt.campusstation.bean.dinggou;

import java.io.Serializable;

public class OrderResponeBean implements Serializable{

    private String OrderInfoID;

    public String getOrderInfoID() {
        return OrderInfoID;
    }

    public void setOrderInfoID(String orderInfoID) {
        OrderInfoID = orderInfoID;
    }
}
