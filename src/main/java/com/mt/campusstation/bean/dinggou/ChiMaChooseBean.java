/*
 * Data holder for a size-choice payload: a size-standard table, a flat list of size labels,
 * measuring text, a size spec and a video with preview image, length and tips. The nested
 * SizeStandardInfoBean pairs a text with an image for each of bust, waist and hip and owns the
 * list of ItemsBean rows. Each row carries model, spec, stature and bust ranges and two ids. All
 * three classes extend BaseEntity, and their accessors only read or write fields.
 */
package com.mt.campusstation.bean.dinggou;

import com.mt.campusstation.bean.BaseEntity;

import java.util.List;

public class ChiMaChooseBean extends BaseEntity {

    /**
     * Null until set, so callers reading the table must check it before calling getItems.
     */
    private SizeStandardInfoBean SizeStandardInfo;
    /**
     * Flat list of size labels kept apart from the per-row entries in SizeStandardInfo; nothing
     * here keeps the two in step.
     */
    private List<String> SizeList;
    private String MeasureExplain;
    private String SizeSpec;
    private String VideoImg;
    private String VideoUrl;
    /**
     * Stored as an int, unlike the String fields around it, and reads as 0 when never set.
     */
    private int VideoDuration;
    private String Tips;

    public String getVideoImg() {
        return VideoImg;
    }

    public void setVideoImg(String videoImg) {
        VideoImg = videoImg;
    }

    public String getSizeSpec() {
        return SizeSpec;
    }

    public void setSizeSpec(String sizeSpec) {
        SizeSpec = sizeSpec;
    }

    public String getMeasureExplain() {
        return MeasureExplain;
    }

    public void setMeasureExplain(String measureExplain) {
        MeasureExplain = measureExplain;
    }

    public String getTips() {
        return Tips;
    }

    public void setTips(String Tips) {
        this.Tips = Tips;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String VideoUrl) {
        this.VideoUrl = VideoUrl;
    }

    public int getVideoDuration() {
        return VideoDuration;
    }

    public void setVideoDuration(int VideoDuration) {
        this.VideoDuration = VideoDuration;
    }

    public SizeStandardInfoBean getSizeStandardInfo() {
        return SizeStandardInfo;
    }

    public void setSizeStandardInfo(SizeStandardInfoBean SizeStandardInfo) {
        this.SizeStandardInfo = SizeStandardInfo;
    }

    public List<String> getSizeList() {
        return SizeList;
    }

    public void setSizeList(List<String> SizeList) {
        this.SizeList = SizeList;
    }

    /**
     * Reference table for sizing: each body measure has a text field and an image field, set
     * independently, so one may be present without the other.
     */
    public static class SizeStandardInfoBean extends BaseEntity {

        private String BustText;
        private String BustImg;
        private String WaistText;
        private String WaistImg;
        private String HipText;
        private String HipImg;
        /**
         * Row entries of the table; the list is stored and returned by reference, so edits made
         * through getItems change this object.
         */
        private List<ItemsBean> Items;

        public String getBustText() {
            return BustText;
        }

        public void setBustText(String BustText) {
            this.BustText = BustText;
        }

        public String getBustImg() {
            return BustImg;
        }

        public void setBustImg(String BustImg) {
            this.BustImg = BustImg;
        }

        public String getWaistText() {
            return WaistText;
        }

        public void setWaistText(String WaistText) {
            this.WaistText = WaistText;
        }

        public String getWaistImg() {
            return WaistImg;
        }

        public void setWaistImg(String WaistImg) {
            this.WaistImg = WaistImg;
        }

        public String getHipText() {
            return HipText;
        }

        public void setHipText(String HipText) {
            this.HipText = HipText;
        }

        public String getHipImg() {
            return HipImg;
        }

        public void setHipImg(String HipImg) {
            this.HipImg = HipImg;
        }

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        /**
         * One row of the size table; every value, ranges and ids included, is kept as a String, so
         * any numeric use needs parsing by the caller.
         */
        public static class ItemsBean extends BaseEntity {

            private String Model;
            private String Spec;
            private String StatureRange;
            private String BustRange;
            /**
             * SizeId and RangeId are separate identifiers with their own accessors; setting one
             * leaves the other unchanged.
             */
            private String SizeId;
            private String RangeId;

            public String getSizeId() {
                return SizeId;
            }

            public void setSizeId(String sizeId) {
                SizeId = sizeId;
            }

            public String getRangeId() {
                return RangeId;
            }

            public void setRangeId(String rangeId) {
                RangeId = rangeId;
            }

            public String getSpec() {
                return Spec;
            }

            public void setSpec(String Spec) {
                this.Spec = Spec;
            }

            public String getModel() {
                return Model;
            }

            public void setModel(String Model) {
                this.Model = Model;
            }

            public String getStatureRange() {
                return StatureRange;
            }

            public void setStatureRange(String StatureRange) {
                this.StatureRange = StatureRange;
            }

            public String getBustRange() {
                return BustRange;
            }

            public void setBustRange(String BustRange) {
                this.BustRange = BustRange;
            }
        }
    }
}
