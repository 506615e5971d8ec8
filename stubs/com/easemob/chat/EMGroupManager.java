/* Stand-in for the IM cloud SDK (Easemob): replaces com.easemob.chat.EMGroupManager. The stand-in has no server groups, so loading them does nothing. */
package com.easemob.chat;

public class EMGroupManager {
    private static EMGroupManager instance;

    public static synchronized EMGroupManager getInstance() {
        if (instance == null) {
            instance = new EMGroupManager();
        }
        return instance;
    }

    public void loadAllGroups() {
    }

    public void getGroupsFromServer() {
    }
}
