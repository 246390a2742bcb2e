/*
 * Gathers a teacher's check-in data. It holds a school ID, an int ClockRole, a SysTime string, AM
 * and PM begin and end times, and the AM and PM clock mode, mode text, full time and device
 * address. It also holds a list of school location points and a list of TeacherRecordModelBean
 * records. Unlike TeacherCheckInfoModel, every mode text and address here is a String. Each
 * accessor reads or writes one field directly, the two lists are shared by reference, and no
 * method checks that times are ordered or that the lists are non-empty.
 */
package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

import java.util.List;

public class TeacherCheckModel extends BaseBean{

    private String SchoolInfoID;
    /**
     * An int here, while TeacherCheckInfoOthModel keeps ClockRole as a String. Moving a value
     * between the two needs an explicit parse or conversion.
     */
    private int ClockRole;
    /**
     * Stored as an opaque string. Any comparison against the AM or PM begin and end times must
     * parse both sides first, since nothing here does.
     */
    private String SysTime;
    /**
     * Begin and end times are plain strings. Nothing checks that a begin time comes before its end
     * time, or that AM comes before PM.
     */
    private String AMBeginTime;
    private String AMEndTime;
    private String PMBeginTime;
    private String PMEndTime;
    /**
     * Both the AM and PM modes are ints that read 0 until set, so an unset mode cannot be told
     * apart from a mode whose value is 0.
     */
    private int AMClockMode;
    private String AMClockModeText;
    private String AMClockFullTime;
    private String AMClockDeviceAddress;
    private int PMClockMode;
    private String PMClockModeText;
    private String PMClockFullTime;
    private String PMClockDeviceAddress;

    /**
     * Null until setSchoolGeologyLocationList is called. Null and an empty list are different
     * states, and readers must handle both.
     */
    private List<SchoolGeologyLocationListBean> SchoolGeologyLocationList;

    private List<TeacherRecordModelBean> TeacherRecordModel;

    public String getSchoolInfoID() {
        return SchoolInfoID;
    }

    public void setSchoolInfoID(String SchoolInfoID) {
        this.SchoolInfoID = SchoolInfoID;
    }

    public int getClockRole() {
        return ClockRole;
    }

    public void setClockRole(int ClockRole) {
        this.ClockRole = ClockRole;
    }

    public String getSysTime() {
        return SysTime;
    }

    /**
     * The parameter differs from the field only in case. Java names are case-sensitive, so the
     * bare SysTime on the left is the field, and the write lands there without needing this.
     */
    public void setSysTime(String sysTime) {
        SysTime = sysTime;
    }

    public String getAMBeginTime() {
        return AMBeginTime;
    }

    public void setAMBeginTime(String AMBeginTime) {
        this.AMBeginTime = AMBeginTime;
    }

    public String getAMEndTime() {
        return AMEndTime;
    }

    public void setAMEndTime(String AMEndTime) {
        this.AMEndTime = AMEndTime;
    }

    public String getPMBeginTime() {
        return PMBeginTime;
    }

    public void setPMBeginTime(String PMBeginTime) {
        this.PMBeginTime = PMBeginTime;
    }

    public String getPMEndTime() {
        return PMEndTime;
    }

    public void setPMEndTime(String PMEndTime) {
        this.PMEndTime = PMEndTime;
    }

    public int getAMClockMode() {
        return AMClockMode;
    }

    public void setAMClockMode(int AMClockMode) {
        this.AMClockMode = AMClockMode;
    }

    public String getAMClockModeText() {
        return AMClockModeText;
    }

    public void setAMClockModeText(String AMClockModeText) {
        this.AMClockModeText = AMClockModeText;
    }

    public String getAMClockFullTime() {
        return AMClockFullTime;
    }

    public void setAMClockFullTime(String AMClockFullTime) {
        this.AMClockFullTime = AMClockFullTime;
    }

    public String getAMClockDeviceAddress() {
        return AMClockDeviceAddress;
    }

    public void setAMClockDeviceAddress(String AMClockDeviceAddress) {
        this.AMClockDeviceAddress = AMClockDeviceAddress;
    }

    public int getPMClockMode() {
        return PMClockMode;
    }

    public void setPMClockMode(int PMClockMode) {
        this.PMClockMode = PMClockMode;
    }

    public String getPMClockModeText() {
        return PMClockModeText;
    }

    public void setPMClockModeText(String PMClockModeText) {
        this.PMClockModeText = PMClockModeText;
    }

    public String getPMClockFullTime() {
        return PMClockFullTime;
    }

    public void setPMClockFullTime(String PMClockFullTime) {
        this.PMClockFullTime = PMClockFullTime;
    }

    public String getPMClockDeviceAddress() {
        return PMClockDeviceAddress;
    }

    public void setPMClockDeviceAddress(String PMClockDeviceAddress) {
        this.PMClockDeviceAddress = PMClockDeviceAddress;
    }

    public List<SchoolGeologyLocationListBean> getSchoolGeologyLocationList() {
        return SchoolGeologyLocationList;
    }

    public void setSchoolGeologyLocationList(List<SchoolGeologyLocationListBean> SchoolGeologyLocationList) {
        this.SchoolGeologyLocationList = SchoolGeologyLocationList;
    }

    public List<TeacherRecordModelBean> getTeacherRecordModel() {
        return TeacherRecordModel;
    }

    /**
     * Follows the same pattern as setSysTime: teacherRecordModel is the parameter and
     * TeacherRecordModel is the field, so no this is needed.
     */
    public void setTeacherRecordModel(List<TeacherRecordModelBean> teacherRecordModel) {
        TeacherRecordModel = teacherRecordModel;
    }

    /**
     * One coordinate pair tied to a school through SCHOOLINFOID. Several entries may carry the
     * same school ID, and nothing here removes duplicates.
     */
    public static class SchoolGeologyLocationListBean {
        private String SCHOOLGEOLOGYLOCATIONID;
        private String SCHOOLINFOID;
        /**
         * Doubles default to 0.0, so an unset coordinate reads 0.0 rather than null. Code reading
         * these cannot tell an unset value from a stored 0.0.
         */
        private double LONGITUDE;
        private double LATITUDE;

        public String getSCHOOLGEOLOGYLOCATIONID() {
            return SCHOOLGEOLOGYLOCATIONID;
        }

        public void setSCHOOLGEOLOGYLOCATIONID(String SCHOOLGEOLOGYLOCATIONID) {
            this.SCHOOLGEOLOGYLOCATIONID = SCHOOLGEOLOGYLOCATIONID;
        }

        public String getSCHOOLINFOID() {
            return SCHOOLINFOID;
        }

        public void setSCHOOLINFOID(String SCHOOLINFOID) {
            this.SCHOOLINFOID = SCHOOLINFOID;
        }

        public double getLONGITUDE() {
            return LONGITUDE;
        }

        public void setLONGITUDE(double LONGITUDE) {
            this.LONGITUDE = LONGITUDE;
        }

        public double getLATITUDE() {
            return LATITUDE;
        }

        public void setLATITUDE(double LATITUDE) {
            this.LATITUDE = LATITUDE;
        }
    }

    /**
     * One record entry: a Text label, BeginTime and EndTime, IsAwake and TxTime strings, and the
     * clock mode, mode text, full time and device address. Every field here is a String except the
     * int ClockMode.
     */
    public static class TeacherRecordModelBean {
        private String Text;
        private String BeginTime;
        private String EndTime;
        /**
         * IsAwake is a String, not a boolean, so any test on it is a string comparison that
         * depends on the exact values the filling code uses.
         */
        private String IsAwake;
        private String TxTime;
        private int ClockMode;
        private String ClockModeText;
        private String ClockFullTime;
        private String ClockDeviceAddress;

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String BeginTime) {
            this.BeginTime = BeginTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getIsAwake() {
            return IsAwake;
        }

        public void setIsAwake(String IsAwake) {
            this.IsAwake = IsAwake;
        }

        public String getTxTime() {
            return TxTime;
        }

        public void setTxTime(String TxTime) {
            this.TxTime = TxTime;
        }

        public int getClockMode() {
            return ClockMode;
        }

        public void setClockMode(int ClockMode) {
            this.ClockMode = ClockMode;
        }

        public String getClockModeText() {
            return ClockModeText;
        }

        public void setClockModeText(String ClockModeText) {
            this.ClockModeText = ClockModeText;
        }

        public String getClockFullTime() {
            return ClockFullTime;
        }

        public void setClockFullTime(String ClockFullTime) {
            this.ClockFullTime = ClockFullTime;
        }

        public String getClockDeviceAddress() {
            return ClockDeviceAddress;
        }

        public void setClockDeviceAddress(String ClockDeviceAddress) {
            this.ClockDeviceAddress = ClockDeviceAddress;
        }
    }
}
