/*
 * Holds one day's clock-in information: a Date string, an sq string, and for AM and PM each a
 * clock mode, mode text, full time and device address. Mode text and device address are typed
 * Object, so they accept any value, and callers must check the runtime type before using them as
 * text. The int modes start at 0 and every other field at null until set.
 */
package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

public class TeacherCheckInfoModel extends BaseBean{

    private String Date;
    private String sq;
    /**
     * The AM and PM groups are independent copies of the same four slots. Nothing here ties a
     * value in one half to the other.
     */
    private int AMClockMode;
    private Object AMClockModeText;
    private String AMClockFullTime;
    private Object AMClockDeviceAddress;
    private int PMClockMode;
    private Object PMClockModeText;
    private String PMClockFullTime;
    private Object PMClockDeviceAddress;

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getSq() {
        return sq;
    }

    public void setSq(String sq) {
        this.sq = sq;
    }

    public int getAMClockMode() {
        return AMClockMode;
    }

    public void setAMClockMode(int AMClockMode) {
        this.AMClockMode = AMClockMode;
    }

    /**
     * Returns the stored Object as is. A cast to String throws ClassCastException if a non-String
     * value was stored.
     */
    public Object getAMClockModeText() {
        return AMClockModeText;
    }

    public void setAMClockModeText(Object AMClockModeText) {
        this.AMClockModeText = AMClockModeText;
    }

    public String getAMClockFullTime() {
        return AMClockFullTime;
    }

    public void setAMClockFullTime(String AMClockFullTime) {
        this.AMClockFullTime = AMClockFullTime;
    }

    public Object getAMClockDeviceAddress() {
        return AMClockDeviceAddress;
    }

    public void setAMClockDeviceAddress(Object AMClockDeviceAddress) {
        this.AMClockDeviceAddress = AMClockDeviceAddress;
    }

    public int getPMClockMode() {
        return PMClockMode;
    }

    public void setPMClockMode(int PMClockMode) {
        this.PMClockMode = PMClockMode;
    }

    public Object getPMClockModeText() {
        return PMClockModeText;
    }

    public void setPMClockModeText(Object PMClockModeText) {
        this.PMClockModeText = PMClockModeText;
    }

    public String getPMClockFullTime() {
        return PMClockFullTime;
    }

    public void setPMClockFullTime(String PMClockFullTime) {
        this.PMClockFullTime = PMClockFullTime;
    }

    public Object getPMClockDeviceAddress() {
        return PMClockDeviceAddress;
    }

    public void setPMClockDeviceAddress(Object PMClockDeviceAddress) {
        this.PMClockDeviceAddress = PMClockDeviceAddress;
    }
}
