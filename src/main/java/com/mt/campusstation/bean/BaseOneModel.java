package com.mt.campusstation.bean;

import com.mt.campusstation.base.BaseBean;

/**
 * The common.ashx answer with one data object: the same envelope as BaseBean.
 */
public class BaseOneModel<T> extends BaseBean<T> {
}
