package com.brivelio.dto;

import java.io.Serializable;

/**
 * A remark on a contact: text, a voice clip URL and comma-separated image URLs.
 */
public class Relation implements Serializable {
    private String id;
    private String note;
    /**
     * Several URLs in one string; split on commas to get each.
     */
    private String imageUrl;
    private String voiceUrl;

    public String getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }
}
