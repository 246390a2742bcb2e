/*
 * Holds a ClockRole string, a Date, an sq string and a List of ListBean clock entries. Each entry
 * has begin and end times, a clock mode and its text, a full time, a device address and a Text
 * label. The outer bean only stores and returns the list reference, so callers iterate over and
 * edit the entries themselves.
 */
package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

import java.util.List;

public class TeacherCheckInfoOthModel extends BaseBean{

    private String ClockRole;
    private String Date;
    private String sq;
    /**
     * Named List, like its type. The parameter in setList shadows it, which is why the assignment
     * there needs the explicit this.List.
     */
    private List<ListBean> List;

    public String getClockRole() {
        return ClockRole;
    }

    public void setClockRole(String ClockRole) {
        this.ClockRole = ClockRole;
    }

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

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {

        /**
         * BeginTime, EndTime, ClockModeText and ClockDeviceAddress are Object, while ClockFullTime
         * and Text are String. Only the String fields can be read as text without an instanceof
         * check or a cast.
         */
        private Object BeginTime;
        private Object EndTime;
        /**
         * A primitive int, so an entry whose mode was never set reads 0 rather than null.
         */
        private int ClockMode;
        private Object ClockModeText;
        private String ClockFullTime;
        private Object ClockDeviceAddress;
        private String Text;

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public Object getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(Object BeginTime) {
            this.BeginTime = BeginTime;
        }

        public Object getEndTime() {
            return EndTime;
        }

        public void setEndTime(Object EndTime) {
            this.EndTime = EndTime;
        }

        public int getClockMode() {
            return ClockMode;
        }

        public void setClockMode(int ClockMode) {
            this.ClockMode = ClockMode;
        }

        public Object getClockModeText() {
            return ClockModeText;
        }

        public void setClockModeText(Object ClockModeText) {
            this.ClockModeText = ClockModeText;
        }

        public String getClockFullTime() {
            return ClockFullTime;
        }

        public void setClockFullTime(String ClockFullTime) {
            this.ClockFullTime = ClockFullTime;
        }

        public Object getClockDeviceAddress() {
            return ClockDeviceAddress;
        }

        public void setClockDeviceAddress(Object ClockDeviceAddress) {
            this.ClockDeviceAddress = ClockDeviceAddress;
        }
    }
}
