/*
 * A serializable per-subject result row with a value, an IsDetail flag held as a String, and an
 * optional list of item and value pairs.
 */
package com.mt.campusstation.bean.score;

import java.io.Serializable;
import java.util.List;

public class SubjectBean implements Serializable {

    private String ResultSubjectID;
    private String SubjectName;
    private String SubjectValue;
    private String IsDetail;
    private List<SingleDataBean> ResultSingleData;

    public String getResultSubjectID() {
        return ResultSubjectID;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public String getSubjectValue() {
        return SubjectValue;
    }

    public String getIsDetail() {
        return IsDetail;
    }

    public List<SingleDataBean> getResultSingleData() {
        return ResultSingleData;
    }

    /**
     * The nested type is Serializable too, so a SubjectBean whose ResultSingleData is filled can
     * be serialized without a NotSerializableException.
     */
    public static class SingleDataBean implements Serializable {
        private String DataItem;
        private String DataValue;

        public String getDataItem() {
            return DataItem;
        }

        public String getDataValue() {
            return DataValue;
        }
    }
}
