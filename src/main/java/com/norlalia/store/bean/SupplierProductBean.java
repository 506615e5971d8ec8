package com.norlalia.store.bean;

import java.io.Serializable;

/**
 * A product shown under its supplier in the supplier list.
 */
public class SupplierProductBean implements Serializable {

    private String productId;
    private String mediaUrl;

    public String getProductId() {
        return productId;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }
}
