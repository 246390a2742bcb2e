/*
 * Describes one clothing suite: its id, name, type, sale price, minimum subscription, image, a
 * spec-table id and image, detail text, an included box quantity, and two lists of spec entries
 * and box entries. All scalar fields are strings, and the lists are stored and returned by
 * reference, each null until set. It is the element type of SchoolClothBean's suite list, so
 * serializing that bean also serializes these fields and their lists.
 */
package com.mt.campusstation.bean;

import java.io.Serializable;
import java.util.List;

public class SuiteDataBean implements Serializable {

    private String ClothesSuitID;
    private String SuitName;
    private String SuitType;
    private String SalePrice;
    private String MinSubscribe;
    private String ImageUrl;
    private String ClothesSpectableID;
    private String Detail;
    /**
     * A count kept as text. Parse it before doing arithmetic, and expect null if it was never set.
     */
    private String IncBoxQty;
    /**
     * Serializing an instance whose lists are non-null also serializes every element in them, so
     * SpectableDataBean and BoxDataBean elements must be serializable too.
     */
    private List<SpectableDataBean> SpectableData;
    private List<BoxDataBean> BoxData;

    /**
     * SpectableImageUrl is declared below its accessors. Java resolves fields across the whole
     * class body, so its position changes nothing.
     */
    public String getSpectableImageUrl() {
        return SpectableImageUrl;
    }

    public void setSpectableImageUrl(String spectableImageUrl) {
        SpectableImageUrl = spectableImageUrl;
    }

    private String SpectableImageUrl;

    public String getClothesSuitID() {
        return ClothesSuitID;
    }

    public void setClothesSuitID(String clothesSuitID) {
        ClothesSuitID = clothesSuitID;
    }

    public String getSuitName() {
        return SuitName;
    }

    public void setSuitName(String suitName) {
        SuitName = suitName;
    }

    public String getSuitType() {
        return SuitType;
    }

    public void setSuitType(String suitType) {
        SuitType = suitType;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public String getMinSubscribe() {
        return MinSubscribe;
    }

    public void setMinSubscribe(String minSubscribe) {
        MinSubscribe = minSubscribe;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getClothesSpectableID() {
        return ClothesSpectableID;
    }

    public void setClothesSpectableID(String clothesSpectableID) {
        ClothesSpectableID = clothesSpectableID;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public String getIncBoxQty() {
        return IncBoxQty;
    }

    public void setIncBoxQty(String incBoxQty) {
        IncBoxQty = incBoxQty;
    }

    public List<SpectableDataBean> getSpectableData() {
        return SpectableData;
    }

    public void setSpectableData(List<SpectableDataBean> spectableData) {
        SpectableData = spectableData;
    }

    public List<BoxDataBean> getBoxData() {
        return BoxData;
    }

    public void setBoxData(List<BoxDataBean> boxData) {
        BoxData = boxData;
    }
}
