package com.brivelio.dto;

import java.io.Serializable;

/**
 * A contact as the server sends it. uid is kept as a string; callers that need a number parse it.
 * hid is the user's chat name.
 */
public class User implements Serializable {
    private String uid;
    private String hid;
    private String nickname;
    /**
     * Default Gson maps JSON keys to field names, so renaming a field changes the key it reads.
     */
    private String avatarUrl;
    private String pingYing;
    private String firstSpell;

    public String getUid() {
        return uid;
    }

    public String getHid() {
        return hid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatarUrl;
    }

    public String getPingYing() {
        return pingYing;
    }

    public String getFirstSpell() {
        return firstSpell;
    }
}
