/*
 * Holds the full form of one school news item. Identifiers, title, content, publisher, creation
 * and modification data are strings, the image field is typed as Object, and two int fields hold
 * the publish status and whether signing is needed. Accessors only read or overwrite fields; no
 * status check or date parsing happens here.
 */
package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

public class IndexSchDetailModel extends BaseBean {

    private String SCHOOLINFORMID; //校园资讯ID
    private String SCHOOLINFOID; //学校ID
    private String INFORMTITLE;	//资讯标题
    private String INFORMCONTENT; //资讯内容
    /**
     * An int that starts at 0; the class never compares it to any value, so the meaning of each
     * status number is set outside.
     */
    private int PUBLISHSTATUS; //资讯状态
    private String PUBLISHDATETIME;	//资讯发布时间
    private String PUBLISHPERSONAL; //资讯发布人
    private String CREATEDATETIME; //创建时间
    /**
     * Here the modification time and modifier are Strings, while IndexEduDetailModel keeps its
     * matching fields as Object, so code shared between the two cannot assume one type.
     */
    private String MODIFYDATETIME; //修改时间
    private String CREATER; //创建人
    private String MODIFIER; //修改人
    /**
     * Object, so the image value may arrive as any type; callers must test it before casting.
     */
    private Object IMAGENAME; //图片
    /**
     * An int rather than a boolean; an unset instance reports 0.
     */
    private int ISNEEDSIGN; //是否需要签收

    public String getSCHOOLINFORMID() {
        return SCHOOLINFORMID;
    }

    public void setSCHOOLINFORMID(String SCHOOLINFORMID) {
        this.SCHOOLINFORMID = SCHOOLINFORMID;
    }

    public String getSCHOOLINFOID() {
        return SCHOOLINFOID;
    }

    public void setSCHOOLINFOID(String SCHOOLINFOID) {
        this.SCHOOLINFOID = SCHOOLINFOID;
    }

    public String getINFORMTITLE() {
        return INFORMTITLE;
    }

    public void setINFORMTITLE(String INFORMTITLE) {
        this.INFORMTITLE = INFORMTITLE;
    }

    public String getINFORMCONTENT() {
        return INFORMCONTENT;
    }

    public void setINFORMCONTENT(String INFORMCONTENT) {
        this.INFORMCONTENT = INFORMCONTENT;
    }

    public int getPUBLISHSTATUS() {
        return PUBLISHSTATUS;
    }

    public void setPUBLISHSTATUS(int PUBLISHSTATUS) {
        this.PUBLISHSTATUS = PUBLISHSTATUS;
    }

    public String getPUBLISHDATETIME() {
        return PUBLISHDATETIME;
    }

    public void setPUBLISHDATETIME(String PUBLISHDATETIME) {
        this.PUBLISHDATETIME = PUBLISHDATETIME;
    }

    public String getPUBLISHPERSONAL() {
        return PUBLISHPERSONAL;
    }

    public void setPUBLISHPERSONAL(String PUBLISHPERSONAL) {
        this.PUBLISHPERSONAL = PUBLISHPERSONAL;
    }

    public String getCREATEDATETIME() {
        return CREATEDATETIME;
    }

    public void setCREATEDATETIME(String CREATEDATETIME) {
        this.CREATEDATETIME = CREATEDATETIME;
    }

    public String getMODIFYDATETIME() {
        return MODIFYDATETIME;
    }

    public void setMODIFYDATETIME(String MODIFYDATETIME) {
        this.MODIFYDATETIME = MODIFYDATETIME;
    }

    public String getCREATER() {
        return CREATER;
    }

    public void setCREATER(String CREATER) {
        this.CREATER = CREATER;
    }

    public String getMODIFIER() {
        return MODIFIER;
    }

    public void setMODIFIER(String MODIFIER) {
        this.MODIFIER = MODIFIER;
    }

    public Object getIMAGENAME() {
        return IMAGENAME;
    }

    public void setIMAGENAME(Object IMAGENAME) {
        this.IMAGENAME = IMAGENAME;
    }

    public int getISNEEDSIGN() {
        return ISNEEDSIGN;
    }

    public void setISNEEDSIGN(int ISNEEDSIGN) {
        this.ISNEEDSIGN = ISNEEDSIGN;
    }
}
