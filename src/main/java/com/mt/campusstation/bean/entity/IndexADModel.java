/*
 * Describes one advertisement record as a flat set of fields: strings for identifiers, titles,
 * image and link data and audit names; ints for a row number, a login requirement, a sort number
 * and an enable marker; and three Object fields whose runtime type is left open. Unlike several
 * sibling models it does not extend BaseBean. Every method is a one-line getter or setter, so any
 * ordering, filtering or URL building happens outside this class.
 */
package com.mt.campusstation.bean.entity;

/**
 * @Description: 广告实体类
 */
public class IndexADModel {
    /**
     * Like the other int fields here it defaults to 0, so an unset row number cannot be told apart
     * from an explicit 0.
     */
    private int RN;
    private String SCHOOLADID; //学校广告ID
    private String SCHOOLINFOID; //学校ID
    private String ADROLE; //广告角色
    private String ADMODULE; //广告模块ID
    private String ADFUNCTION; //广告功能ID
    private String IMAGETITLE; //图片标题
    private String IMAGENAME; //图片名称
    /**
     * Typed as Object, so callers must check the runtime type before casting; it is null when
     * nothing was assigned.
     */
    private Object EXTENDNAME; //扩展名称
    private String GOTOPARAM; //跳转参数
    /**
     * Stored as an int, not a boolean; the class compares it with nothing, so which values mean
     * what is decided by the caller.
     */
    private int LOGINREQUIRE; //跳转登录验证
    /**
     * Only stored here; a caller that sorts ads by this field gets 0 for every record it never
     * set, so those records tie with one another.
     */
    private int SORTNUMBER; //排序
    private int ISENABLE; //是否启用
    private String CREATEDATETIME; //创建时间
    /**
     * Object rather than String, unlike the creation time field above, so reading it needs a type
     * check before use.
     */
    private Object MODIFYDATETIME; //修改时间
    private String CREATER; //创建人
    /**
     * Also Object, unlike the String creator field above, so creator and modifier values need
     * different handling when read.
     */
    private Object MODIFIER; //修改人
    /**
     * IMAGEURL and IMAGEADDRESS are kept as separate strings, and no method joins them or derives
     * one from the other.
     */
    private String IMAGEURL; //图片相对地址
    private String EXTENDURL; //扩展地址
    private String ADROLETEXT; //广告角色内容
    private String ADMODULETEXT; //广告模块内容
    private String ADFUNCTIONTEXT; //广告功能内容
    private String IMAGEADDRESS; //图片地址

    public int getRN() {
        return RN;
    }

    public void setRN(int RN) {
        this.RN = RN;
    }

    public String getSCHOOLADID() {
        return SCHOOLADID;
    }

    public void setSCHOOLADID(String SCHOOLADID) {
        this.SCHOOLADID = SCHOOLADID;
    }

    public String getSCHOOLINFOID() {
        return SCHOOLINFOID;
    }

    public void setSCHOOLINFOID(String SCHOOLINFOID) {
        this.SCHOOLINFOID = SCHOOLINFOID;
    }

    public String getADROLE() {
        return ADROLE;
    }

    public void setADROLE(String ADROLE) {
        this.ADROLE = ADROLE;
    }

    public String getADMODULE() {
        return ADMODULE;
    }

    public void setADMODULE(String ADMODULE) {
        this.ADMODULE = ADMODULE;
    }

    public String getADFUNCTION() {
        return ADFUNCTION;
    }

    public void setADFUNCTION(String ADFUNCTION) {
        this.ADFUNCTION = ADFUNCTION;
    }

    public String getIMAGETITLE() {
        return IMAGETITLE;
    }

    public void setIMAGETITLE(String IMAGETITLE) {
        this.IMAGETITLE = IMAGETITLE;
    }

    public String getIMAGENAME() {
        return IMAGENAME;
    }

    public void setIMAGENAME(String IMAGENAME) {
        this.IMAGENAME = IMAGENAME;
    }

    public Object getEXTENDNAME() {
        return EXTENDNAME;
    }

    public void setEXTENDNAME(Object EXTENDNAME) {
        this.EXTENDNAME = EXTENDNAME;
    }

    public String getGOTOPARAM() {
        return GOTOPARAM;
    }

    public void setGOTOPARAM(String GOTOPARAM) {
        this.GOTOPARAM = GOTOPARAM;
    }

    public int getLOGINREQUIRE() {
        return LOGINREQUIRE;
    }

    public void setLOGINREQUIRE(int LOGINREQUIRE) {
        this.LOGINREQUIRE = LOGINREQUIRE;
    }

    public int getSORTNUMBER() {
        return SORTNUMBER;
    }

    public void setSORTNUMBER(int SORTNUMBER) {
        this.SORTNUMBER = SORTNUMBER;
    }

    public int getISENABLE() {
        return ISENABLE;
    }

    public void setISENABLE(int ISENABLE) {
        this.ISENABLE = ISENABLE;
    }

    public String getCREATEDATETIME() {
        return CREATEDATETIME;
    }

    public void setCREATEDATETIME(String CREATEDATETIME) {
        this.CREATEDATETIME = CREATEDATETIME;
    }

    public Object getMODIFYDATETIME() {
        return MODIFYDATETIME;
    }

    public void setMODIFYDATETIME(Object MODIFYDATETIME) {
        this.MODIFYDATETIME = MODIFYDATETIME;
    }

    public String getCREATER() {
        return CREATER;
    }

    public void setCREATER(String CREATER) {
        this.CREATER = CREATER;
    }

    public Object getMODIFIER() {
        return MODIFIER;
    }

    public void setMODIFIER(Object MODIFIER) {
        this.MODIFIER = MODIFIER;
    }

    public String getIMAGEURL() {
        return IMAGEURL;
    }

    public void setIMAGEURL(String IMAGEURL) {
        this.IMAGEURL = IMAGEURL;
    }

    public String getEXTENDURL() {
        return EXTENDURL;
    }

    public void setEXTENDURL(String EXTENDURL) {
        this.EXTENDURL = EXTENDURL;
    }

    public String getADROLETEXT() {
        return ADROLETEXT;
    }

    public void setADROLETEXT(String ADROLETEXT) {
        this.ADROLETEXT = ADROLETEXT;
    }

    public String getADMODULETEXT() {
        return ADMODULETEXT;
    }

    public void setADMODULETEXT(String ADMODULETEXT) {
        this.ADMODULETEXT = ADMODULETEXT;
    }

    public String getADFUNCTIONTEXT() {
        return ADFUNCTIONTEXT;
    }

    public void setADFUNCTIONTEXT(String ADFUNCTIONTEXT) {
        this.ADFUNCTIONTEXT = ADFUNCTIONTEXT;
    }

    public String getIMAGEADDRESS() {
        return IMAGEADDRESS;
    }

    public void setIMAGEADDRESS(String IMAGEADDRESS) {
        this.IMAGEADDRESS = IMAGEADDRESS;
    }
}
