/*
 * Serializable purchase form. It holds the user, project, school, suit, student and spec IDs, the
 * invoice choice, body measurements, a remark and the chosen box series list. All text fields
 * start as empty strings, and every value, measurements included, is kept as a String. BoxList is
 * created once and never replaced: setBoxList clears it and copies the given items in, so a list
 * obtained earlier from getBoxList stays the same object and sees the new contents.
 */
package com.mt.campusstation.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BuyDataBean implements Serializable {
    private String BoxName = "";//系列名字
    private String Uid = "";//用户ID
    private String ProjectID = "";//项目ID
    private String SchoolID = "";//学校ID
    private String ClothesSuitID = "";//套餐ID
    private String StudentId = "";//学生ID
    private String SpectableID = "";//规格ID
    private String NeedInvoice = "";//是否开票
    private String InvoiceTitle = "";//开票对象
    private String SpecModel = "";//规格型号
    private String SpecExplain = "";//规格名称
    private String Sex = "";//性别
    private String RemarkInfo = "";//备注信息
    /**
     * The measurements are plain strings with no unit or range checks, and they stay empty until
     * set.
     */
    private String Hight = "";//身高
    private String Weight = "";//体重
    private String Waist = "";//腰围
    private String Chest = "";//胸围
    private String Hips = "";//臀围
    private String BoxID = "";//系列的ID
    /**
     * getBoxList returns this live list, so callers that add to or remove from it change the bean
     * directly.
     */
    private List<BoxItem> BoxList = new ArrayList<>();

    public String getBoxID() {
        return BoxID;
    }

    public void setBoxID(String boxID) {
        BoxID = boxID;
    }

    public List<BoxItem> getBoxList() {
        // Returns the bean's own list, not a copy.
        return BoxList;
    }

    public void setBoxList(List<BoxItem> boxList) {
        // Clearing first makes the call replace the contents rather than append to them. Passing
        // the bean's own list leaves it empty, because clear runs before the copy. Passing null
        // makes addAll throw NullPointerException after the old items are already gone.
        BoxList.clear();
        BoxList.addAll(boxList);
    }

    public String getBoxName() {
        return BoxName;
    }

    public void setBoxName(String boxName) {
        BoxName = boxName;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getProjectID() {
        return ProjectID;
    }

    public void setProjectID(String projectID) {
        ProjectID = projectID;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public String getClothesSuitID() {
        return ClothesSuitID;
    }

    public void setClothesSuitID(String clothesSuitID) {
        ClothesSuitID = clothesSuitID;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }


    public String getSpecModel() {
        return SpecModel;
    }

    public void setSpecModel(String specModel) {
        SpecModel = specModel;
    }

    public String getSpecExplain() {
        return SpecExplain;
    }

    public void setSpecExplain(String specExplain) {
        SpecExplain = specExplain;
    }

    public String getSpectableID() {
        return SpectableID;
    }

    public void setSpectableID(String spectableID) {
        SpectableID = spectableID;
    }

    public String getNeedInvoice() {
        return NeedInvoice;
    }

    public void setNeedInvoice(String needInvoice) {
        NeedInvoice = needInvoice;
    }

    public String getInvoiceTitle() {
        return InvoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        InvoiceTitle = invoiceTitle;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getRemarkInfo() {
        return RemarkInfo;
    }

    public void setRemarkInfo(String remarkInfo) {
        RemarkInfo = remarkInfo;
    }

    public String getHight() {
        return Hight;
    }

    public void setHight(String hight) {
        Hight = hight;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getWaist() {
        return Waist;
    }

    public void setWaist(String waist) {
        Waist = waist;
    }

    public String getChest() {
        return Chest;
    }

    public void setChest(String chest) {
        Chest = chest;
    }

    public String getHips() {
        return Hips;
    }

    public void setHips(String hips) {
        Hips = hips;
    }
}
