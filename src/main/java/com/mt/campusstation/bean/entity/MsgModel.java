/*
 * A thirteen-field record that Android can pass between components by flattening it into a Parcel.
 * writeToParcel writes twelve of the fields in a fixed order, and the protected constructor reads
 * them back in that same order. CREATOR is the entry point the framework calls to rebuild single
 * instances and arrays. The accessors read and replace fields directly, and toString renders all
 * thirteen fields.
 */
package com.mt.campusstation.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgModel implements Parcelable {

	private int SN;
	private String INFORMID;
	private String INFORMTITLE;
	private String INFORMCONTENT;
	private String PUBLISHTIME;
	private String CREATER;
	private String CREATETIME;
	private Object MODIFIER;
	private String MODIFYTIME;
	private int ISNEEDRECEIPT;
	private String SCHOOLINFOID;
	private int RS;
	private int YHZ;

	/**
	 * This is the only constructor, so outside this package and its subclasses, instances come
	 * from CREATOR. A Parcel carries no field names, so reads must follow writeToParcel's sequence
	 * exactly: int, six Strings, one String, int, String, int, int. A shifted read would give one
	 * field another field's data. A null written with writeString reads back as null.
	 */
	protected MsgModel(Parcel in) {
		SN = in.readInt();
		INFORMID = in.readString();
		INFORMTITLE = in.readString();
		INFORMCONTENT = in.readString();
		PUBLISHTIME = in.readString();
		CREATER = in.readString();
		CREATETIME = in.readString();
		// MODIFIER is in neither the reads nor the writes, so after a round trip it is null
		// whatever it held before. MODIFYTIME follows CREATETIME directly.
		MODIFYTIME = in.readString();
		ISNEEDRECEIPT = in.readInt();
		SCHOOLINFOID = in.readString();
		RS = in.readInt();
		YHZ = in.readInt();
	}

	/**
	 * The Parcelable contract looks up this field by name, so it must stay public, static, final
	 * and named CREATOR.
	 */
	public static final Creator<MsgModel> CREATOR = new Creator<MsgModel>() {
		@Override
		public MsgModel createFromParcel(Parcel in) {
			return new MsgModel(in);
		}

		@Override
		public MsgModel[] newArray(int size) {
			return new MsgModel[size];
		}
	};

	public int getSN() {
		return SN;
	}

	public void setSN(int SN) {
		this.SN = SN;
	}

	public String getINFORMID() {
		return INFORMID;
	}

	public void setINFORMID(String INFORMID) {
		this.INFORMID = INFORMID;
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

	public String getPUBLISHTIME() {
		return PUBLISHTIME;
	}

	public void setPUBLISHTIME(String PUBLISHTIME) {
		this.PUBLISHTIME = PUBLISHTIME;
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

	public String getMODIFYTIME() {
		return MODIFYTIME;
	}

	public void setMODIFYTIME(String MODIFYTIME) {
		this.MODIFYTIME = MODIFYTIME;
	}

	public int getISNEEDRECEIPT() {
		return ISNEEDRECEIPT;
	}

	public void setISNEEDRECEIPT(int ISNEEDRECEIPT) {
		this.ISNEEDRECEIPT = ISNEEDRECEIPT;
	}

	public String getSCHOOLINFOID() {
		return SCHOOLINFOID;
	}

	public void setSCHOOLINFOID(String SCHOOLINFOID) {
		this.SCHOOLINFOID = SCHOOLINFOID;
	}

	public int getRS() {
		return RS;
	}

	public void setRS(int RS) {
		this.RS = RS;
	}

	public int getYHZ() {
		return YHZ;
	}

	public void setYHZ(int YHZ) {
		this.YHZ = YHZ;
	}

	/**
	 * 0 declares that the parcel holds no file descriptors, which matches writeToParcel writing
	 * only ints and Strings.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(SN);
		dest.writeString(INFORMID);
		dest.writeString(INFORMTITLE);
		dest.writeString(INFORMCONTENT);
		dest.writeString(PUBLISHTIME);
		dest.writeString(CREATER);
		dest.writeString(CREATETIME);
		dest.writeString(MODIFYTIME);
		dest.writeInt(ISNEEDRECEIPT);
		dest.writeString(SCHOOLINFOID);
		dest.writeInt(RS);
		dest.writeInt(YHZ);
	}

	/**
	 * String fields are wrapped in single quotes and the ints and MODIFIER are not. A null
	 * INFORMID therefore prints as INFORMID='null', while a null MODIFIER prints as MODIFIER=null.
	 */
	@Override
	public String toString() {
		return "MsgModel{"
				+ "SN="
				+ SN
				+ ", INFORMID='"
				+ INFORMID
				+ '\''
				+ ", INFORMTITLE='"
				+ INFORMTITLE
				+ '\''
				+ ", INFORMCONTENT='"
				+ INFORMCONTENT
				+ '\''
				+ ", PUBLISHTIME='"
				+ PUBLISHTIME
				+ '\''
				+ ", CREATER='"
				+ CREATER
				+ '\''
				+ ", CREATETIME='"
				+ CREATETIME
				+ '\''
				+ ", MODIFIER="
				+ MODIFIER
				+ ", MODIFYTIME='"
				+ MODIFYTIME
				+ '\''
				+ ", ISNEEDRECEIPT="
				+ ISNEEDRECEIPT
				+ ", SCHOOLINFOID='"
				+ SCHOOLINFOID
				+ '\''
				+ ", RS="
				+ RS
				+ ", YHZ="
				+ YHZ
				+ '}';
	}


}
