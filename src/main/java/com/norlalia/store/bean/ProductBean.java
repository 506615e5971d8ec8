package com.norlalia.store.bean;

import java.io.Serializable;

/**
 * One product as the lists show it; every value comes as text. matching is the match percentage,
 * "00" meaning none. Depending on the screen the unit is read as unit or measureUnit and the price
 * as fobPrice or price.
 */
public class ProductBean implements Serializable {

    public String productId;
    public String shortName;
    public String mediaUrl;
    /**
     * price and measureUnit are read through getters, and fobPrice and unit through the public
     * fields. Each screen reads only the pair its response fills.
     */
    private String price;
    public String fobPrice;
    public String minOrder;
    public String unit;
    private String measureUnit;
    /**
     * "00" means no match. Otherwise it is a percentage such as "90".
     */
    public String matching;

    public String getProductId() {
        return productId;
    }

    public String getShortName() {
        return shortName;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public String getMatching() {
        return matching;
    }
}
