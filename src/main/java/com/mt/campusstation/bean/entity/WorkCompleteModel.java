/*
 * Empty subtype of BaseBean; it adds no fields or behavior of its own.
 */
package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

public class WorkCompleteModel extends BaseBean {
}
