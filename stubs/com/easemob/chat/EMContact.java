/* Stand-in for the IM cloud SDK (Easemob): replaces com.easemob.chat.EMContact, the base of a chat contact. */
package com.easemob.chat;

public class EMContact {
    protected String username;
    protected String nick;

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }
}
