/*
 * Serializable holder for one product's detail view: ids and names for product, SKU and project,
 * grades text, a deadline, a purchase flag, header images, an introduction, price, unit and tips.
 * Quote holds further instances of the same class, so a detail can list related entries built from
 * the same fields. Accessors only read or write fields, and nothing is derived from another field.
 */
package com.mt.campusstation.bean.dinggou;

import java.io.Serializable;
import java.util.List;

public class CloseDetailsBean implements Serializable {

    private String ProductId;
    private String ProductName;

    private String Grades;
    /**
     * Kept as a raw String; no date parsing happens here, so its format is whatever the setter
     * received.
     */
    private String Deadline; // 截止时间
    /**
     * Primitive flag that defaults to false, so an object built without it reports isCanBuy() as
     * false.
     */
    private boolean CanBuy;
    private List<String> HeadImgs;
    /**
     * Nested entries of this same type; null until set, and each entry may itself hold a further
     * Quote list.
     */
    private List<CloseDetailsBean> Quote;
    private String Introduction;

    /**
     * Price is stored as text alongside Unit, so any arithmetic on it needs the caller to parse it
     * first.
     */
    private String Price;
    private String Unit;
    private String SkuId;
    private String SkuName;
    private String ProjectId;
    private String ProjectName;
    private String Tips;

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getTips() {
        return Tips;
    }

    public void setTips(String tips) {
        Tips = tips;
    }

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }

    public String getSkuId() {
        return SkuId;
    }

    public void setSkuId(String skuId) {
        SkuId = skuId;
    }

    public String getSkuName() {
        return SkuName;
    }

    public void setSkuName(String skuName) {
        SkuName = skuName;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getGrades() {
        return Grades;
    }

    public void setGrades(String Grades) {
        this.Grades = Grades;
    }

    public String getDeadline() {
        return Deadline;
    }

    public void setDeadline(String Deadline) {
        this.Deadline = Deadline;
    }

    public boolean isCanBuy() {
        return CanBuy;
    }

    public void setCanBuy(boolean CanBuy) {
        this.CanBuy = CanBuy;
    }

    public List<String> getHeadImgs() {
        return HeadImgs;
    }

    public void setHeadImgs(List<String> HeadImgs) {
        this.HeadImgs = HeadImgs;
    }

    public List<CloseDetailsBean> getQuote() {
        return Quote;
    }

    public void setQuote(List<CloseDetailsBean> Quote) {
        this.Quote = Quote;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }
}
