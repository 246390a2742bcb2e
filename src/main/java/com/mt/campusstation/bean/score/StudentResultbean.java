/*
 * One student's result in a batch: name, xuehao, overall score, comment, batch name and time, and
 * per-subject rows. ResultSubjectData uses score.SubjectBean, which shares its simple name with
 * bean.SubjectBean, so the import decides which one is meant.
 */
package com.mt.campusstation.bean.score;

import java.util.List;

public class StudentResultbean {

    private String StudentName;
    private String xuehao;
    private String Score;
    private String Comment;
    private String BatchName;
    private String BatchDateTime;
    private List<SubjectBean> ResultSubjectData;

    public String getStudentName() {
        return StudentName;
    }

    public String getXuehao() {
        return xuehao;
    }

    public String getScore() {
        return Score;
    }

    public String getComment() {
        return Comment;
    }

    public String getBatchName() {
        return BatchName;
    }

    public String getBatchDateTime() {
        return BatchDateTime;
    }

    public List<SubjectBean> getResultSubjectData() {
        return ResultSubjectData;
    }
}
