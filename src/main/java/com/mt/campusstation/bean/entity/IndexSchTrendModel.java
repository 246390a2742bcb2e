/*
 * Holds the summary form of one school news item: identifier, title, publish time, publisher and
 * modification time, all strings. It implements Serializable without declaring a serialVersionUID,
 * so the JVM computes one from the class shape. Adding or removing a field therefore changes that
 * value and makes previously serialized instances unreadable. Unlike IndexSchDetailModel, it does
 * not extend BaseBean.
 */
package com.mt.campusstation.bean.entity;

import java.io.Serializable;

public class IndexSchTrendModel implements Serializable {

    private String SCHOOLINFORMID; //校园资讯ID
    private String INFORMTITLE; //校园资讯标题
    private String PUBLISHDATETIME; //校园资讯发布时间
    private String PUBLISHPERSONAL; //校园资讯发布人
    private String MODIFYDATETIME; //修改时间

    public String getSCHOOLINFORMID() {
        return SCHOOLINFORMID;
    }

    public void setSCHOOLINFORMID(String SCHOOLINFORMID) {
        this.SCHOOLINFORMID = SCHOOLINFORMID;
    }

    public String getINFORMTITLE() {
        return INFORMTITLE;
    }

    public void setINFORMTITLE(String INFORMTITLE) {
        this.INFORMTITLE = INFORMTITLE;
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

    public String getMODIFYDATETIME() {
        return MODIFYDATETIME;
    }

    public void setMODIFYDATETIME(String MODIFYDATETIME) {
        this.MODIFYDATETIME = MODIFYDATETIME;
    }
}
