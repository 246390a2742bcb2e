/*
 * Declares an empty public class with no fields or methods.
 */
package com.mt.campusstation.ui;

public class demo_2 {}
