/*
 * Session data: expiry, session id and the associated user account.
 */
package com.library.dto;

/**
 * 会话信息
 */
public class SessionDto {
    public long expire;
    public String sessionId;
    public User user;
}
