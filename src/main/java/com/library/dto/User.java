/*
 * Plain holder for account fields; all times are kept as strings.
 */
package com.library.dto;

/**
 * 账户相关信息
 */
public class User {
    public String uid;
    public String lastAccessTime;
    public String createTime;
    public String nickname;


}
