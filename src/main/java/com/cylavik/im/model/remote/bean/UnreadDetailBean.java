package com.cylavik.im.model.remote.bean;

/**
 * Read-receipt state of one sent group message: unread count and the domains that have read it.
 */
public class UnreadDetailBean {
    private String msgId;
    private int unreadNum;
    private String readDomains;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public String getReadDomains() {
        return readDomains;
    }

    public void setReadDomains(String readDomains) {
        this.readDomains = readDomains;
    }
}
