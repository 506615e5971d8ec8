/* Stand-in for the IM cloud SDK (Easemob): replaces com.easemob.chat.EMMessage, a message with its body, receipt and time. */
package com.easemob.chat;

public class EMMessage {
    public enum Type {
        TXT
    }

    public enum ChatType {
        Chat, GroupChat
    }

    final Type type;
    final long msgTime = System.currentTimeMillis();
    TextMessageBody body;
    String to;
    ChatType chatType = ChatType.Chat;

    private EMMessage(Type type) {
        this.type = type;
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type);
    }

    public void addBody(TextMessageBody body) {
        this.body = body;
    }

    public TextMessageBody getBody() {
        return body;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    /**
     * A group message goes to the group's conversation, which then counts as a group chat.
     */
    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public long getMsgTime() {
        return msgTime;
    }
}
