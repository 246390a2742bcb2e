/*
 * A BaseBean answer for one test item of a student: id, type, score and full score, the given and
 * the correct answer, and an image address. Scores are Strings, so comparing Score with Fullscore
 * needs parsing first.
 */
package com.mt.campusstation.bean.score;

import com.mt.campusstation.base.BaseBean;

public class StudentAllTestBean extends BaseBean {

    private String ItemID;
    private String Type;
    private String Score;
    private String Fullscore;
    private String Answer;
    private String CorrectAnswer;
    private String ImageUrl;

    public String getItemID() {
        return ItemID;
    }

    public String getType() {
        return Type;
    }

    public String getScore() {
        return Score;
    }

    public String getFullscore() {
        return Fullscore;
    }

    public String getAnswer() {
        return Answer;
    }

    public String getCorrectAnswer() {
        return CorrectAnswer;
    }

    public String getImageUrl() {
        return ImageUrl;
    }
}
