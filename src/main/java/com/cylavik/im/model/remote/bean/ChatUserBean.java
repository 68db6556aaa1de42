/*
 * One member entry of a chat: the chat id as a long, the user's uid, an int domain, a join time
 * kept as text, an app id and a deleted flag, with accessors and a toString that prints every
 * field.
 */
package com.cylavik.im.model.remote.bean;

public class ChatUserBean {
    /**
     * Numeric here, while ConvOldBean keeps its own chatId as a String, so relating a member to
     * its conversation needs a conversion.
     */
    private long chatId;
    private String uid;
    private int domain;
    /**
     * Text, not a number; nothing in this class parses or orders it.
     */
    private String joinTime;
    private String appId;
    /**
     * False until set, so an entry without this value counts as not deleted.
     */
    private boolean delete;

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getDomain() {
        return domain;
    }

    public void setDomain(int domain) {
        this.domain = domain;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    @Override
    public String toString() {
        return "ChatUserBean{" +
                "chatId=" + chatId +
                ", uid='" + uid + '\'' +
                ", domain=" + domain +
                ", joinTime='" + joinTime + '\'' +
                ", appId='" + appId + '\'' +
                ", delete=" + delete +
                '}';
    }
}
