/*
 * Reads and writes rows of the groups table through the DbOpenHelper obtained at construction,
 * mapping each row to a Group. Every method gets the database itself and silently skips the work
 * when it is not open, so reads then return an empty map or null and writes do nothing.
 */
package com.zenlelin.opp.im.tool.chart;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * Group Dao
 * 
 */
public class GroupDao {
	private DbOpenHelper dbHelper;

	/**
	 * 群组表
	 */
	public static final String TABLE_NAME = "groups";
	/**
	 * Column that holds Group.id; its stored name is SERVER_ID, not the constant's name.
	 */
	public static final String _ID = "SERVER_ID";
	public static final String GROUP_ID = "GROUP_ID";
	public static final String GROUP_NAME = "GROUP_NAME";
	public static final String GROUP_AVATAR = "GROUP_AVATAR";
	public static final String GROUP_TYPE = "GROUP_TYPE";

	public GroupDao(Context context) {
		dbHelper = DbOpenHelper.getInstance(context);
	}

	/**
	 * Returns every group keyed by groupId; if two rows share a groupId, the one read later
	 * replaces the earlier in the map.
	 */
	public Map<String, Group> getGroupList() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Map<String, Group> users = new HashMap<String, Group>();

		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME, null);
			while (cursor.moveToNext()) {
				String groupId = cursor.getString(cursor.getColumnIndex(GROUP_ID));
				String groupname = cursor.getString(cursor.getColumnIndex(GROUP_NAME));
				String groupavatar = cursor.getString(cursor.getColumnIndex(GROUP_AVATAR));
				int groupsid = cursor.getInt(cursor.getColumnIndex(_ID));
				int type = cursor.getInt(cursor.getColumnIndex(GROUP_TYPE));

				Group group = new Group(groupsid, groupId, groupname, groupavatar, type);
				users.put(groupId, group);
			}
			cursor.close();
		}
		return users;
	}

	public Group getById(String hid) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Group group = null;

		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where " + GROUP_ID + "=?", new String[] { hid });
			// With several matching rows the loop keeps the last one read; with none, group stays
			// null.
			while (cursor.moveToNext()) {
				String groupId = cursor.getString(cursor.getColumnIndex(GROUP_ID));
				String groupname = cursor.getString(cursor.getColumnIndex(GROUP_NAME));
				String groupavatar = cursor.getString(cursor.getColumnIndex(GROUP_AVATAR));
				int groupsid = cursor.getInt(cursor.getColumnIndex(_ID));
				int type = cursor.getInt(cursor.getColumnIndex(GROUP_TYPE));

				group = new Group(groupsid, groupId, groupname, groupavatar, type);
			}
			cursor.close();
		}
		return group;
	}
	
	/**
	 * Deletes only rows of this table whose GROUP_ID equals hid; member rows in groups_user are
	 * left alone.
	 */
	public void deleteGroup(String hid) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			db.delete(TABLE_NAME, GROUP_ID + " = ?", new String[] { hid });
		}
	}

	/**
	 * replace runs INSERT OR REPLACE, so a row clashing on the table's unique or primary key is
	 * deleted and the new one inserted; with no clash it is a plain insert.
	 */
	public void saveGroup(Group group) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(GROUP_ID, group.groupId);
		values.put(_ID, group.id);
		values.put(GROUP_NAME, group.name);
		values.put(GROUP_AVATAR, group.avatar);
		values.put(GROUP_TYPE, group.type);
		if (db.isOpen()) {
			db.replace(TABLE_NAME, null, values);
		}

	}
}
