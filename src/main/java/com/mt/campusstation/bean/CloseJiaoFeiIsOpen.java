/*
 * Carries a role level, a school id and three boolean flags, with plain accessors and no other
 * logic.
 */
package com.mt.campusstation.bean;

public class CloseJiaoFeiIsOpen extends BaseEntity
{

	private String RoleLevel;
	/**
	 * Starts as an empty string rather than null, whereas RoleLevel has no initializer and starts
	 * null.
	 */
	private String SchoolId = "";

	public String getRoleLevel() {
		return RoleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		RoleLevel = roleLevel;
	}

	public String getSchoolId() {
		return SchoolId;
	}

	public void setSchoolId(String schoolId) {
		SchoolId = schoolId;
	}



	/**
	 * isOpen/setOpen and isIsOpen/setIsOpen both read and write the single IsOpen field, so either
	 * pair gives the same value.
	 */
	public boolean isOpen() {
		return IsOpen;
	}

	public void setOpen(boolean open) {
		IsOpen = open;
	}


	public boolean isIsOpen() {
		return IsOpen;
	}

	private boolean IsOpen;

	public void setIsOpen(boolean IsOpen) {
		this.IsOpen = IsOpen;
	}

	private boolean GoReport;

	private boolean GoFee;

	public boolean isGoReport()
	{
		return GoReport;
	}

	public void setGoReport(boolean goReport)
	{
		GoReport = goReport;
	}

	public boolean isGoFee()
	{
		return GoFee;
	}

	public void setGoFee(boolean goFee)
	{
		GoFee = goFee;
	}

}
