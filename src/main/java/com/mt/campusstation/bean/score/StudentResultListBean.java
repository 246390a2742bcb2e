/*
 * Empty class with no fields or methods and no supertype beyond Object.
 */
package com.mt.campusstation.bean.score;

public class StudentResultListBean {


}
