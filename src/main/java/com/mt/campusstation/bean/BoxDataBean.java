/*
 * Serializable record of one box series: spec, price, packing and quantity rules, image, purchase
 * quantity, price and subtotal, and a list of SingleDataBean items. Every price and quantity is
 * kept as a String, so callers parse it before doing arithmetic. No field has a default, so any
 * value not yet set is null.
 */
package com.mt.campusstation.bean;

import java.io.Serializable;
import java.util.List;

public class BoxDataBean implements Serializable {

    private String SpecModel;//规格型号
    private String SpecExplain;//规格说明
    private String BoxName;//系列名
    private String ClothesBoxID;//系列ID
    /**
     * Text, not a number: as strings "10" sorts before "9", so compare prices only after parsing.
     */
    private String SalePrice;//价钱
    private String PackingQty;//包装数量
    /**
     * Like the other quantities, a string that must be parsed before use in checks such as minimum
     * order size.
     */
    private String MinQty; //最小数量
    private String ImageUrl;//图片URL
    private String IncSingleQty;
    private String DefaultQty;
    private String PurchaseQty;//订货数量
    private String PurchasePrice;//订货单价
    private String PurchaseSubtotal;//订货小计
    /**
     * Null until set, not an empty list, so check before iterating.
     */
    private List<SingleDataBean> SingleData;

    /**
     * The getters and setters below do no validation or conversion; they store and return the raw
     * value.
     */
    public String getSpecModel() {
        return SpecModel;
    }

    public void setSpecModel(String specModel) {
        SpecModel = specModel;
    }

    public String getSpecExplain() {
        return SpecExplain;
    }

    public void setSpecExplain(String specExplain) {
        SpecExplain = specExplain;
    }

    public String getPurchaseQty() {
        return PurchaseQty;
    }

    public void setPurchaseQty(String purchaseQty) {
        PurchaseQty = purchaseQty;
    }

    public String getClothesBoxID() {
        return ClothesBoxID;
    }

    public String getPurchasePrice() {
        return PurchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        PurchasePrice = purchasePrice;
    }

    public String getPurchaseSubtotal() {
        return PurchaseSubtotal;
    }

    public void setPurchaseSubtotal(String purchaseSubtotal) {
        PurchaseSubtotal = purchaseSubtotal;
    }

    public void setClothesBoxID(String clothesBoxID) {
        ClothesBoxID = clothesBoxID;
    }

    public String getBoxName() {
        return BoxName;
    }

    public void setBoxName(String boxName) {
        BoxName = boxName;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public String getPackingQty() {
        return PackingQty;
    }

    public void setPackingQty(String packingQty) {
        PackingQty = packingQty;
    }

    public String getMinQty() {
        return MinQty;
    }

    public void setMinQty(String minQty) {
        MinQty = minQty;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getIncSingleQty() {
        return IncSingleQty;
    }

    public void setIncSingleQty(String incSingleQty) {
        IncSingleQty = incSingleQty;
    }

    public List<SingleDataBean> getSingleData() {
        return SingleData;
    }

    public void setSingleData(List<SingleDataBean> singleData) {
        SingleData = singleData;
    }

    public String getDefaultQty() {
        return DefaultQty;
    }

    public void setDefaultQty(String defaultQty) {
        DefaultQty = defaultQty;
    }

}
