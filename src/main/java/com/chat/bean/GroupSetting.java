/*
 * A BaseBean answer type that adds no fields of its own.
 */
package com.chat.bean;

import com.mt.campusstation.base.BaseBean;

public class GroupSetting extends BaseBean {
}
