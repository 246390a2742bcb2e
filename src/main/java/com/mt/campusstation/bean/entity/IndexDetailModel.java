/*
 * Pairs an education detail model and a school detail model in one object; both references are
 * stored and returned unchanged, start as null, and nothing here requires either to be set or
 * keeps the two consistent.
 */
package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

public class IndexDetailModel extends BaseBean {
    private IndexEduDetailModel indexEduDetailModel;
    private IndexSchDetailModel indexSchDetailModel;

    public IndexEduDetailModel getIndexEduDetailModel() {
        return indexEduDetailModel;
    }

    public void setIndexEduDetailModel(IndexEduDetailModel indexEduDetailModel) {
        this.indexEduDetailModel = indexEduDetailModel;
    }

    public IndexSchDetailModel getIndexSchDetailModel() {
        return indexSchDetailModel;
    }

    public void setIndexSchDetailModel(IndexSchDetailModel indexSchDetailModel) {
        this.indexSchDetailModel = indexSchDetailModel;
    }
}
