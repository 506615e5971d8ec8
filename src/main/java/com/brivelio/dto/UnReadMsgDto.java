/*
 * Wraps one unread message count as a long, which is set through the constructor or the setter.
 */
package com.brivelio.dto;

public class UnReadMsgDto {
    private long unReadMsgNum;

    public UnReadMsgDto(long unReadMsgNum){
        this.unReadMsgNum = unReadMsgNum;
    }
    public long getUnReadMsgNum() {
        return unReadMsgNum;
    }

    public void setUnReadMsgNum(long unReadMsgNum) {
        this.unReadMsgNum = unReadMsgNum;
    }
}
