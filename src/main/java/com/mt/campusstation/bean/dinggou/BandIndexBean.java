/*
 * Serializable holder for one video record (address, preview image, tip text, length) that can
 * also carry a nested record of the same type; its accessors only read or write fields.
 */
package com.mt.campusstation.bean.dinggou;

import java.io.Serializable;

public class BandIndexBean implements Serializable {

    /**
     * Same class as its owner, so records can nest to any depth; null until set.
     */
    private BandIndexBean VideoInfo;
    /**
     * String fields start as empty strings, so their getters return "" rather than null before any
     * setter runs.
     */
    private String VideoUrl = "";
    private String Tips = "";
    private String ImageUrl = "";
    private long Duration;

    public BandIndexBean getVideoInfo() {
        return VideoInfo;
    }

    public void setVideoInfo(BandIndexBean VideoInfo) {
        this.VideoInfo = VideoInfo;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String VideoUrl) {
        this.VideoUrl = VideoUrl;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public long getDuration() {
        return Duration;
    }

    public void setDuration(long Duration) {
        this.Duration = Duration;
    }

    public String getTips() {
        return Tips;
    }

    public void setTips(String tips) {
        Tips = tips;
    }
}
