/*
 * Empty BaseBean subtype that adds no fields or behavior of its own.
 */
package com.mt.campusstation.bean.notify;

import com.mt.campusstation.base.BaseBean;

public class ReleaseReminderEntity extends BaseBean {
}
