/*
 * One reply in a thread: its id, the replying party, their role, the message text and the time,
 * all as strings.
 */
package com.norlalia.store.bean.user;

import java.io.Serializable;

/**
 * The fields are public and also have getters and setters, so direct access and bean-style access
 * reach the same values.
 */
public class ReplyBean implements Serializable {
    public String replyId;
    public String replyMan;
    public String role;
    public String replyMsg;
    public String replyTime;

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getReplyMan() {
        return replyMan;
    }

    public void setReplyMan(String replyMan) {
        this.replyMan = replyMan;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getReplyMsg() {
        return replyMsg;
    }

    public void setReplyMsg(String replyMsg) {
        this.replyMsg = replyMsg;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }
}
