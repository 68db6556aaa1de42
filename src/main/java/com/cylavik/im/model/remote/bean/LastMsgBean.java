/*
 * Holds one chat's latest message from the server: ids, types, content, sender details, send time,
 * server sequence, raw extras and receipt state. It has accessors only and no conversion. Unset
 * text fields stay null, and the numeric fields read 0.
 */
package com.cylavik.im.model.remote.bean;

/**
 * The last message of a conversation, as getLastMessage returns it for each chat id.
 */
public class LastMsgBean {

    private String chatId; // 会话 id
    private int chatType; // 会话类型
    /**
     * The id is text here, while FailMsgEntity stores it as a long.
     */
    private String msgId; // 消息 id
    private int cmdId; // 消息命令字
    private int contentType; // 消息内容类型
    /**
     * The content is raw text; its shape depends on cmdId and contentType, and this class does not
     * interpret it.
     */
    private String content; // 消息内容
    private long sendTime; // 发送时间
    /**
     * A long that reads 0 when it is absent, which cannot be told apart from a real value of 0.
     */
    private long serverSeq; // 服务端序号
    private String fromUid; // 发送者 uid
    private String fromName; // 发送者名字
    private String fromDomain; // 发送者 domain
    private String extra; // 扩展字段
    /**
     * The IM extension stays an unparsed string here; any parsing happens wherever it is read.
     */
    private String imExtra; // IM 扩展字段
    /**
     * Reads 0 when it is absent, like the other primitive fields.
     */
    private int receiptStatus; // 回执状态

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

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getServerSeq() {
        return serverSeq;
    }

    public void setServerSeq(long serverSeq) {
        this.serverSeq = serverSeq;
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getFromDomain() {
        return fromDomain;
    }

    public void setFromDomain(String fromDomain) {
        this.fromDomain = fromDomain;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getImExtra() {
        return imExtra;
    }

    public void setImExtra(String imExtra) {
        this.imExtra = imExtra;
    }

    public int getReceiptStatus() {
        return receiptStatus;
    }

    public void setReceiptStatus(int receiptStatus) {
        this.receiptStatus = receiptStatus;
    }
}
