/*
 * An empty bean with no fields or methods, so it carries no data.
 */
package com.mt.campusstation.bean;

public class OrderClothDetailedBean {
}
