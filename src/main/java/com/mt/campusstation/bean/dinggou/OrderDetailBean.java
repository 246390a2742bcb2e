/*
 * Data holder for one line of an order: ids for the detail, shop and product, product name,
 * images, attributes, price, quantity, shop name, pickup texts, review status with its text, and
 * on-sale status. Unlike the other beans shown in this package, it neither implements Serializable
 * nor extends BaseEntity. Accessors only read or write fields.
 */
package com.mt.campusstation.bean.dinggou;

public class OrderDetailBean {

    /**
     * No field has a default, so every String getter returns null and getReviewStatus returns 0
     * until set.
     */
    private String OrderDetailID;
    private String ShopInfoID;
    private String ProductInfoID;
    private String ProductName;
    private String ProductImage;
    private String AttributeInfo;
    /**
     * Price and quantity are Strings, so totals such as price times quantity need the caller to
     * parse both first.
     */
    private String ProductPrice;
    private String PurchaseQty;
    private String ShopName;         // 商品的商家名字
    private String ProductCoverUrl;  // 商品的商品属件图片
    /**
     * Read and written independently of PickExplain below.
     */
    private String PickAwake;
    private String PickExplain;      // 商品的取件说明
    /**
     * ReviewStatus and ReviewStatusText are set separately; nothing here keeps the text in step
     * with the number.
     */
    private int ReviewStatus;        // 商品的审核状态
    private String ReviewStatusText; // 商品的审核状态文字
    /**
     * Kept as a String rather than a boolean, so its values are whatever the setter received.
     */
    private String OnSalingStatus;   // 是否上架状态

    public String getOnSalingStatus() {
        return OnSalingStatus;
    }

    public void setOnSalingStatus(String onSalingStatus) {
        OnSalingStatus = onSalingStatus;
    }

    public String getPickAwake() {
        return PickAwake;
    }

    public void setPickAwake(String pickAwake) {
        PickAwake = pickAwake;
    }

    public String getPickExplain() {
        return PickExplain;
    }

    public void setPickExplain(String pickExplain) {
        PickExplain = pickExplain;
    }

    public String getProductCoverUrl() {
        return ProductCoverUrl;
    }

    public void setProductCoverUrl(String productCoverUrl) {
        ProductCoverUrl = productCoverUrl;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getReviewStatusText() {
        return ReviewStatusText;
    }

    public void setReviewStatusText(String reviewStatusText) {
        ReviewStatusText = reviewStatusText;
    }

    public int getReviewStatus() {
        return ReviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        ReviewStatus = reviewStatus;
    }

    public String getOrderDetailID() {
        return OrderDetailID;
    }

    public void setOrderDetailID(String OrderDetailID) {
        this.OrderDetailID = OrderDetailID;
    }

    public String getShopInfoID() {
        return ShopInfoID;
    }

    public void setShopInfoID(String ShopInfoID) {
        this.ShopInfoID = ShopInfoID;
    }

    public String getProductInfoID() {
        return ProductInfoID;
    }

    public void setProductInfoID(String ProductInfoID) {
        this.ProductInfoID = ProductInfoID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getProductImage() {
        return ProductImage;
    }

    public void setProductImage(String ProductImage) {
        this.ProductImage = ProductImage;
    }

    public String getAttributeInfo() {
        return AttributeInfo;
    }

    public void setAttributeInfo(String AttributeInfo) {
        this.AttributeInfo = AttributeInfo;
    }

    public String getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(String ProductPrice) {
        this.ProductPrice = ProductPrice;
    }

    public String getPurchaseQty() {
        return PurchaseQty;
    }

    public void setPurchaseQty(String PurchaseQty) {
        this.PurchaseQty = PurchaseQty;
    }
}
