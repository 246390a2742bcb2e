/*
 * Serializable holder for per-question-type score figures. All values, scores and rate alike, are
 * strings, so callers must parse them before doing arithmetic. Nothing here checks that the got
 * and lost scores add up to the total or that the rate matches them.
 */
package com.mt.campusstation.bean.score;

import java.io.Serializable;

public class QuestionTypeDataBean implements Serializable{

    private String questionName;
    private String questionTotalScore;
    private String questionLoseScore;
    private String questionGetScore;
    /**
     * Stored exactly as given; no format such as a percent sign or a decimal point is enforced.
     */
    private String scoringRate;

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getQuestionTotalScore() {
        return questionTotalScore;
    }

    public void setQuestionTotalScore(String questionTotalScore) {
        this.questionTotalScore = questionTotalScore;
    }

    public String getQuestionLoseScore() {
        return questionLoseScore;
    }

    public void setQuestionLoseScore(String questionLoseScore) {
        this.questionLoseScore = questionLoseScore;
    }

    public String getQuestionGetScore() {
        return questionGetScore;
    }

    public void setQuestionGetScore(String questionGetScore) {
        this.questionGetScore = questionGetScore;
    }

    public String getScoringRate() {
        return scoringRate;
    }

    public void setScoringRate(String scoringRate) {
        this.scoringRate = scoringRate;
    }
}
