/*
 * Carries one application version record: string fields for identifiers, a version label,
 * explanation text, a time and a download location, plus three int fields for an inner version
 * number, a system flag and a force-update marker. No method derives anything; each getter returns
 * its field and each setter overwrites it.
 */
package com.mt.campusstation.bean.entity;

/**
 * @Description: 版本信息实体类
 */
public class AppVersionInfoModel {
    private String VERSIONUPDATEID;
    /**
     * As an int this defaults to 0 until set, so a record that was never filled in reports inner
     * number 0.
     */
    private int VERSIONINNERNUMBER;
    private String VERSIONNUMBER;
    private String UPDATEEXPLAIN;
    private String UPDATETIME;
    private String DOWNLOADADDRESS;
    private int SYSTEMFLAG;
    /**
     * Kept as an int rather than a boolean, and the class interprets no value itself; an unset
     * instance reports 0.
     */
    private int ISFORCEUPDATE;

    public String getVERSIONUPDATEID() {
        return VERSIONUPDATEID;
    }

    public void setVERSIONUPDATEID(String VERSIONUPDATEID) {
        this.VERSIONUPDATEID = VERSIONUPDATEID;
    }

    public int getVERSIONINNERNUMBER() {
        return VERSIONINNERNUMBER;
    }

    public void setVERSIONINNERNUMBER(int VERSIONINNERNUMBER) {
        this.VERSIONINNERNUMBER = VERSIONINNERNUMBER;
    }

    public String getVERSIONNUMBER() {
        return VERSIONNUMBER;
    }

    public void setVERSIONNUMBER(String VERSIONNUMBER) {
        this.VERSIONNUMBER = VERSIONNUMBER;
    }

    public String getUPDATEEXPLAIN() {
        return UPDATEEXPLAIN;
    }

    public void setUPDATEEXPLAIN(String UPDATEEXPLAIN) {
        this.UPDATEEXPLAIN = UPDATEEXPLAIN;
    }

    public String getUPDATETIME() {
        return UPDATETIME;
    }

    public void setUPDATETIME(String UPDATETIME) {
        this.UPDATETIME = UPDATETIME;
    }

    public String getDOWNLOADADDRESS() {
        return DOWNLOADADDRESS;
    }

    public void setDOWNLOADADDRESS(String DOWNLOADADDRESS) {
        this.DOWNLOADADDRESS = DOWNLOADADDRESS;
    }

    public int getSYSTEMFLAG() {
        return SYSTEMFLAG;
    }

    public void setSYSTEMFLAG(int SYSTEMFLAG) {
        this.SYSTEMFLAG = SYSTEMFLAG;
    }

    public int getISFORCEUPDATE() {
        return ISFORCEUPDATE;
    }

    public void setISFORCEUPDATE(int ISFORCEUPDATE) {
        this.ISFORCEUPDATE = ISFORCEUPDATE;
    }
}
