/*
 * Data holder for a letter record: its id, school id, type and content text, with accessors that
 * only read or write fields.
 */
package com.mt.campusstation.bean.dinggou;

import com.mt.campusstation.bean.BaseEntity;

public class JiaZhangQianYueEntity extends BaseEntity {

    /**
     * All four fields start as empty strings, so getters return "" rather than null before any
     * setter runs.
     */
    private String LetterId = "";
    private String SchoolId = "";
    private String LetterType = "";
    private String Content = "";

    public String getLetterId() {
        return LetterId;
    }

    public void setLetterId(String letterId) {
        LetterId = letterId;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public String getLetterType() {
        return LetterType;
    }

    public void setLetterType(String letterType) {
        LetterType = letterType;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
