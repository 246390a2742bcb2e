/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.mt.campusstation.mvp.model;

public class demo_2 {}
