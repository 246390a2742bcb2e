/*
 * Groups the details of one piece of work: the work itself with its photo list, one receiver's
 * submission with four image fields, and a list of messages. The outer class and every nested
 * class implement Serializable, and the getters and setters store and return references as given,
 * with no checks or copies. WorkDataBean, its workPhoto, WorkReceiverData and WorkReceiverPhoto
 * are inner, non-static classes, so each instance needs an enclosing instance to be created and
 * carries a hidden reference to it. WorkMessageData is the one static nested class and stands
 * alone.
 */
package com.mt.campusstation.bean.entity;

import java.io.Serializable;
import java.util.List;

public class WorkDetailBean implements Serializable {

    private WorkDataBean workData;
    private WorkReceiverData workReceiverData;
    /**
     * Public as well as exposed through the getter and setter, so outside code can replace the
     * list directly without going through setWorkMessageData.
     */
    public List<WorkMessageData> workMessageData;

    public WorkReceiverData getWorkReceiverData() {
        return workReceiverData;
    }

    public void setWorkReceiverData(WorkReceiverData workReceiverData) {
        this.workReceiverData = workReceiverData;
    }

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
     * Being an inner class, an instance is created as outer.new WorkDataBean(), and Java
     * serialization writes the enclosing WorkDetailBean along with it, which works because that
     * outer class is Serializable too.
     */
    public class WorkDataBean implements Serializable {
        private String schoolWorkInfoID;
        private String studentInfoID;
        private String workTitle;
        private String assigningDateTime;
        private String predictTime;
        private String endTime;
        private String workDetail;
        /**
         * The element type is the inner class workPhoto, whose lower-case name is shared by this
         * field and its accessors.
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

        public List<workPhoto> getWorkPhoto() {
            return workPhoto;
        }

        public void setWorkPhoto(List<workPhoto> workPhoto) {
            this.workPhoto = workPhoto;
        }

        /**
         * Nested inside WorkDataBean, so it needs a WorkDataBean instance to be constructed and,
         * when serialized, brings that WorkDataBean and in turn its WorkDetailBean along.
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
     * Held as a single object rather than a list, so one WorkDetailBean describes at most one
     * receiver's submission.
     */
    public class WorkReceiverData implements Serializable {
        private String fullClassName;
        private String name;
        private String commitExplain;
        private String commitDateTime;
        /**
         * The field has the same name as its type; Java reads the name as the type where a type is
         * expected and as the field where an expression is expected.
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

        public WorkReceiverPhoto getWorkReceiverPhoto() {
            return WorkReceiverPhoto;
        }

        /**
         * The parameter is lower-case, so the bare name on the left refers to the field; giving
         * the parameter the field's exact name would make this assign the parameter to itself and
         * leave the field null.
         */
        public void setWorkReceiverPhoto(WorkReceiverPhoto workReceiverPhoto) {
            WorkReceiverPhoto = workReceiverPhoto;
        }

        /**
         * Fixed slots for four images instead of a list; a fifth image has nowhere to go and
         * unused slots stay null.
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
     * Static nested, so a message can be built without a WorkDetailBean and is serialized without
     * one.
     */
    public static class WorkMessageData implements Serializable {
        private String name;
        private String messageContent;
        /**
         * messageTime is plain text with no parsing here, so ordering messages by it means
         * comparing strings unless callers parse it.
         */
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
