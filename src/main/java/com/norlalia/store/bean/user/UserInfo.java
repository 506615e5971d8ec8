/*
 * A user's profile: ids, contact details, image, type and level, plus chat account id, name and
 * password.
 */
package com.norlalia.store.bean.user;

/**
 *         用户信息
 */
public class UserInfo {

    /**
     * userId is a boxed Long, so a missing id stays null; userType is a primitive and defaults to
     * 0.
     */
    public Long userId;
	public String userName;
	public String email;
	public String telephone;
	public String fullName;
	public String imageUrl;
    public int userType;
    public String gender;// 性别
    public String level;
    public String levelName;
    public String appImId;
    public String appImName;
    public String appImPassword;

}
