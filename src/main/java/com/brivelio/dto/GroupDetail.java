package com.brivelio.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A group as the server sends it: id is the server id, hid the group's chat id, owner the uid of
 * the member who owns it.
 */
public class GroupDetail implements Serializable {
    private int id;
    private String hid;
    private String name;
    private int type;
    /**
     * A number here, while User keeps uid as a string; parse before comparing the two.
     */
    private long owner;
    private List<ReleationUser> members;

    public int getId() {
        return id;
    }

    public String getHid() {
        return hid;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public long getOwner() {
        return owner;
    }

    public List<ReleationUser> getMembers() {
        return members;
    }
}
