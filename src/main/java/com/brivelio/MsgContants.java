package com.brivelio;

/**
 * Flags shared by the chat screens: one screen raises a flag, another acts on it when shown.
 */
public class MsgContants {
    /**
     * Static, so a flag lasts as long as the process and is seen by every screen.
     */
    public static boolean updateContacts;
    public static boolean CONTACTS_GROUP;
    /**
     * Raised when a conversation's records are cleared; the chat screen then reloads its messages
     * and lowers it.
     */
    public static boolean updateMessage;
}
