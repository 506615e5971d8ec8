/* Stand-in for the IM cloud SDK (Easemob): replaces com.easemob.chat.EMConversation, the in-memory messages exchanged with one user or group. */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String userName;
    private final List<EMMessage> messages = new ArrayList<EMMessage>();
    private boolean group;

    EMConversation(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The newest message, or null when there is none.
     */
    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * A conversation is a group chat when its messages are group messages.
     */
    public boolean isGroup() {
        return group;
    }

    /**
     * The stand-in keeps no unread count.
     */
    public void resetUnreadMsgCount() {
    }

    /**
     * The messages in the order they were added, oldest first.
     */
    public synchronized List<EMMessage> getAllMessages() {
        return messages;
    }

    public synchronized int getMsgCount() {
        return messages.size();
    }

    /**
     * Adds the message once; adding the same message again does nothing.
     */
    public synchronized void addMessage(EMMessage message) {
        if (!messages.contains(message)) {
            group = message.chatType == EMMessage.ChatType.GroupChat;
            messages.add(message);
        }
    }
}
