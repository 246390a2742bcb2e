/*
 * Describes one single clothing item with its catalogue data (id, name, spec, fitting sex, image,
 * packing and minimum quantities, sale price) and its purchase data (quantity, unit price,
 * subtotal). Every value is a string with no default and no conversion, so each getter returns
 * null until it is set. The class implements Serializable and has only String fields, so default
 * Java serialization covers all of them.
 */
package com.mt.campusstation.bean;

import java.io.Serializable;

public class SingleDataBean implements Serializable {

    private String ClothesSingleID;
    private String SingleName;
    private String SpecModel;
    private String FixSex;
    private String ImageUrl;
    private String PackingQty;
    private String SalePrice;
    /**
     * MinQty and PackingQty are not enforced here: a PurchaseQty below MinQty is accepted as
     * given.
     */
    private String MinQty;
    private String PurchaseQty;
    private String PurchasePrice;
    /**
     * PurchaseSubtotal is stored, not computed. After setPurchaseQty("3") and
     * setPurchasePrice("20") it still holds its earlier value until "60" is set explicitly.
     */
    private String PurchaseSubtotal;

    public String getClothesSingleID() {
        return ClothesSingleID;
    }

    public void setClothesSingleID(String ClothesSingleID) {
        this.ClothesSingleID = ClothesSingleID;
    }

    public String getSingleName() {
        return SingleName;
    }

    public void setSingleName(String SingleName) {
        this.SingleName = SingleName;
    }

    public String getSpecModel() {
        return SpecModel;
    }

    public void setSpecModel(String SpecModel) {
        this.SpecModel = SpecModel;
    }

    public String getFixSex() {
        return FixSex;
    }

    public void setFixSex(String FixSex) {
        this.FixSex = FixSex;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getPackingQty() {
        return PackingQty;
    }

    public void setPackingQty(String PackingQty) {
        this.PackingQty = PackingQty;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String SalePrice) {
        this.SalePrice = SalePrice;
    }

    public String getMinQty() {
        return MinQty;
    }

    public void setMinQty(String MinQty) {
        this.MinQty = MinQty;
    }

    public String getPurchaseQty() {
        return PurchaseQty;
    }

    public void setPurchaseQty(String PurchaseQty) {
        this.PurchaseQty = PurchaseQty;
    }

    public String getPurchasePrice() {
        return PurchasePrice;
    }

    public void setPurchasePrice(String PurchasePrice) {
        this.PurchasePrice = PurchasePrice;
    }

    public String getPurchaseSubtotal() {
        return PurchaseSubtotal;
    }

    public void setPurchaseSubtotal(String PurchaseSubtotal) {
        this.PurchaseSubtotal = PurchaseSubtotal;
    }
}
