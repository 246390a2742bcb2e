/*
 * Holds one clothing order: identifiers, quantity and total, a status code and its display text,
 * sex and measurements, the invoice choice, and references to student, project and suite objects
 * plus a list of box entries. Every scalar is a String, numbers and flags included, so computing
 * with them needs parsing first. Being Serializable, it is written out together with the nested
 * objects it references.
 */
package com.mt.campusstation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * OrderData - OrderNumber : 订单号 -
 * PurchaseQty : 购买数量 - OrderTotal : 总金额 - OrderDateTime : 订单时间 -
 * OrderStatus : 订单状态 - Hight : 身高 -
 * Weight : 体重 - Waist : 腰围 - Chest : 胸围 - Hips : 臀围 - NeedInvoice : 是否要发票： true 要 false
 * 不要 - InvoiceTitle : 发票类型及抬头
 */
public class ClothOrderBean implements Serializable
{

	/**
	 * CanEdit is text, not a boolean, so callers must compare its string value. It is null when
	 * never set.
	 */
	private String CanEdit;
	/**
	 * These two fields begin lowercase while the others begin uppercase. Anything that maps by
	 * field name sees these exact spellings.
	 */
	private String clothesProjectID;
	private String clothesSpectableID;
	private String SpecModel;
	private String SpecExplain;


	private String ClothesOrderID;
	private String OrderNumber;
	/**
	 * PurchaseQty and OrderTotal are strings. To compute a line total from values such as "2" and
	 * "159.00", each must be parsed first, and text that does not parse must be handled.
	 */
	private String PurchaseQty;
	private String OrderTotal;
	private String OrderDateTime;
	/**
	 * OrderStatus and OrderStatusText are set separately. Nothing here derives one from the other,
	 * so they can disagree if only one is updated.
	 */
	private String OrderStatus;
	private String OrderStatusText;
	/**
	 * Sex and SexText follow the same pattern: a raw value and its display text, stored
	 * independently.
	 */
	private String Sex;
	private String SexText;
	private String Hight;
	private String Weight;
	private String Waist;
	private String Chest;
	private String Hips;
	/**
	 * A String, so a test must compare text, for example "true".equals(getNeedInvoice()), which
	 * also yields false when the field is null.
	 */
	private String NeedInvoice;
	private String InvoiceTitle;
	/**
	 * Types from this package. When a reference is non-null, that object must be Serializable for
	 * this order to serialize; otherwise writeObject throws NotSerializableException.
	 */
	private StudentInfoBean StudentInfo;
	private ProjectInfoBean ProjectInfo;
	private SuiteDataBean SuiteInfo;

	public String getCanEdit() {
		return CanEdit;
	}

	public void setCanEdit(String canEdit) {
		CanEdit = canEdit;
	}

	public String getClothesProjectID() {
		return clothesProjectID;
	}

	public void setClothesProjectID(String clothesProjectID) {
		this.clothesProjectID = clothesProjectID;
	}

	public String getClothesSpectableID() {
		return clothesSpectableID;
	}

	public void setClothesSpectableID(String clothesSpectableID) {
		this.clothesSpectableID = clothesSpectableID;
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

	/**
	 * Returns the stored list itself, so changes made through it reach this order.
	 */
	public List<BoxDataBean> getBoxData() {
		return BoxData;
	}

	public void setBoxData(List<BoxDataBean> boxData) {
		BoxData = boxData;
	}

	/**
	 * Null until setBoxData is called, and getBoxData returns that null unchanged.
	 */
	private List<BoxDataBean> BoxData;

	public String getClothesOrderID() {
		return ClothesOrderID;
	}

	public void setClothesOrderID(String clothesOrderID) {
		this.ClothesOrderID = clothesOrderID;
	}

	public String getOrderNumber() {
		return OrderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.OrderNumber = orderNumber;
	}

	public String getPurchaseQty() {
		return PurchaseQty;
	}

	public void setPurchaseQty(String purchaseQty) {
		this.PurchaseQty = purchaseQty;
	}

	public String getOrderTotal() {
		return OrderTotal;
	}

	public void setOrderTotal(String orderTotal) {
		this.OrderTotal = orderTotal;
	}

	public String getOrderDateTime() {
		return OrderDateTime;
	}

	public void setOrderDateTime(String orderDateTime) {
		this.OrderDateTime = orderDateTime;
	}

	public String getOrderStatus() {
		return OrderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.OrderStatus = orderStatus;
	}

	public String getOrderStatusText() {
		return OrderStatusText;
	}

	public void setOrderStatusText(String orderStatusText) {
		OrderStatusText = orderStatusText;
	}

	public String getSex() {
		return Sex;
	}

	public void setSex(String sex) {
		this.Sex = sex;
	}

	public String getSexText() {
		return SexText;
	}

	public void setSexText(String sexText) {
		SexText = sexText;
	}

	public String getHight() {
		return Hight;
	}

	public void setHight(String hight) {
		this.Hight = hight;
	}

	public String getWeight() {
		return Weight;
	}

	public void setWeight(String weight) {
		this.Weight = weight;
	}

	public String getWaist() {
		return Waist;
	}

	public void setWaist(String waist) {
		this.Waist = waist;
	}

	public String getChest() {
		return Chest;
	}

	public void setChest(String chest) {
		this.Chest = chest;
	}

	public String getHips() {
		return Hips;
	}

	public void setHips(String hips) {
		this.Hips = hips;
	}

	public String getNeedInvoice() {
		return NeedInvoice;
	}

	public void setNeedInvoice(String needInvoice) {
		this.NeedInvoice = needInvoice;
	}

	public String getInvoiceTitle() {
		return InvoiceTitle;
	}

	public void setInvoiceTitle(String invoiceTitle) {
		this.InvoiceTitle = invoiceTitle;
	}

	public StudentInfoBean getStudentInfo() {
		return StudentInfo;
	}

	public void setStudentInfo(StudentInfoBean studentInfo) {
		StudentInfo = studentInfo;
	}

	public ProjectInfoBean getProjectInfo() {
		return ProjectInfo;
	}

	public void setProjectInfo(ProjectInfoBean projectInfo) {
		ProjectInfo = projectInfo;
	}

	public SuiteDataBean getSuiteInfo() {
		return SuiteInfo;
	}

	public void setSuiteInfo(SuiteDataBean suiteInfo) {
		SuiteInfo = suiteInfo;
	}

}
