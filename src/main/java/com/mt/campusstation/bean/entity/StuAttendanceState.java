/*
 * Carries one attendance state: phone, clock-in section, section time, process result, an Xm
 * string, and a list of ListBean rows holding a school ID, a clock result and its dictionary ID.
 * Every accessor is a direct field read or write with no checks, so null passes straight through.
 */
package com.mt.campusstation.bean.entity;

import com.mt.campusstation.base.BaseBean;

import java.util.List;

public class StuAttendanceState extends BaseBean{

    private String Phone;
    private String ClockInSection;
    private String SectionTime;
    private String ProcessResult;

    private String Xm;
    /**
     * Stored by reference in setList, so the bean and whoever supplied the list share edits. The
     * field reads null until set.
     */
    private List<ListBean> list;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getXm() {
        return Xm;
    }

    public void setXm(String Xm) {
        this.Xm = Xm;
    }

    public String getProcessResult() {
        return ProcessResult;
    }

    public void setProcessResult(String ProcessResult) {
        this.ProcessResult = ProcessResult;
    }

    public String getClockInSection() {
        return ClockInSection;
    }

    public void setClockInSection(String ClockInSection) {
        this.ClockInSection = ClockInSection;
    }

    public String getSectionTime() {
        return SectionTime;
    }

    public void setSectionTime(String SectionTime) {
        this.SectionTime = SectionTime;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A different type from the ListBean classes nested in other beans of this package, despite
     * the shared simple name. Code that uses more than one of them must qualify each by its outer
     * class.
     */
    public static class ListBean {
        private String SchoolID;

        private String ClockResult;

        /**
         * Set independently of ClockResult. Nothing here keeps the result text and its dictionary
         * ID consistent.
         */
        private String ClockResultDictID;

        public String getClockResultDictID() {

            return ClockResultDictID;
        }
        public void setClockResultDictID(String ClockResultDictID) {


            this.ClockResultDictID = ClockResultDictID;
        }
        public String getSchoolID() {
            return SchoolID;
        }

        public void setSchoolID(String SchoolID) {
            this.SchoolID = SchoolID;
        }

        public String getClockResult() {
            return ClockResult;
        }

        public void setClockResult(String ClockResult) {
            this.ClockResult = ClockResult;
        }
    }
}
