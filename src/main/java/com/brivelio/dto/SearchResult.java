/*
 * One user found by search, with a distance as a double and a friendship flag.
 */
package com.brivelio.dto;

public class SearchResult {
	public long uid;
	public String nickname;
	public String marks;
	public String avatarUrl;

	public String phone;
	public String hid;
	public int sex;
	public double distance;
	
	public boolean isFriends;
}
