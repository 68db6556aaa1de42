/*
 * Pairs a message id with a read flag; msgId is 0 and readMsg is false until set, and toString
 * prints both.
 */
package com.cylavik.im.model.remote.bean;

public class ReadStatusBean {
    private long msgId;
    private boolean readMsg;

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
        return "ReadStatusBean{" +
                "msgId=" + msgId +
                ", readMsg=" + readMsg +
                '}';
    }
}
