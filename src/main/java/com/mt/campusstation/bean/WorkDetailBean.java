/*
 * Models the detail of one assignment as a serializable tree with three parts: the assignment
 * itself (title, dates, text and a photo list), one receiver's submission (name, class,
 * explanation, time and up to four images) and a list of messages. All values are strings, stored
 * and returned as given, with no parsing or checks. WorkDataBean and WorkReceiverData are
 * non-static inner classes, so each of their instances is bound to an enclosing WorkDetailBean.
 * WorkMessageData is static and can be created on its own.
 */
package com.mt.campusstation.bean;

import java.io.Serializable;
import java.util.List;

public class WorkDetailBean implements Serializable {
    private WorkDataBean workData;
    /**
     * Unlike the other two parts, this list is public as well as having accessors, so callers can
     * read or replace it directly.
     */
    public List<WorkMessageData> workMessageData;
    private WorkReceiverData workReceiverData;

    public WorkReceiverData getWorkReceiverData() {
        return workReceiverData;
    }

    public void setWorkReceiverData(WorkReceiverData workReceiverData) {
        this.workReceiverData = workReceiverData;
    }

    /**
     * Returns the held list reference itself, which is null until the setter has been called.
     */
    public List<WorkMessageData> getWorkMessageData() {
        return workMessageData;
    }

    public void setWorkMessageData(List<WorkMessageData> workMessageData) {
        this.workMessageData = workMessageData;
    }

    public WorkDataBean getWorkData() {
        return workData;
    }

    public void setWorkData(WorkDataBean workData) {
        this.workData = workData;
    }

    /**
     * Non-static, so code outside WorkDetailBean needs an outer instance to create one, as in
     * outer.new WorkDataBean().
     */
    public class WorkDataBean implements Serializable {

        private String schoolWorkInfoID;
        private String studentInfoID;
        private String workTitle;
        /**
         * The three time values are kept as text, and nothing here enforces a format or an order
         * between them.
         */
        private String assigningDateTime;
        private String predictTime;
        private String endTime;
        private String workDetail;

        /**
         * Each element wraps one image string; the list is null when it has never been set.
         */
        private List<workPhoto> workPhoto;

        public String getSchoolWorkInfoID() {
            return schoolWorkInfoID;
        }

        public void setSchoolWorkInfoID(String schoolWorkInfoID) {
            this.schoolWorkInfoID = schoolWorkInfoID;
        }

        public String getStudentInfoID() {
            return studentInfoID;
        }

        public void setStudentInfoID(String studentInfoID) {
            this.studentInfoID = studentInfoID;
        }

        public String getWorkTitle() {
            return workTitle;
        }

        public void setWorkTitle(String workTitle) {
            this.workTitle = workTitle;
        }

        public String getAssigningDateTime() {
            return assigningDateTime;
        }

        public void setAssigningDateTime(String assigningDateTime) {
            this.assigningDateTime = assigningDateTime;
        }

        public String getPredictTime() {
            return predictTime;
        }

        public void setPredictTime(String predictTime) {
            this.predictTime = predictTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getWorkDetail() {
            return workDetail;
        }

        public void setWorkDetail(String workDetail) {
            this.workDetail = workDetail;
        }

        /**
         * The qualified name WorkDetailBean.WorkDataBean.workPhoto names the nested type, the same
         * type that the field's List<workPhoto> refers to.
         */
        public List<WorkDetailBean.WorkDataBean.workPhoto> getWorkPhoto() {
            return workPhoto;
        }

        public void setWorkPhoto(List<WorkDetailBean.WorkDataBean.workPhoto> workPhoto) {
            this.workPhoto = workPhoto;
        }

        /**
         * Nested one level deeper, so creating one first needs a WorkDataBean, as in data.new
         * workPhoto().
         */
        public class workPhoto implements Serializable {
            private String workImage;

            public String getWorkImage() {
                return workImage;
            }

            public void setWorkImage(String workImage) {
                this.workImage = workImage;
            }
        }
    }

    /**
     * Held as a single object rather than a list, so one detail carries at most one receiver's
     * submission.
     */
    public class WorkReceiverData implements Serializable {

        private String name;
        private String commitExplain;
        private String commitDateTime;
        private String fullClassName;

        /**
         * The field shares its name with the nested type. Where the bare name is used as an
         * expression, as in the getter's return, Java resolves it to this field, and the accessors
         * use the qualified type to name the class.
         */
        private WorkReceiverPhoto WorkReceiverPhoto;

        public String getFullClassName() {
            return fullClassName;
        }

        public void setFullClassName(String fullClassName) {
            this.fullClassName = fullClassName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCommitExplain() {
            return commitExplain;
        }

        public void setCommitExplain(String commitExplain) {
            this.commitExplain = commitExplain;
        }

        public String getCommitDateTime() {
            return commitDateTime;
        }

        public void setCommitDateTime(String commitDateTime) {
            this.commitDateTime = commitDateTime;
        }

        public WorkDetailBean.WorkReceiverData.WorkReceiverPhoto getWorkReceiverPhoto() {
            return WorkReceiverPhoto;
        }

        public void setWorkReceiverPhoto(WorkDetailBean.WorkReceiverData.WorkReceiverPhoto WorkReceiverPhoto) {
            this.WorkReceiverPhoto = WorkReceiverPhoto;
        }

        /**
         * Four fixed slots rather than a list: unused slots stay null, and there is no place for a
         * fifth image.
         */
        public class WorkReceiverPhoto implements Serializable {
            private String commitImage1;
            private String commitImage2;
            private String commitImage3;
            private String commitImage4;

            public String getCommitImage1() {
                return commitImage1;
            }

            public void setCommitImage1(String commitImage1) {
                this.commitImage1 = commitImage1;
            }

            public String getCommitImage2() {
                return commitImage2;
            }

            public void setCommitImage2(String commitImage2) {
                this.commitImage2 = commitImage2;
            }

            public String getCommitImage3() {
                return commitImage3;
            }

            public void setCommitImage3(String commitImage3) {
                this.commitImage3 = commitImage3;
            }

            public String getCommitImage4() {
                return commitImage4;
            }

            public void setCommitImage4(String commitImage4) {
                this.commitImage4 = commitImage4;
            }
        }

    }

    /**
     * Static, so it can be built with new WorkDetailBean.WorkMessageData() without an outer
     * instance, unlike the other two parts.
     */
    public static class WorkMessageData implements Serializable {

        private String name;
        private String messageContent;
        private String messageTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        public String getMessageTime() {
            return messageTime;
        }

        public void setMessageTime(String messageTime) {
            this.messageTime = messageTime;
        }
    }
}
