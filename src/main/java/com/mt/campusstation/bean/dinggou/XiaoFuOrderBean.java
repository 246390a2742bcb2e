/*
 * Describes one uniform product option for ordering. It holds a SKU with name, image, price and
 * recommended count, the available sizes, a list of name-to-integer maps in ChiMaList, min and max
 * count strings, and method name, value and balance strings. It is a plain Serializable holder
 * with only getters and setters. ChiMaList starts as an empty ArrayList, while every other object
 * field starts as null.
 */
package com.mt.campusstation.bean.dinggou;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XiaoFuOrderBean implements Serializable{

    private String Tao;

    /**
     * Initialized to an empty list, so getChiMaList returns a usable list before any set call.
     * setChiMaList replaces it with the given reference, which may be null.
     */
    private List<Map<String, Integer>> ChiMaList = new ArrayList<>();

    public String getTao() {
        return Tao;
    }

    public void setTao(String tao) {
        Tao = tao;
    }

    /**
     * Returns the live list, so adding maps through it changes this bean.
     */
    public List<Map<String, Integer>> getChiMaList() {
        return ChiMaList;
    }

    public void setChiMaList(List<Map<String, Integer>> chiMaList) {
        ChiMaList = chiMaList;
    }

    /**
     * SizeList has no initializer, unlike ChiMaList, so getSizeList returns null until setSizeList
     * is called.
     */
    private List<String> SizeList;

    public List<String> getSizeList() {
        return SizeList;
    }

    public void setSizeList(List<String> sizeList) {
        SizeList = sizeList;
    }

    private String Sex;

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    private String ChiMa;

    public String getChiMa() {
        return ChiMa;
    }

    public void setChiMa(String chiMa) {
        ChiMa = chiMa;
    }

    /**
     * MaxCount and MinCount are Strings, so comparing a quantity against them requires parsing.
     * Compared as text, "10" sorts before "9".
     */
    private String MaxCount;

    private String MinCount;

    private String Icon;

    private String MethodName;

    private String MethodValue;

    private String Balance;

    private String SkuId;      // 商品skuId

    private String SkuName;    // 商品名称

    private String HeadImg;

    private String SizeId;

    /**
     * RecommendCount defaults to 0 and Price to 0.0 when never set. Price here is a double, while
     * OrderListBean keeps its Price as a String.
     */
    private int RecommendCount;

    private double Price;

    public String getMaxCount() {
        return MaxCount;
    }

    public void setMaxCount(String maxCount) {
        MaxCount = maxCount;
    }

    public String getMinCount() {
        return MinCount;
    }

    public void setMinCount(String minCount) {
        MinCount = minCount;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getMethodName() {
        return MethodName;
    }

    public void setMethodName(String methodName) {
        MethodName = methodName;
    }

    public String getMethodValue() {
        return MethodValue;
    }

    public void setMethodValue(String methodValue) {
        MethodValue = methodValue;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getSkuId() {
        return SkuId;
    }

    public void setSkuId(String SkuId) {
        this.SkuId = SkuId;
    }

    public String getSkuName() {
        return SkuName;
    }

    public void setSkuName(String SkuName) {
        this.SkuName = SkuName;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    public String getSizeId() {
        return SizeId;
    }

    public void setSizeId(String SizeId) {
        this.SizeId = SizeId;
    }

    public int getRecommendCount() {
        return RecommendCount;
    }

    public void setRecommendCount(int RecommendCount) {
        this.RecommendCount = RecommendCount;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }
}
