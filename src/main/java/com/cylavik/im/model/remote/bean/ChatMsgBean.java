/*
 * Holds one message as the server returns it: its ids, chat, command and content types, sender,
 * send time and extra text. It has only accessors, and the primitive fields read 0 when a reply
 * leaves them out.
 */
package com.cylavik.im.model.remote.bean;

/**
 * One message as the server stored it; seq is the local sequence the failed send carried.
 */
public class ChatMsgBean {
    /**
     * Matching this value against FailMsgEntity.seq is what links a stored message to a failed
     * send.
     */
    private long seq;
    /**
     * The server message id is text here, while FailMsgEntity stores it as a long.
     */
    private String msgId;
    private String chatId;
    private int chatType;
    private int cmdId;
    private int contentType;
    /**
     * The send time is a number here, while MsgStatusBean.MessageInfo carries it as text.
     */
    private long sendTime;
    private String from;
    /**
     * The extra field is kept as raw text; nothing in this class parses it.
     */
    private String extra;

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getCmdId() {
        return cmdId;
    }

    public void setCmdId(int cmdId) {
        this.cmdId = cmdId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
