/* Stand-in for the IM cloud SDK (Easemob): replaces com.easemob.chat.EMChatManager. Sign-in always succeeds and each IM user's conversations are kept in memory; nothing goes over the network. */
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class EMChatManager {
    private static EMChatManager instance;

    /**
     * The conversations of each IM user, keyed by the user's name; null is nobody signed in.
     */
    private final Map<String, Map<String, EMConversation>> users = new HashMap<String, Map<String, EMConversation>>();
    private String userName;

    public static synchronized EMChatManager getInstance() {
        if (instance == null) {
            instance = new EMChatManager();
        }
        return instance;
    }

    public void login(String userName, String password, EMCallBack callBack) {
        this.userName = userName;
        // The password is ignored and onSuccess runs at once on the caller's thread; the SDK
        // checks the password on its server and answers later on another thread.
        callBack.onSuccess();
    }

    /**
     * Conversations live in memory only, so there is nothing to load.
     */
    public void loadAllConversations() {
    }

    /**
     * Leaves the user's conversations as they are, for the next sign-in.
     */
    public void logout() {
        userName = null;
    }

    /**
     * The signed-in user's conversations, keyed by the other user's name.
     */
    public Map<String, EMConversation> getAllConversations() {
        return conversationsOf(userName);
    }

    private synchronized Map<String, EMConversation> conversationsOf(String user) {
        Map<String, EMConversation> conversations = users.get(user);
        if (conversations == null) {
            conversations = new Hashtable<String, EMConversation>();
            users.put(user, conversations);
        }
        return conversations;
    }

    /**
     * The conversation with userName, created empty when there is none yet.
     */
    public EMConversation getConversation(String userName) {
        return conversation(getAllConversations(), userName);
    }

    private synchronized EMConversation conversation(Map<String, EMConversation> conversations, String userName) {
        EMConversation conversation = conversations.get(userName);
        if (conversation == null) {
            conversation = new EMConversation(userName);
            conversations.put(userName, conversation);
        }
        return conversation;
    }

    public void deleteConversation(String userName) {
        getAllConversations().remove(userName);
    }

    public void deleteConversation(String userName, boolean deleteMessages) {
        getAllConversations().remove(userName);
    }

    /**
     * Adds the message to the conversation of its receipt and reports success. A single chat's
     * message also reaches the receiver, in the receiver's conversation with the sender.
     */
    public void sendMessage(EMMessage message, EMCallBack callBack) {
        getConversation(message.to).addMessage(message);
        if (message.chatType == EMMessage.ChatType.Chat && userName != null) {
            conversation(conversationsOf(message.to), userName).addMessage(message);
        }
        callBack.onSuccess();
    }
}
