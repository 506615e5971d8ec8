/*
 * Reads and writes the users table defined in DbOpenHelper, turning each row into a User and back.
 * Reads build a map keyed by hid. Writes all go through values() and use replace, so a row with
 * the same hid is overwritten. Every UserDao shares the one helper and therefore the same
 * database.
 */
package com.zenlelin.opp.im.tool.chart;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * User Dao: the chat contacts, one row per hid.
 */
public class UserDao {
    private DbOpenHelper dbHelper;

    /**
     * 好友表
     */
    public static final String TABLE_NAME = "users";
    public static final String HID = "HID";
    public static final String UID = "UID";
    public static final String NICK_NAME = "NICK_NAME";
    public static final String AVATAR = "AVATAR";

    public UserDao(Context context) {
        dbHelper = DbOpenHelper.getInstance(context);
    }

    /**
     * Every stored contact, keyed by hid.
     */
    public Map<String, User> getContactList() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Map<String, User> users = new HashMap<String, User>();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME, null);
        while (cursor.moveToNext()) {
            User user = new User();
            user.setHid(cursor.getString(cursor.getColumnIndex(HID)));
            user.setUid(cursor.getLong(cursor.getColumnIndex(UID)));
            user.setNickname(cursor.getString(cursor.getColumnIndex(NICK_NAME)));
            user.setAvatar(cursor.getString(cursor.getColumnIndex(AVATAR)));
            // hid is the table's primary key, so no map entry overwrites another; an empty table
            // gives an empty map.
            users.put(user.getHid(), user);
        }
        cursor.close();
        return users;
    }

    /**
     * Saves each contact, replacing the stored row of the same hid; other rows are kept.
     */
    public void saveContactList(List<User> contactList) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The transaction makes the batch all or nothing: if anything in the loop throws,
        // endTransaction runs without the success mark and every row written by this call is
        // rolled back.
        db.beginTransaction();
        try {
            for (User user : contactList) {
                db.replace(TABLE_NAME, null, values(user));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void saveContact(User user) {
        // A single write outside any transaction, with the same overwrite-by-hid behaviour as the
        // batch.
        dbHelper.getWritableDatabase().replace(TABLE_NAME, null, values(user));
    }

    /**
     * The keys must match the column names used in the CREATE TABLE statement.
     */
    private ContentValues values(User user) {
        ContentValues values = new ContentValues();
        values.put(HID, user.getHid());
        values.put(UID, user.getUid());
        values.put(NICK_NAME, user.getNickname());
        values.put(AVATAR, user.getAvatar());
        return values;
    }
}
