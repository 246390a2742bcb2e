package com.mt.campusstation.bean.score;

import com.mt.campusstation.base.BaseBean;

public class StudentAllTestBean extends BaseBean {
}
