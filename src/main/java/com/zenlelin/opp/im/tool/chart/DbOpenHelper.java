/*
 * Creates the SQLite schema for the chat store: a users table keyed by hid, a groups table keyed
 * by group id, and a group-members table keyed by the pair of group id and hid. Callers get the
 * one shared helper through getInstance and open the database from it. The three tables are
 * created together in onCreate, which runs when the database file is first created.
 */
package com.zenlelin.opp.im.tool.chart;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The chat database: contacts, groups and group members. One helper per process.
 */
public class DbOpenHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "chart.db";

    private static DbOpenHelper instance;

    /**
     * HID is the primary key, so a replace with an existing hid overwrites that contact's row
     * instead of adding a second one.
     */
    private static final String USER_TABLE_CREATE = "CREATE TABLE " + UserDao.TABLE_NAME + " ("
            + UserDao.HID + " TEXT PRIMARY KEY, "
            + UserDao.UID + " INTEGER, "
            + UserDao.NICK_NAME + " TEXT, "
            + UserDao.AVATAR + " TEXT)";

    private static final String GROUP_TABLE_CREATE = "CREATE TABLE " + GroupDao.TABLE_NAME + " ("
            + GroupDao.GROUP_ID + " TEXT PRIMARY KEY, "
            + GroupDao._ID + " INTEGER, "
            + GroupDao.GROUP_NAME + " TEXT, "
            + GroupDao.GROUP_AVATAR + " TEXT, "
            + GroupDao.GROUP_TYPE + " INTEGER)";

    /**
     * The composite key lets one hid belong to many groups but appear only once in each group.
     */
    private static final String GROUP_USER_TABLE_CREATE = "CREATE TABLE " + GroupUserDao.TABLE_NAME + " ("
            + GroupUserDao.GROUP_ID + " TEXT, "
            + GroupUserDao.HID + " TEXT, "
            + GroupUserDao.NAME + " TEXT, "
            + GroupUserDao.AVATAR + " TEXT, "
            + GroupUserDao.SERVERID + " INTEGER, "
            + "PRIMARY KEY (" + GroupUserDao.GROUP_ID + ", " + GroupUserDao.HID + "))";

    private DbOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DbOpenHelper getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the static instance does not hold on to the
            // caller's activity.
            instance = new DbOpenHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(USER_TABLE_CREATE);
        db.execSQL(GROUP_TABLE_CREATE);
        db.execSQL(GROUP_USER_TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Closes the open database; the next read or write opens it again.
     */
    public void closeDB() {
        close();
    }
}
