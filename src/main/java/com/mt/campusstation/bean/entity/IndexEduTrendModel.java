/*
 * Holds the summary form of one education news item: identifier, title, image, creator and
 * creation time as strings, and a read count as an int. It shares field names with
 * IndexEduDetailModel but lacks the content and modification fields. Neither class extends or
 * converts to the other, and this one does not extend BaseBean.
 */
package com.mt.campusstation.bean.entity;

/**
 * @Description: 教育动态内容
 */
public class IndexEduTrendModel {

    private String EDUCATIONNEWSID;
    private String ADVISORYTITLE;
    private String IMAGEADDRESS;
    private String CREATER;
    private String CREATETIME;
    private int READQTY;

    public String getEDUCATIONNEWSID() {
        return EDUCATIONNEWSID;
    }

    public void setEDUCATIONNEWSID(String EDUCATIONNEWSID) {
        this.EDUCATIONNEWSID = EDUCATIONNEWSID;
    }

    public String getADVISORYTITLE() {
        return ADVISORYTITLE;
    }

    public void setADVISORYTITLE(String ADVISORYTITLE) {
        this.ADVISORYTITLE = ADVISORYTITLE;
    }

    public String getIMAGEADDRESS() {
        return IMAGEADDRESS;
    }

    public void setIMAGEADDRESS(String IMAGEADDRESS) {
        this.IMAGEADDRESS = IMAGEADDRESS;
    }

    public String getCREATER() {
        return CREATER;
    }

    public void setCREATER(String CREATER) {
        this.CREATER = CREATER;
    }

    public String getCREATETIME() {
        return CREATETIME;
    }

    public void setCREATETIME(String CREATETIME) {
        this.CREATETIME = CREATETIME;
    }

    public int getREADQTY() {
        return READQTY;
    }

    public void setREADQTY(int READQTY) {
        this.READQTY = READQTY;
    }
}
