/*
 * A mutable holder of a boolean flag, an int count and a float price. Each has its own getter and
 * setter, and they start at false, 0 and 0.0.
 */
package com.mt.campusstation.bean;

public class JiaJianBean {
    private boolean jia;
    private int num;
    private float price;

    public boolean isJia() {
        return jia;
    }

    public void setJia(boolean value) {
        jia = value;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int value) {
        num = value;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float value) {
        price = value;
    }
}
