package com.norlalia.store.bean;

import java.io.Serializable;

/**
 * One inquiry shown under a product or customization; quantity and price come as text. photo is
 * the inquirer's avatar, imageUrl the fallback picture.
 */
public class InquiryBean implements Serializable {

    /**
     * photo is shown first, and imageUrl is the picture used without one.
     */
    private String photo;
    private String imageUrl;
    /**
     * Quantity and price are text, shown as the server sends them.
     */
    private String quantiry;
    private String price;
    private String inquiryMan;
    private String title;
    private String createTime;

    public String getPhoto() {
        return photo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getQuantiry() {
        return quantiry;
    }

    public String getPrice() {
        return price;
    }

    public String getInquiryMan() {
        return inquiryMan;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }
}
