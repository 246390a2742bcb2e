/*
 * Serializable payment request body holding a business category, business ID, pay mode and user
 * ID. bizCategory defaults to CLOTHESORDER and the others to empty strings, so a field is null
 * only if a setter passes null.
 */
package com.mt.campusstation.bean;

import java.io.Serializable;

public class BizBean implements Serializable {
    private String bizCategory = "CLOTHESORDER";//业务类别
    private String bizID = "";//业务ID
    private String payMode = "";//支付方式#微信，ALIPAY	支付宝：
    private String uid = "";

    public String getBizCategory() {
        return bizCategory;
    }

    public void setBizCategory(String bizCategory) {
        this.bizCategory = bizCategory;
    }

    public String getBizID() {
        return bizID;
    }

    public void setBizID(String bizID) {
        this.bizID = bizID;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
