/*
 * Wraps a single UserInfo, for replies that return only the user record.
 */
package com.norlalia.store.bean.user;

public class UserDto {

	public UserInfo userInfo;

}
