/*
 * Holds one record keyed by sender uid, group id and message id, plus a read flag, with plain
 * accessors and a toString that prints all four fields on one line.
 */
package com.cylavik.im.model.remote.bean;

/**
 * 用于表示自己被@到的那条消息，发出那条消息的人有没有收到这个消息
 */

public class AtReceiptStatusBean {
    private long fromUid;
    private long groupId;
    private long msgId;
    /**
     * Defaults to false until set, so an object built without this value reports the message as
     * not read; the getter takes the JavaBeans is-form for a boolean.
     */
    private boolean readMsg ;


    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public boolean isReadMsg() {
        return readMsg;
    }

    public void setReadMsg(boolean readMsg) {
        this.readMsg = readMsg;
    }

    @Override
    public String toString() {
        return "AtReceiptStatusBean{" +
                "fromUid=" + fromUid +
                ", groupId=" + groupId +
                ", msgId=" + msgId +
                ", readMsg=" + readMsg +
                '}';
    }
}
