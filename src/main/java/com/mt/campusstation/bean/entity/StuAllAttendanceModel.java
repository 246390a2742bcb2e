/*
 * Holds three lists. benzhou and benyue hold per-student rows, each with a name, a number and an
 * int count. Inlist holds per-student entries, each carrying its own list of ListBean rows. The
 * outer getters and setters hand over the list references themselves, so the caller and this
 * object share, and can both change, the same lists. The nested classes are static, so their
 * instances keep no link to an outer object and can be created on their own.
 */
package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

import java.util.List;

public class StuAllAttendanceModel extends BaseBean {

	/**
	 * Each list field is null until its setter runs, so callers must check for null before
	 * iterating.
	 */
	private List<BenzhouBean> benzhou;
	private List<BenyueBean> benyue;
	/**
	 * The field is spelled Inlist, with a capital I, and its accessors are getInlist and
	 * setInlist.
	 */
	private List<InListBean> Inlist;

	public List<BenzhouBean> getBenzhou() {
		return benzhou;
	}

	public void setBenzhou(List<BenzhouBean> benzhou) {
		this.benzhou = benzhou;
	}

	public List<BenyueBean> getBenyue() {
		return benyue;
	}

	public void setBenyue(List<BenyueBean> benyue) {
		this.benyue = benyue;
	}

	public List<InListBean> getInlist() {
		return Inlist;
	}

	public void setInlist(List<InListBean> Inlist) {
		this.Inlist = Inlist;
	}

	/**
	 * BenzhouBean and BenyueBean declare the same three fields and accessors but are separate
	 * types. A List<BenzhouBean> therefore can't be passed to setBenyue.
	 */
	public static class BenzhouBean {

		private String STUDENTNAME;
		private String STUDENTXUEHAO;
		/**
		 * YCCOUNT defaults to 0 when unset and accepts any int.
		 */
		private int YCCOUNT;

		public String getSTUDENTNAME() {
			return STUDENTNAME;
		}

		public void setSTUDENTNAME(String STUDENTNAME) {
			this.STUDENTNAME = STUDENTNAME;
		}

		public String getSTUDENTXUEHAO() {
			return STUDENTXUEHAO;
		}

		public void setSTUDENTXUEHAO(String STUDENTXUEHAO) {
			this.STUDENTXUEHAO = STUDENTXUEHAO;
		}

		public int getYCCOUNT() {
			return YCCOUNT;
		}

		public void setYCCOUNT(int YCCOUNT) {
			this.YCCOUNT = YCCOUNT;
		}
	}

	/**
	 * This is the same shape as BenzhouBean and must be changed separately if either one's fields
	 * change.
	 */
	public static class BenyueBean {

		private String STUDENTNAME;
		private String STUDENTXUEHAO;
		private int YCCOUNT;

		public String getSTUDENTNAME() {
			return STUDENTNAME;
		}

		public void setSTUDENTNAME(String STUDENTNAME) {
			this.STUDENTNAME = STUDENTNAME;
		}

		public String getSTUDENTXUEHAO() {
			return STUDENTXUEHAO;
		}

		public void setSTUDENTXUEHAO(String STUDENTXUEHAO) {
			this.STUDENTXUEHAO = STUDENTXUEHAO;
		}

		public int getYCCOUNT() {
			return YCCOUNT;
		}

		public void setYCCOUNT(int YCCOUNT) {
			this.YCCOUNT = YCCOUNT;
		}
	}

	/**
	 * Unlike the two beans above, these fields use mixed-case names. The three status fields are
	 * typed Object, so callers get whatever was set and must check its type before casting.
	 */
	public static class InListBean {

		private String StudentXuehao;
		private String StudentName;
		private Object RecordStatus;
		private Object ProcessStatus;
		private Object ProcessResult;
		/**
		 * The field named List doesn't clash with java.util.List, because Java keeps type names
		 * and variable names apart. Here List<ListBean> still names the type, while the bare List
		 * in the accessors names this field.
		 */
		private List<ListBean> List;

		public String getStudentXuehao() {
			return StudentXuehao;
		}

		public void setStudentXuehao(String StudentXuehao) {
			this.StudentXuehao = StudentXuehao;
		}

		public String getStudentName() {
			return StudentName;
		}

		public void setStudentName(String StudentName) {
			this.StudentName = StudentName;
		}

		public Object getRecordStatus() {
			return RecordStatus;
		}

		public void setRecordStatus(Object RecordStatus) {
			this.RecordStatus = RecordStatus;
		}

		public Object getProcessStatus() {
			return ProcessStatus;
		}

		public void setProcessStatus(Object ProcessStatus) {
			this.ProcessStatus = ProcessStatus;
		}

		public Object getProcessResult() {
			return ProcessResult;
		}

		public void setProcessResult(Object ProcessResult) {
			this.ProcessResult = ProcessResult;
		}

		public List<ListBean> getList() {
			return List;
		}

		public void setList(List<ListBean> List) {
			this.List = List;
		}

		/**
		 * It is static and nested inside InListBean, so outside code refers to it as
		 * InListBean.ListBean. Its three Strings, including SWXKTime, are stored without parsing.
		 */
		public static class ListBean {

			private String SWXKTime;
			private String ClockInExplain;
			private String ClockAddress;

			public String getSWXKTime() {
				return SWXKTime;
			}

			public void setSWXKTime(String SWXKTime) {
				this.SWXKTime = SWXKTime;
			}

			public String getClockInExplain() {
				return ClockInExplain;
			}

			public void setClockInExplain(String ClockInExplain) {
				this.ClockInExplain = ClockInExplain;
			}

			public String getClockAddress() {
				return ClockAddress;
			}

			public void setClockAddress(String ClockAddress) {
				this.ClockAddress = ClockAddress;
			}
		}
	}
}
