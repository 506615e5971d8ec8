/*
 * Holds a member's join time as a long and an owner flag.
 */
package com.brivelio.dto;

public class GroupMember {
	public long createTime;
	public boolean isOwner;
}
