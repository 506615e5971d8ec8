/*
 * Plain mutable record for one groups-table row, built by GroupDao when reading and read field by
 * field by its saveGroup.
 */
package com.zenlelin.opp.im.tool.chart;

public class Group {
	public int id;
	public String groupId;
	public String name;
	public String avatar;
	public int type;

	public Group(int id, String groupId, String name, String avatar, int type) {
		super();
		this.id = id;
		this.groupId = groupId;
		this.name = name;
		this.avatar = avatar;
		this.type = type;
	}

}
