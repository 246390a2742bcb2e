/*
 * Request object for placing a unified order. It holds the item choice, size selection, body
 * measurements, quantity and sex, all as Strings. Every field starts as an empty string instead of
 * null, so a getter returns an empty value for anything the caller never set.
 */
package com.mt.campusstation.bean.dinggou;

import com.mt.campusstation.bean.BaseEntity;

/**
 * 统一下单请求对象
 */
public class UnifiedOrderEntity extends BaseEntity {

    private String SkuId = ""; // skuId ,可选

    private String SizeId = "";     // sizeID ，可选

    private String SizeModel = "";   // 学生选择尺码模式 ,0-表示已有,1-表示身高对应 ，可选

    /**
     * Stature is kept as text, so it must be parsed before any numeric use, and a parse of the
     * empty default would fail.
     */
    private String Stature = "";         // "144" 身高 ,可选

    private String Bust = "";       // 身体特征 ,可选

    private String Waist = "";      // 身体特征 ,可选

    private String Hip = "";        // 身体特征 ,可选

    private String Quantity = "";        // 购买数量 ,开放定制不需要

    private String Sex = "";

    public String getSkuId() {
        return SkuId;
    }

    /**
     * Each setter stores its argument as given, so passing null replaces the empty-string default
     * with null.
     */
    public void setSkuId(String skuId) {
        SkuId = skuId;
    }

    public String getSizeId() {
        return SizeId;
    }

    public void setSizeId(String sizeId) {
        SizeId = sizeId;
    }

    public String getSizeModel() {
        return SizeModel;
    }

    public void setSizeModel(String sizeModel) {
        SizeModel = sizeModel;
    }

    public String getStature() {
        return Stature;
    }

    public void setStature(String stature) {
        Stature = stature;
    }

    public String getBust() {
        return Bust;
    }

    public void setBust(String bust) {
        Bust = bust;
    }

    public String getWaist() {
        return Waist;
    }

    public void setWaist(String waist) {
        Waist = waist;
    }

    public String getHip() {
        return Hip;
    }

    public void setHip(String hip) {
        Hip = hip;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }
}
