/*
 * Plain data holder for one chunk of a streamed message. It is identified by chat id, message id
 * and sequence id, and carries content, an action with its data, a timestamp, an end status and
 * extra JSON kept as a string. It has no logic beyond getters, setters and toString.
 */
package com.cylavik.im.imsdk.bean;

/**
 * 流式消息数据包
 **/
public class StreamChunkMessage {

    /**
     * 流式会话的id
     */
    private String chatId;

    /**
     * 消息id
     */
    private String msgId;

    /**
     * 序列号
     */
    private long sequenceId;

    /**
     * action and actionData are stored as given; nothing here parses or checks them.
     */
    private String action;

    private String actionData;

    /**
     * 流式数据的内容
     */
    private String content;

    /**
     * Unset long and int fields default to 0, so an unset timestamp or endStatus reads as 0.
     */
    private long timestamp;

    /**
     * 结束状态
     */
    private int endStatus;

    /**
     * Extra data kept as a raw JSON string; it is not parsed in this class.
     */
    private String extJson;

    public String getAction() {
        return action;
    }

    public String getActionData() {
        return actionData;
    }

    public String getChatId() {
        return chatId;
    }

    public String getContent() {
        return content;
    }

    public int getEndStatus() {
        return endStatus;
    }

    public String getExtJson() {
        return extJson;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getSequenceId() {
        return sequenceId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndStatus(int endStatus) {
        this.endStatus = endStatus;
    }

    public void setExtJson(String extJson) {
        this.extJson = extJson;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setSequenceId(long sequenceId) {
        this.sequenceId = sequenceId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Prints all nine fields. String fields are wrapped in single quotes and a null one prints
        // as the text null, e.g. chatId='null'.
        return "StreamChunkMessage{" +
                "chatId='" + chatId + '\'' +
                ", msgId='" + msgId + '\'' +
                ", sequenceId=" + sequenceId +
                ", action='" + action + '\'' +
                ", actionData='" + actionData + '\'' +
                ", content='" + content + '\'' +
                ", timestamp=" + timestamp +
                ", endStatus=" + endStatus +
                ", extJson='" + extJson + '\'' +
                '}';
    }
}
