/*
 * Bundles three string values, mcode, uid and InformID, with plain getters and setters; all start
 * as null and nothing here checks or combines them.
 */
package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

public class GetInfoEntity extends BaseBean {

    private String mcode;
    private String uid;
    private String InformID;

    public String getMcode() {
        return mcode;
    }

    public void setMcode(String mcode) {
        this.mcode = mcode;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getInformID() {
        return InformID;
    }

    public void setInformID(String informID) {
        InformID = informID;
    }
}
