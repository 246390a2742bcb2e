/*
 * Wraps a single clothes-order id String with a getter and setter, nothing else.
 */
package com.mt.campusstation.bean;

public class OrderClothsID
{
    private String ClothesOrderID;

    public String getClothesOrderID()
    {
        return ClothesOrderID;
    }

    public void setClothesOrderID(String clothesOrderID)
    {
        ClothesOrderID = clothesOrderID;
    }
}
