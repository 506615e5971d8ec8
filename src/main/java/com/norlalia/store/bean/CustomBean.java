package com.norlalia.store.bean;

import java.io.Serializable;

/**
 * One customization (custom request) as the lists show it; every value comes as text. matching is
 * the match percentage, "00" meaning none.
 */
public class CustomBean implements Serializable {

    /**
     * The public fields are read directly. price has no getter and is read only through the field.
     */
    public String customId;
    public String title;
    private String desc;
    public String quantity;
    public String price;
    public String imageUrl;
    private String createTime;
    /**
     * A percentage as text, e.g. "85" for 85%. "00" means no match.
     */
    private String matching;
    private String status;

    public String getCustomId() {
        return customId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMatching() {
        return matching;
    }

    public String getStatus() {
        return status;
    }
}
