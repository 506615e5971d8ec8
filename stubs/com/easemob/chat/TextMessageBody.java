/* Stand-in for the IM cloud SDK (Easemob): replaces com.easemob.chat.TextMessageBody, the text of a TXT message. */
package com.easemob.chat;

public class TextMessageBody {
    final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
