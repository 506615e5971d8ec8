/*
 * A process-wide singleton that wraps the EaseMob chat login and logout and keeps an in-memory
 * contact map keyed by hid, backed by UserDao. initManager must run before any method that uses
 * dao. Otherwise loadUserInfo, getKey and update fail on a null DAO. getKey and loadUserInfo(List)
 * load the map lazily, but put assumes it is already loaded. setUser keeps the current user's
 * fields in memory only.
 */
package com.zenlelin.opp.im.tool;

import android.app.Activity;
import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.zenlelin.opp.im.tool.chart.DbOpenHelper;
import com.zenlelin.opp.im.tool.chart.User;
import com.zenlelin.opp.im.tool.chart.UserDao;

import java.util.List;
import java.util.Map;

public class ChartManager {

    private static ChartManager instance;

    public String userName;
    public String nickName;
    public String avatart;

    private UserDao dao;
    private Map<String, User> contactList;

    private Context context;


    /**
     * Creates the instance on the first call, with no synchronization.
     */
    public static ChartManager getInstance() {
        if (instance == null) {
            instance = new ChartManager();
        }
        return instance;
    }

    /**
     * The DAO is created only once, so a later call replaces the context field but leaves dao
     * bound to the first context.
     */
    public void initManager(Context context) {
        this.context = context;
        if (dao == null) {
            dao = new UserDao(context);
        }
    }

    /**
     * The name argument is unused; this always replaces the map with a fresh read from the
     * database.
     */
    public void loadUserInfo(String name) {
        contactList = dao.getContactList();
    }

    //聊天模块登录
    public void login(final Activity activity, String uid, String passwd, final CallBack callBack) {
        // On success, local groups and conversations are loaded before groups are fetched from the
        // server. Any exception in that sequence reports false, so true means all three calls
        // completed.
        EMChatManager.getInstance().login(uid, passwd, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                try {
                    EMGroupManager.getInstance().loadAllGroups();
                    EMChatManager.getInstance().loadAllConversations();
                    EMGroupManager.getInstance().getGroupsFromServer();
                    callBack.callBack(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.callBack(false);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, final String message) {
                // The error code and message are dropped; callers only learn that login failed.
                callBack.callBack(false);
            }
        });
    }

    //退出登录
    public void logout() {
        EMChatManager.getInstance().logout();
        contactList = null;
        // After this, contactList is null; getKey and loadUserInfo(List) reload it, but put would
        // throw until then.
        DbOpenHelper.getInstance(context).closeDB();
        contactList = null;
    }

    /**
     * Loads contactList from the database if needed; entries are keyed by hid, and later duplicates
     * overwrite earlier ones.
     */
    public void loadUserInfo(List<User> lists) {
        if (contactList == null)
            contactList = dao.getContactList();
        for (User item : lists)
            contactList.put(item.getHid(), item);
        // Persists the whole incoming list, not just entries that were new to the map.
        dao.saveContactList(lists);
    }

    public void put(String uid, User entity) {
        contactList.put(uid, entity);
    }

    /**
     * Returns null for an uid that is not in the contact table.
     */
    public User getKey(String uid) {
        if (contactList == null)
            contactList = dao.getContactList();
        return contactList.get(uid);
    }

    public void setUser(String uid, String avatar, String nick) {
        this.avatart = avatar;
        this.nickName = nick;
        this.userName = uid;
    }

    public void update(User user) {
        dao.saveContact(user);
    }

    public interface CallBack {
        void callBack(boolean flag);
    }

}
