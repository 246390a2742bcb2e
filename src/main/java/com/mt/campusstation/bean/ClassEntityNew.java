/*
 * Holds one timetable-like result in three parts: a teacher record, a block of week titles with a
 * nested grid of week entries, and a list of part rows. Every member is a plain field with a
 * getter and setter that store and return the reference as given, so nothing is copied, checked or
 * derived, and any field reads as null until its setter runs. The nested classes are static, so
 * each can be created on its own without an enclosing instance. Both WeekDataBean and PartDataBean
 * have a partName field, but no code here links entries to parts, so any such matching is left to
 * callers.
 */
package com.mt.campusstation.bean;

import java.util.List;

public class ClassEntityNew {

    private TeacherDataBean TeacherData;
    private PrepareDataBean PrepareData;
    /**
     * The list is stored as passed in, so a caller that keeps its own reference and later changes
     * it also changes what getPartData returns.
     */
    private List<PartDataBean> PartData;

    public TeacherDataBean getTeacherData() {
        return TeacherData;
    }

    public void setTeacherData(TeacherDataBean TeacherData) {
        this.TeacherData = TeacherData;
    }

    public PrepareDataBean getPrepareData() {
        return PrepareData;
    }

    public void setPrepareData(PrepareDataBean PrepareData) {
        this.PrepareData = PrepareData;
    }

    public List<PartDataBean> getPartData() {
        return PartData;
    }

    public void setPartData(List<PartDataBean> PartData) {
        this.PartData = PartData;
    }

    /**
     * Two text fields for one teacher; departMentName keeps its mixed casing in both the field and
     * the accessor names, so a rename has to touch all three together.
     */
    public static class TeacherDataBean {
        private String name;
        private String departMentName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDepartMentName() {
            return departMentName;
        }

        public void setDepartMentName(String departMentName) {
            this.departMentName = departMentName;
        }
    }

    /**
     * WeekTitle is a flat list while WeekData is a list of lists; nothing here requires the outer
     * WeekData size to equal the WeekTitle size, so code that indexes one by the other must check
     * both bounds itself.
     */
    public static class PrepareDataBean {
        private List<WeekTitleBean> WeekTitle;
        private List<List<WeekDataBean>> WeekData;

        public List<WeekTitleBean> getWeekTitle() {
            return WeekTitle;
        }

        public void setWeekTitle(List<WeekTitleBean> WeekTitle) {
            this.WeekTitle = WeekTitle;
        }

        public List<List<WeekDataBean>> getWeekData() {
            return WeekData;
        }

        public void setWeekData(List<List<WeekDataBean>> WeekData) {
            this.WeekData = WeekData;
        }

        /**
         * Carries a single Name string for one title entry, with no index or key tying it to a
         * position in WeekData.
         */
        public static class WeekTitleBean {
            private String Name;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * One entry in the WeekData grid. Every value is a String, including isPrepare, weekDay,
         * attendDateTime and the two IDs, so any flag test, date handling or numeric comparison
         * has to parse or compare text in the calling code.
         */
        public static class WeekDataBean {
            private String subjectName;
            private String teacherName;
            private String className;
            private String isPrepare;
            private String schoolCoursetablePrepareID;
            private String schoolCoursetableDetailID;
            private String attendDateTime;
            private String weekDay;
            private String partName;

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getIsPrepare() {
                return isPrepare;
            }

            /**
             * Stores the text unchanged; no allowed values are enforced, so null or any string is
             * accepted.
             */
            public void setIsPrepare(String isPrepare) {
                this.isPrepare = isPrepare;
            }

            public String getSchoolCoursetablePrepareID() {
                return schoolCoursetablePrepareID;
            }

            public void setSchoolCoursetablePrepareID(String schoolCoursetablePrepareID) {
                this.schoolCoursetablePrepareID = schoolCoursetablePrepareID;
            }

            public String getSchoolCoursetableDetailID() {
                return schoolCoursetableDetailID;
            }

            public void setSchoolCoursetableDetailID(String schoolCoursetableDetailID) {
                this.schoolCoursetableDetailID = schoolCoursetableDetailID;
            }

            public String getAttendDateTime() {
                return attendDateTime;
            }

            public void setAttendDateTime(String attendDateTime) {
                this.attendDateTime = attendDateTime;
            }

            public String getWeekDay() {
                return weekDay;
            }

            public void setWeekDay(String weekDay) {
                this.weekDay = weekDay;
            }

            public String getPartName() {
                return partName;
            }

            public void setPartName(String partName) {
                this.partName = partName;
            }
        }
    }

    /**
     * One part row. partTime, partDuration and whenAmpm are free text with no format checked here,
     * so a duration, for example, is never converted to a number by this class.
     */
    public static class PartDataBean {
        private String schoolCoursetablePartID;
        private String partName;
        private String partTime;
        private String partDuration;
        private String whenAmpm;

        public String getSchoolCoursetablePartID() {
            return schoolCoursetablePartID;
        }

        public void setSchoolCoursetablePartID(String schoolCoursetablePartID) {
            this.schoolCoursetablePartID = schoolCoursetablePartID;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getPartTime() {
            return partTime;
        }

        public void setPartTime(String partTime) {
            this.partTime = partTime;
        }

        public String getPartDuration() {
            return partDuration;
        }

        public void setPartDuration(String partDuration) {
            this.partDuration = partDuration;
        }

        public String getWhenAmpm() {
            return whenAmpm;
        }

        public void setWhenAmpm(String whenAmpm) {
            this.whenAmpm = whenAmpm;
        }
    }
}
