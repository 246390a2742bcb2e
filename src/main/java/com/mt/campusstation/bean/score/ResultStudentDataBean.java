/*
 * A BaseBean answer carrying a list of StudentResultbean rows, read through one getter; the list
 * is null when absent.
 */
package com.mt.campusstation.bean.score;

import com.mt.campusstation.base.BaseBean;

import java.util.List;

public class ResultStudentDataBean extends BaseBean {

    private List<StudentResultbean> ResultStudentData;

    public List<StudentResultbean> getResultStudentData() {
        return ResultStudentData;
    }
}
