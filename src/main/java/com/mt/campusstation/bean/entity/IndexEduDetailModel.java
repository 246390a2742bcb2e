/*
 * Holds the full form of one education news item: identifier, title, content, image, creator and
 * creation time as strings, a read count as an int, and modifier and modification time as Object.
 * Compared with IndexEduTrendModel it adds the content and the two Object-typed audit fields. All
 * members are plain accessors with no computation.
 */
package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

public class IndexEduDetailModel extends BaseBean {

    private String EDUCATIONNEWSID;//教育动态ID
    private String ADVISORYTITLE;//教育动态标题
    private String ADVISORYCONTENT;//教育动态内容
    private String IMAGEADDRESS;//图片
    private String CREATER;//创建人
    private String CREATETIME;//创建时间
    /**
     * Both modifier fields are Object, so a caller reading them must check the actual type before
     * casting, and either may be null.
     */
    private Object MODIFIER;//修改人
    private Object MODIFYTIME;//修改时间
    /**
     * An int that defaults to 0; the setter accepts any value, including negatives, since nothing
     * bounds it.
     */
    private int READQTY;//阅读数量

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

    public String getADVISORYCONTENT() {
        return ADVISORYCONTENT;
    }

    public void setADVISORYCONTENT(String ADVISORYCONTENT) {
        this.ADVISORYCONTENT = ADVISORYCONTENT;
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

    public Object getMODIFIER() {
        return MODIFIER;
    }

    public void setMODIFIER(Object MODIFIER) {
        this.MODIFIER = MODIFIER;
    }

    public Object getMODIFYTIME() {
        return MODIFYTIME;
    }

    public void setMODIFYTIME(Object MODIFYTIME) {
        this.MODIFYTIME = MODIFYTIME;
    }

    public int getREADQTY() {
        return READQTY;
    }

    public void setREADQTY(int READQTY) {
        this.READQTY = READQTY;
    }
}
