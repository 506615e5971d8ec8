package com.zenlelin.opp.im.tool.chart;

/**
 * Group member row; isSelect is never written by GroupUserDao.
 */
public class GroupUser {
	public String groupId;
	public String hid;
	public String name;
	public String avatar;
	public long   serverid;
	public boolean isSelect;
}
