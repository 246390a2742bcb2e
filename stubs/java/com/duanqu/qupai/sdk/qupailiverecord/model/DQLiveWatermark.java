// Stand-in for Qupai live record SDK (DQLiveWatermark): the watermark image and its placement.
package com.duanqu.qupai.sdk.qupailiverecord.model;

public class DQLiveWatermark {

    private String watermarkUrl;
    private int paddingX;
    private int paddingY;
    private int site;

    public static class Builder {

        private final DQLiveWatermark watermark = new DQLiveWatermark();

        public Builder watermarkUrl(String url) {
            watermark.watermarkUrl = url;
            return this;
        }

        public Builder paddingX(int paddingX) {
            watermark.paddingX = paddingX;
            return this;
        }

        public Builder paddingY(int paddingY) {
            watermark.paddingY = paddingY;
            return this;
        }

        public Builder site(int site) {
            watermark.site = site;
            return this;
        }

        public DQLiveWatermark build() {
            return watermark;
        }
    }
}
