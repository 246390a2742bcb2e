/*
 * Serializable holder for class schedule data. It has status and text fields, school, class and
 * teacher IDs, and its payload in DataEntity. DataEntity nests the teacher's name and department,
 * a PrepareData block and a PartData list of period entries. PrepareData pairs a WeekTitle list of
 * names with WeekData, a list of lists of WeekDataEntity cells, each carrying subject, teacher,
 * weekday, period, class, attend time and a prepare flag. Top-level and teacher strings default to
 * empty, while the other nested fields and all lists start null until set.
 */
package com.mt.campusstation.bean;

import java.io.Serializable;
import java.util.List;

public class ClassEntity implements Serializable {
    /**
     * Fixed serial version, so a stored copy still reads after compatible field changes. Nested
     * classes other than WeekDataEntity declare none, so Java computes theirs from the class
     * shape, and any change to those classes breaks reading older copies.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Top-level strings default to empty, so display code gets "" rather than null unless a setter
     * passes null.
     */
    private String name="";
    private String desc="";
    /**
     * Primitive, so it is false when not set.
     */
    private boolean status;
    private String scode="";
    private String stext="";
    private String ver="";
    private String builded="";
    private String schoolInfoID="";
    private String schoolClassID="";
    private String schoolTeacherID="";
    /**
     * Null until set; check it before reading the nested payload.
     */
    private DataEntity data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getScode() {
        return scode;
    }

    public void setScode(String scode) {
        this.scode = scode;
    }

    public String getStext() {
        return stext;
    }

    public void setStext(String stext) {
        this.stext = stext;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getBuilded() {
        return builded;
    }

    public void setBuilded(String builded) {
        this.builded = builded;
    }

    public String getSchoolInfoID() {
        return schoolInfoID;
    }

    public void setSchoolInfoID(String schoolInfoID) {
        this.schoolInfoID = schoolInfoID;
    }

    public String getSchoolClassID() {
        return schoolClassID;
    }

    public void setSchoolClassID(String schoolClassID) {
        this.schoolClassID = schoolClassID;
    }

    public String getSchoolTeacherID() {
        return schoolTeacherID;
    }

    public void setSchoolTeacherID(String schoolTeacherID) {
        this.schoolTeacherID = schoolTeacherID;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested, so it holds no reference to an outer ClassEntity and serializes on its own.
     */
    public static class DataEntity implements Serializable {
        private TeacherDataEntity TeacherData;
        private PrepareDataEntity PrepareData;
        /**
         * Null until set, as are the two fields above.
         */
        private List<PartDataEntity> PartData;

        public TeacherDataEntity getTeacherData() {
            return TeacherData;
        }

        public void setTeacherData(TeacherDataEntity TeacherData) {
            this.TeacherData = TeacherData;
        }

        public PrepareDataEntity getPrepareData() {
            return PrepareData;
        }

        public void setPrepareData(PrepareDataEntity PrepareData) {
            this.PrepareData = PrepareData;
        }

        public List<PartDataEntity> getPartData() {
            return PartData;
        }

        public void setPartData(List<PartDataEntity> PartData) {
            this.PartData = PartData;
        }

        /**
         * Both strings default to empty, unlike the other nested classes, whose fields start null.
         */
        public static class TeacherDataEntity implements Serializable {

            private String name="";
            private String departMentName="";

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
         * Holds WeekTitle and WeekData side by side; nothing here checks their sizes against each
         * other.
         */
        public static class PrepareDataEntity implements Serializable {
            private List<WeekTitleEntity> WeekTitle;
            /**
             * Two levels of lists. Each inner list is a separate List and may have its own length,
             * so WeekData.get(0).get(2) reads the third cell of the first inner list only when
             * that list has at least three entries.
             */
            private List<List<WeekDataEntity>> WeekData;

            public List<WeekTitleEntity> getWeekTitle() {
                return WeekTitle;
            }

            public void setWeekTitle(List<WeekTitleEntity> WeekTitle) {
                this.WeekTitle = WeekTitle;
            }

            public List<List<WeekDataEntity>> getWeekData() {
                return WeekData;
            }

            public void setWeekData(List<List<WeekDataEntity>> WeekData) {
                this.WeekData = WeekData;
            }

            /**
             * Wraps a single name string, null until set.
             */
            public static class WeekTitleEntity implements Serializable {

                private String Name;

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }
            }

            /**
             * Implements Serializable, so it can go into an Intent or
             * Bundle on its own.
             */
            public static class WeekDataEntity implements Serializable{
                /**
                 * Declares its own serial version, like the outer class.
                 */
                private static final long serialVersionUID = 1L;

                private String subjectName;
                private String teacherName;
                private String schoolCoursetablePrepareID;
                private String schoolCoursetableDetailID;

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

                /**
                 * Serialization matches fields by name, so these being declared after the methods
                 * above changes nothing.
                 */
                private String weekDay;
                /**
                 * A String, not a boolean, so compare its text rather than testing it for truth.
                 */
                private String isPrepare;
                private String className;
                /**
                 * Raw text; parse it before comparing times, since string order matches time order
                 * only for fixed-width formats.
                 */
                private String attendDateTime;
                private String partName;

                public String getClassName() {
                    return className;
                }

                public void setClassName(String className) {
                    this.className = className;
                }

                public String getIsPrepare() {
                    return isPrepare;
                }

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
         * One period entry. All five strings are null until set, and time and duration are text,
         * not numbers.
         */
        public static class PartDataEntity implements Serializable {

            private String partName;
            private String partTime;
            private String schoolCoursetablePartID;
            private String partDuration;
            private String whenAmpm;

            /**
             * The accessors here only store and return values, with no parsing or defaults.
             */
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
}
