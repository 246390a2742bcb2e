/*
 * Adds no fields or methods; it only names a BaseBean type.
 */
package com.mt.campusstation.bean;

import com.mt.campusstation.base.BaseBean;

public class ApprovalAgreeEntity extends BaseBean{

}
