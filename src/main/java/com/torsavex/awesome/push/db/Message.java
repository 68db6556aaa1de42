package com.torsavex.awesome.push.db;

/**
 * A received push message kept to drop duplicates: row id, push message id and the receive time
 * as epoch milliseconds in text form.
 */
public class Message {

    private long id;
    private String messageId;
    private String messageTime;

    public Message(long id, String messageId, String messageTime) {
        this.id = id;
        this.messageId = messageId;
        this.messageTime = messageTime;
    }

    public long getId() {
        return id;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageTime() {
        return messageTime;
    }
}
