/*
 * A singleton cache of groups keyed by groupId, filled from GroupDao at construction and written
 * through on change. addGroup(Group) saves to the database only for a new id but always replaces
 * the map entry, so repeating an add updates memory and not the stored row. changeGroup deletes
 * then re-saves an existing group. getInstance uses its context only on the first call.
 */
package com.zenlelin.opp.im.tool;

import android.content.Context;

import com.zenlelin.opp.im.tool.chart.Group;
import com.zenlelin.opp.im.tool.chart.GroupDao;
import com.zenlelin.opp.im.tool.chart.GroupUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupManager {

    private static GroupManager instance;

    private GroupDao dao;
    private Map<String, Group> map;

    public static GroupManager getInstance(Context context) {
        if (instance == null)
            instance = new GroupManager(context);
        return instance;
    }

    /**
     * The constructor is public, so direct construction builds a separate DAO and map apart from
     * the shared instance.
     */
    public GroupManager(Context context) {
        dao = new GroupDao(context);
        map = dao.getGroupList();
        // An empty map stands in when the DAO returns null, so the lookups below never need a null
        // check on map.
        if (map == null)
            map = new HashMap<>();
    }

    public void addGroup(Group group) {
        if (map.get(group.groupId) == null) {
            dao.saveGroup(group);
        }
        map.put(group.groupId, group);
    }

    /**
     * Delete-then-save acts as an upsert; for an id not yet cached, it simply saves.
     */
    public void changeGroup(Group group) {
        if (map.get(group.groupId) != null) {
            dao.deleteGroup(group.groupId);
        }
        dao.saveGroup(group);
        map.put(group.groupId, group);
    }

    /**
     * Unknown ids are ignored, and the database is touched only when the group is cached.
     */
    public void deleteGroup(String id) {
        if (map.get(id) != null) {
            dao.deleteGroup(id);
            map.remove(id);
        }
    }

    public void addGroup(String id) {
        if (map.get(id) == null) {
            Map<String, String> params = new HashMap<>();
            params.put("hid", id);
        }
    }

    public boolean loadGroup(Context context) {
        return false;
    }

    public Map<String, GroupUser> loadGroupInfoServer(List<String> tUserHids, String group) {

        // 以逗号连接成员 hid
        String hids = "";
        // For the list ["a","b","c"] the loop yields "a,b,c", with a comma added before every
        // element except the first.
        for (int i = 0; i < tUserHids.size(); i++) {
            if (i != 0)
                hids += ",";
            hids += tUserHids.get(i);
        }

        Map<String, String> params = new HashMap<>();
        params.put("hids", hids);

        return null;
    }

    /**
     * The key is the groupId used in addGroup; it returns null when the group is not cached.
     */
    public Group getById(String hid) {
        return map.get(hid);
    }

    public interface CallBack {
        void callBack(Group group);
    }
}
