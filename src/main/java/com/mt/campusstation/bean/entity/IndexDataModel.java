/*
 * Groups one advertisement, one education-trend item and one school-trend item into a single
 * object. Each slot holds the nested model reference as given, so the getters return the same
 * instances the setters received, and any of them may be null.
 */
package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

/**
 * @Description: 首页数据
 */
public class IndexDataModel extends BaseBean {
    private IndexADModel indexADModel;
    private IndexEduTrendModel eduTrendModel;
    private IndexSchTrendModel indexSchTrendModel;

    public IndexADModel getIndexADModel() {
        return indexADModel;
    }

    public void setIndexADModel(IndexADModel indexADModel) {
        this.indexADModel = indexADModel;
    }

    public IndexEduTrendModel getEduTrendModel() {
        return eduTrendModel;
    }

    public void setEduTrendModel(IndexEduTrendModel eduTrendModel) {
        this.eduTrendModel = eduTrendModel;
    }

    public IndexSchTrendModel getIndexSchTrendModel() {
        return indexSchTrendModel;
    }

    public void setIndexSchTrendModel(IndexSchTrendModel indexSchTrendModel) {
        this.indexSchTrendModel = indexSchTrendModel;
    }
}
