package com.mt.campusstation.bean.dinggou;

/**
 * One picture of a product's carousel; the thumbnail and the full image share the address.
 */
public class ProductImage {
    private String url;

    public ProductImage(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return url;
    }

    public String getImageUrl() {
        return url;
    }
}
