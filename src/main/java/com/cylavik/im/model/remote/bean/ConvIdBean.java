/*
 * Describes one conversation entry: id and type, unread count, pin, mute and delete flags, a
 * version and update timestamp, display name and icon, and a sub status. Every value passes
 * through plain accessors unchanged. The toString prints name, icon and sub status straight after
 * the id, ahead of the other fields.
 */
package com.cylavik.im.model.remote.bean;

/**
 * 会话Id数据结构
 */
public class ConvIdBean {
    /**
     * The id is a String here, not a number.
     */
    private String chatId;
    private int chatType;
    private int unReadNum;
    private boolean chatTop;
    private boolean chatMute;
    private boolean chatDelete;
    /**
     * version and updateTimestamp are longs that read as 0 when never set.
     */
    private long version;
    private long updateTimestamp;
    private String chatName;
    private String chatIcon;

    /**
     * A bare int with no named codes in this class; unset it reads as 0, the same as a real code
     * of 0.
     */
    private int subStatus;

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

    public boolean isChatTop() {
        return chatTop;
    }

    public void setChatTop(boolean chatTop) {
        this.chatTop = chatTop;
    }

    public boolean isChatMute() {
        return chatMute;
    }

    public void setChatMute(boolean chatMute) {
        this.chatMute = chatMute;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public boolean isChatDelete() {
        return chatDelete;
    }

    public void setChatDelete(boolean chatDelete) {
        this.chatDelete = chatDelete;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getChatIcon() {
        return chatIcon;
    }

    public void setChatIcon(String chatIcon) {
        this.chatIcon = chatIcon;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    @Override
    public String toString() {
        // Output order differs from declaration order, and updateTimestamp is wrapped in quotes
        // like a string even though it is a long.
        return "ConvIdBean{" +
                "chatId='" + chatId +
                "'chatName='" + chatName +
                "'chatIcon='" + chatIcon +
                "'subStatus='" + subStatus + '\'' +
                ", chatType=" + chatType +
                ", unReadNum=" + unReadNum +
                ", chatTop=" + chatTop +
                ", chatMute=" + chatMute +
                ", chatDelete=" + chatDelete +
                ", version=" + version +
                ", updateTimestamp='" + updateTimestamp + '\'' +
                '}';
    }
}
