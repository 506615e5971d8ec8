/*
 * A reply status code and description; compare status with fail (0) or success (1).
 */
package com.norlalia.store.bean;

/**
 * 状态解析
 */
public class StateDto {

	public static final int fail = 0;
	public static final int success = 1;

	public Integer status;
	public String desc;

}
