package com.norlalia.store.bean;

import java.io.Serializable;

/**
 * One rolling advert of the home screen: redirectType 1 opens the product objectId, 2 the web page
 * redirectUrl, 3 the supplier objectId.
 */
public class AdvertBean implements Serializable {

    private String mediaUrl;
    /**
     * Text, not a number. "1" and "3" use objectId, and "2" uses redirectUrl.
     */
    private String redirectType;
    private String objectId;
    private String redirectUrl;

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
