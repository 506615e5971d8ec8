/*
 * Login reply: a numeric status, a description text and the returned UserInfo.
 */
package com.norlalia.store.bean.user;

/**
 * 登录返回数据集合
 */
public class LoginDto {

	public int status;
	public String desc;
	public UserInfo userInfo;

}
