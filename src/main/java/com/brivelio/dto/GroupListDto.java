/*
 * Serializable row for a chat group; the constructor sets only the name, the member count and the
 * member users, and leaves the other fields null.
 */
package com.brivelio.dto;

import java.io.Serializable;
import java.util.List;

public class GroupListDto implements Serializable{
	public String icon;
	public String id;
	public String createTime;
	public String uid;
	public String name;
	public int count = 0;
	public List<User> users;
	
	public GroupListDto(String name, int count, List<User> users){
		this.name = name;
		this.count = count;
		this.users = users;
	}
}
