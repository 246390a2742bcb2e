package com.mt.campusstation.bean;

import com.mt.campusstation.base.BaseBean;

/**
 * The common.ashx answer of the uniform ordering screens: the same envelope as BaseBean.
 */
public class BaseModel<T> extends BaseBean<T> {
}
