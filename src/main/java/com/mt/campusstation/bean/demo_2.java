/*
 * Declares an empty public class with no fields or methods.
 */
package com.mt.campusstation.bean;

public class demo_2 {
}
