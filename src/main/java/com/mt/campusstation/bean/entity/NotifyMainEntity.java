/*
 * Holds sixteen String fields behind getters and setters, and is declared java.io.Serializable
 * alongside BaseBean. Each field is initialised to an empty string, so on normal construction
 * every getter returns "" rather than null until a setter stores something else. Setters perform
 * no checks.
 */
package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

import java.io.Serializable;

public class NotifyMainEntity extends BaseBean implements Serializable {
	/**
	 * A setter given null still stores null, replacing the "" initial value. After that, the
	 * matching getter returns null.
	 */
	private String UserMessageDataID = "";
	private String ReceiveUserID = "";
	private String UserMessageCategoryID = "";
	private String CategoryName = "";
	private String ReceiveTerminalType = "";
	private String DisplayMode = "";
	private String MessageTitle = "";
	private String MessageImage = "";
	private String MessageSummary = "";
	/**
	 * MessageDateTime and ReadDateTime are plain Strings; no parsing or format check happens here.
	 */
	private String MessageDateTime = "";
	private String ExtendParam = "";
	/**
	 * ReadStatus is a String, so any comparison against it must use String equality rather than
	 * ==.
	 */
	private String ReadStatus = "";
	private String ReadDateTime = "";
	private String RemarkInfo = "";
	private String CategoryIcon = "";
	private String MessageContent = "";

	public String getMessageContent() {
		return MessageContent;
	}

	public void setMessageContent(String messageContent) {
		// The parameter name differs from the field only in the case of its first letter. That is
		// why the bare assignment reaches the field without needing this.
		MessageContent = messageContent;
	}

	public String getCategoryIcon() {
		return CategoryIcon;
	}

	public void setCategoryIcon(String categoryIcon) {
		CategoryIcon = categoryIcon;
	}

	public String getUserMessageDataID() {
		return UserMessageDataID;
	}

	public void setUserMessageDataID(String userMessageDataID) {
		UserMessageDataID = userMessageDataID;
	}

	public String getReceiveUserID() {
		return ReceiveUserID;
	}

	public void setReceiveUserID(String receiveUserID) {
		ReceiveUserID = receiveUserID;
	}

	public String getUserMessageCategoryID() {
		return UserMessageCategoryID;
	}

	public void setUserMessageCategoryID(String userMessageCategoryID) {
		UserMessageCategoryID = userMessageCategoryID;
	}

	public String getCategoryName() {
		return CategoryName;
	}

	public void setCategoryName(String categoryName) {
		CategoryName = categoryName;
	}

	public String getReceiveTerminalType() {
		return ReceiveTerminalType;
	}

	public void setReceiveTerminalType(String receiveTerminalType) {
		ReceiveTerminalType = receiveTerminalType;
	}

	public String getDisplayMode() {
		return DisplayMode;
	}

	public void setDisplayMode(String displayMode) {
		DisplayMode = displayMode;
	}

	public String getMessageTitle() {
		return MessageTitle;
	}

	public void setMessageTitle(String messageTitle) {
		MessageTitle = messageTitle;
	}

	public String getMessageImage() {
		return MessageImage;
	}

	public void setMessageImage(String messageImage) {
		MessageImage = messageImage;
	}

	public String getMessageSummary() {
		return MessageSummary;
	}

	public void setMessageSummary(String messageSummary) {
		MessageSummary = messageSummary;
	}

	public String getMessageDateTime() {
		return MessageDateTime;
	}

	public void setMessageDateTime(String messageDateTime) {
		MessageDateTime = messageDateTime;
	}

	public String getExtendParam() {
		return ExtendParam;
	}

	public void setExtendParam(String extendParam) {
		ExtendParam = extendParam;
	}

	public String getReadStatus() {
		return ReadStatus;
	}

	public void setReadStatus(String readStatus) {
		ReadStatus = readStatus;
	}

	public String getReadDateTime() {
		return ReadDateTime;
	}

	public void setReadDateTime(String readDateTime) {
		ReadDateTime = readDateTime;
	}

	public String getRemarkInfo() {
		return RemarkInfo;
	}

	public void setRemarkInfo(String remarkInfo) {
		RemarkInfo = remarkInfo;
	}
}
