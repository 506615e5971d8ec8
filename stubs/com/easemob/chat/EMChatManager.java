/* Stand-in for the IM cloud SDK (Easemob): replaces com.easemob.chat.EMChatManager. Sign-in always succeeds and conversations are kept in memory; nothing goes over the network. */
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.util.Hashtable;
import java.util.Map;

public class EMChatManager {
    private static EMChatManager instance;

    private final Map<String, EMConversation> conversations = new Hashtable<String, EMConversation>();

    public static synchronized EMChatManager getInstance() {
        if (instance == null) {
            instance = new EMChatManager();
        }
        return instance;
    }

    public void login(String userName, String password, EMCallBack callBack) {
        callBack.onSuccess();
    }

    /**
     * Conversations live in memory only, so there is nothing to load.
     */
    public void loadAllConversations() {
    }

    public void logout() {
        conversations.clear();
    }

    /**
     * Conversations keyed by user name.
     */
    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /**
     * The conversation with userName, created empty when there is none yet.
     */
    public synchronized EMConversation getConversation(String userName) {
        EMConversation conversation = conversations.get(userName);
        if (conversation == null) {
            conversation = new EMConversation(userName);
            conversations.put(userName, conversation);
        }
        return conversation;
    }

    public void deleteConversation(String userName) {
        conversations.remove(userName);
    }

    public void deleteConversation(String userName, boolean deleteMessages) {
        conversations.remove(userName);
    }

    /**
     * Adds the message to the conversation of its receipt and reports success.
     */
    public void sendMessage(EMMessage message, EMCallBack callBack) {
        getConversation(message.to).addMessage(message);
        callBack.onSuccess();
    }
}
