/*
 * Holds one conversation as a mutable bean, with a private field and a public getter and setter
 * for each value. Nothing is validated, so a new instance starts with zero longs and ints and null
 * strings until the setters fill it.
 */
package com.cylavik.im.model.entity;

/**
 * IM 会话，本地数据库 conversation 表的一行（见 ConversitionDao）
 */
public class ConversationEntity {

    /**
     * 数据库行号；0 表示尚未入库
     */
    private long id;
    /**
     * The conversation's own id, kept apart from the row id above, so a row and the chat it stores
     * are keyed separately.
     */
    private long chatId;
    private String chatName;
    /**
     * Stored as a plain int, so any value is accepted.
     */
    private int chatType;
    private String chatIcon;
    private long timeStamp;
    /**
     * A plain long; 0 is also the default when nothing has been set.
     */
    private long lastMsgId;
    /**
     * ext1 to ext5 are free string slots with no logic in their accessors.
     */
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;
    private String ext5;

    public long getId() {
        return id;
    }

    /**
     * Setters store the value as given, with no checks, so nulls and negative numbers pass through
     * unchanged.
     */
    public void setId(long id) {
        this.id = id;
    }

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getChatIcon() {
        return chatIcon;
    }

    public void setChatIcon(String chatIcon) {
        this.chatIcon = chatIcon;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getLastMsgId() {
        return lastMsgId;
    }

    public void setLastMsgId(long lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public String getExt5() {
        return ext5;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }
}
