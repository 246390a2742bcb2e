package com.mt.campusstation.bean.score;

import com.mt.campusstation.base.BaseBean;

public class ResultStudentDataBean extends BaseBean {
}
