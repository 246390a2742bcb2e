/*
 * Serializable line item for one box series, holding its name, ID, quantity and spec text. Qty
 * starts at "1" and every other field at an empty string, so a new item already counts as one
 * unit.
 */
package com.mt.campusstation.bean;

import java.io.Serializable;

public class BoxItem implements Serializable {
    private String BoxName = "";//系列名字
    private String BoxID = "";//系列ID
    /**
     * Text, not a number; callers parse it.
     */
    private String Qty = "1";//数量
    private String specModel = "";
    private String specExplain = "";


    public String getBoxName() {
        return BoxName;
    }

    public void setBoxName(String boxName) {
        BoxName = boxName;
    }

    public String getBoxID() {
        return BoxID;
    }

    public void setBoxID(String boxID) {
        BoxID = boxID;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getSpecModel() {
        return specModel;
    }

    public void setSpecModel(String specModel) {
        this.specModel = specModel;
    }

    public String getSpecExplain() {
        return specExplain;
    }

    public void setSpecExplain(String specExplain) {
        this.specExplain = specExplain;
    }

}
