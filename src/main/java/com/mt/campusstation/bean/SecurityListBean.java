/*
 * Holds one school safety notice as flat text fields: identifiers, title and content, a begin and
 * end time, publishing status and author, audit timestamps and users, an image name, a
 * signature-required flag, and read and signature counts. Every field starts as an empty string,
 * so a fresh instance returns "" rather than null from each getter. A setter can still store null,
 * and nothing here rejects it. There is no logic: each getter returns exactly what its setter last
 * stored.
 */
package com.mt.campusstation.bean;

import com.mt.campusstation.base.BaseBean;

public class SecurityListBean extends BaseBean {
    private String SCHOOLSECURITYID ="";
    private String SCHOOLINFOID =""; //学校ID
    /**
     * The title and content are stored unchanged, and no length or markup checks happen here.
     */
    private String SECURITYTITLE ="";
    private String SECURITYCONTENT="";
    /**
     * BEGINTIME and ENDTIME are plain strings. Nothing here parses their format or checks that the
     * begin comes before the end.
     */
    private String BEGINTIME="";
    private String ENDTIME="";
    /**
     * PUBLISHSTATUS is free text, and the bean imposes no set of allowed values on it.
     */
    private String PUBLISHSTATUS="";
    private String PUBLISHDATETIME="";  //发布时间
    private String PUBLISHPERSONAL="";  //发布人
    private String CREATEDATETIME="";
    private String MODIFYDATETIME="";
    private String CREATER="";
    private String MODIFIER="";
    private String IMAGENAME ="";
    /**
     * The flag is held as a string, so code that tests it must compare text rather than a boolean.
     */
    private String ISNEEDSIGN ="";//是否需要签收
    /**
     * READCOUNT, STUCOUNT and OKCOUNT are text and must be parsed before comparing. For example,
     * OKCOUNT "12" and STUCOUNT "30" give 18 students not yet signed only after Integer.parseInt
     * on both. The default is not a number, so parsing a count that was never set fails.
     */
    private String READCOUNT="";
    private String STUCOUNT="";//学生人数
    private String OKCOUNT="";//签收人数

    public String getSCHOOLSECURITYID() {
        return SCHOOLSECURITYID;
    }

    public void setSCHOOLSECURITYID(String SCHOOLSECURITYID) {
        this.SCHOOLSECURITYID = SCHOOLSECURITYID;
    }

    public String getSCHOOLINFOID() {
        return SCHOOLINFOID;
    }

    public void setSCHOOLINFOID(String SCHOOLINFOID) {
        this.SCHOOLINFOID = SCHOOLINFOID;
    }

    public String getSECURITYTITLE() {
        return SECURITYTITLE;
    }

    public void setSECURITYTITLE(String SECURITYTITLE) {
        this.SECURITYTITLE = SECURITYTITLE;
    }

    public String getSECURITYCONTENT() {
        return SECURITYCONTENT;
    }

    public void setSECURITYCONTENT(String SECURITYCONTENT) {
        this.SECURITYCONTENT = SECURITYCONTENT;
    }

    public String getBEGINTIME() {
        return BEGINTIME;
    }

    public void setBEGINTIME(String BEGINTIME) {
        this.BEGINTIME = BEGINTIME;
    }

    public String getENDTIME() {
        return ENDTIME;
    }

    public void setENDTIME(String ENDTIME) {
        this.ENDTIME = ENDTIME;
    }

    public String getPUBLISHSTATUS() {
        return PUBLISHSTATUS;
    }

    public void setPUBLISHSTATUS(String PUBLISHSTATUS) {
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

    public String getIMAGENAME() {
        return IMAGENAME;
    }

    public void setIMAGENAME(String IMAGENAME) {
        this.IMAGENAME = IMAGENAME;
    }

    public String getISNEEDSIGN() {
        return ISNEEDSIGN;
    }

    public void setISNEEDSIGN(String ISNEEDSIGN) {
        this.ISNEEDSIGN = ISNEEDSIGN;
    }

    public String getREADCOUNT() {
        return READCOUNT;
    }

    public void setREADCOUNT(String READCOUNT) {
        this.READCOUNT = READCOUNT;
    }

    public String getSTUCOUNT() {
        return STUCOUNT;
    }

    public void setSTUCOUNT(String STUCOUNT) {
        this.STUCOUNT = STUCOUNT;
    }

    public String getOKCOUNT() {
        return OKCOUNT;
    }

    public void setOKCOUNT(String OKCOUNT) {
        this.OKCOUNT = OKCOUNT;
    }
}
