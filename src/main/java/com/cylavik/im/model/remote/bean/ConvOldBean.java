/*
 * Holds one conversation in the form where the chat id comes back as a string: identity and type
 * fields, the source user, app and domain, the last update, scene and message, the icon, unread
 * count, pin, active and do-not-disturb flags, a tag chat id, the member list and a label object.
 * Only the member list and the label are nested objects; everything else is a primitive or String
 * passed through accessors unchanged. The toString prints all twenty-one fields and, through the
 * list, each member in ChatUserBean's own format.
 */
package com.cylavik.im.model.remote.bean;

import java.util.List;

/**
 * 返回的chatId 是 string 类型的，其他同拉取会话数据
 */
public class ConvOldBean {
    private String chatId;
    private String chatName;
    private int chatType;
    private int chatCategory;
    private boolean delete;
    /**
     * An int rather than a boolean, so its getter is getIsDealer and it accepts any integer;
     * nothing here limits it to 0 or 1.
     */
    private int isDealer;
    private String from;
    private String appId;
    private int fromDomain;
    /**
     * Text, unlike the long updateTimestamp in ConvIdBean; nothing here parses it.
     */
    private String lastUpdate;
    private String lastSceneId;
    private String lastSceneType;
    private String lastMsg;
    private String chatIcon;
    private int unReadNum;
    /**
     * top, active and disturb default to false, so a record missing them counts as not pinned, not
     * active and not muted.
     */
    private boolean top;
    private boolean active;
    private boolean disturb;
    private String tagChatId;
    /**
     * Each ChatUserBean stores its chatId as a long, so matching members to this String id needs a
     * parse.
     */
    private List<ChatUserBean> userlist;
    private OldChatLabelBean oldChatTag;

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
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

    public int getChatCategory() {
        return chatCategory;
    }

    public void setChatCategory(int chatCategory) {
        this.chatCategory = chatCategory;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public int getIsDealer() {
        return isDealer;
    }

    public void setIsDealer(int isDealer) {
        this.isDealer = isDealer;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getFromDomain() {
        return fromDomain;
    }

    public void setFromDomain(int fromDomain) {
        this.fromDomain = fromDomain;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getLastSceneId() {
        return lastSceneId;
    }

    public void setLastSceneId(String lastSceneId) {
        this.lastSceneId = lastSceneId;
    }

    public String getLastSceneType() {
        return lastSceneType;
    }

    public void setLastSceneType(String lastSceneType) {
        this.lastSceneType = lastSceneType;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public String getChatIcon() {
        return chatIcon;
    }

    public void setChatIcon(String chatIcon) {
        this.chatIcon = chatIcon;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isDisturb() {
        return disturb;
    }

    public void setDisturb(boolean disturb) {
        this.disturb = disturb;
    }

    public String getTagChatId() {
        return tagChatId;
    }

    public void setTagChatId(String tagChatId) {
        this.tagChatId = tagChatId;
    }

    /**
     * Returns the stored list itself, which is null until set; changes made through it alter this
     * bean.
     */
    public List<ChatUserBean> getUserlist() {
        return userlist;
    }

    public void setUserlist(List<ChatUserBean> userlist) {
        this.userlist = userlist;
    }

    public OldChatLabelBean getOldChatTag() {
        return oldChatTag;
    }

    public void setOldChatTag(OldChatLabelBean oldChatTag) {
        this.oldChatTag = oldChatTag;
    }

    @Override
    public String toString() {
        // lastUpdate prints without quotes although it is a String; userlist prints through
        // List.toString, so each member appears in ChatUserBean's format, and a null list or label
        // prints as null.
        return "ConvOldBean{" +
                "chatId='" + chatId + '\'' +
                ", chatName='" + chatName + '\'' +
                ", chatType=" + chatType +
                ", chatCategory=" + chatCategory +
                ", isDealer=" + isDealer +
                ", from='" + from + '\'' +
                ", appId='" + appId + '\'' +
                ", fromDomain=" + fromDomain +
                ", lastUpdate=" + lastUpdate +
                ", lastSceneId='" + lastSceneId + '\'' +
                ", lastSceneType='" + lastSceneType + '\'' +
                ", lastMsg='" + lastMsg + '\'' +
                ", chatIcon='" + chatIcon + '\'' +
                ", unReadNum=" + unReadNum +
                ", top=" + top +
                ", delete=" + delete +
                ", active=" + active +
                ", disturb=" + disturb +
                ", tagChatId='" + tagChatId + '\'' +
                ", userlist=" + userlist +
                ", oldChatTag=" + oldChatTag +
                '}';
    }
}
