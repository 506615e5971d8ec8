/*
 * Stores group members in the groups_user table through DbOpenHelper, one row per member carrying
 * its group id. Reads return the members of a single group keyed by hid, delete removes a whole
 * group's membership, and save inserts or replaces one member.
 */
package com.zenlelin.opp.im.tool.chart;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * GroupUser Dao
 * 
 */
public class GroupUserDao {
	private DbOpenHelper dbHelper;

	/**
	 * 群成员表
	 */
	public static final String TABLE_NAME = "groups_user";
	public static final String HID = "HID";
	public static final String GROUP_ID= "GROUP_ID";
	public static final String NAME = "NICK_NAME";
	public static final String AVATAR = "AVATAR";
	public static final String SERVERID= "SERVERID";


	public GroupUserDao(Context context) {
		dbHelper = DbOpenHelper.getInstance(context);
	}

	/**
	 * Returns the members of groupId keyed by hid; if a hid appears twice, the row read last wins.
	 */
	public Map<String, GroupUser> getGroupList(String groupId) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Map<String, GroupUser> users = new HashMap<String, GroupUser>();

		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where "+ GroupUserDao.GROUP_ID + "=?", new String[] { groupId });
			while (cursor.moveToNext()) {
				String gid = cursor.getString(cursor.getColumnIndex(GROUP_ID));
				String hid = cursor.getString(cursor.getColumnIndex(HID));
				String nick = cursor.getString(cursor.getColumnIndex(NAME));
				String avatar = cursor.getString(cursor.getColumnIndex(AVATAR));
				long Sid = cursor.getLong(cursor.getColumnIndex(SERVERID));
				
				GroupUser user = new GroupUser();
				user.groupId = gid;
				user.name = nick;
				user.avatar = avatar;
				user.hid = hid;
				user.serverid = Sid;

				users.put(hid, user);
			}
			cursor.close();
		}
		return users;
	}
	/**
	 * The argument is matched against GROUP_ID, so this removes every member row of that group
	 * rather than a single user.
	 */
	public void deleteGroup(String hid) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			db.delete(TABLE_NAME, GroupUserDao.GROUP_ID + " = ?", new String[] { hid });
		}
	}

	/**
	 * isSelect is not stored; replace swaps out a row clashing on the table's unique key,
	 * otherwise inserts a new one.
	 */
	public void saveUser(GroupUser gUser) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(GROUP_ID, gUser.groupId);
		values.put(NAME, gUser.name);
		values.put(HID, gUser.hid);
		values.put(AVATAR, gUser.avatar);
		values.put(SERVERID, gUser.serverid);
		if (db.isOpen()) {
			db.replace(TABLE_NAME, null, values);
		}

	}
}
