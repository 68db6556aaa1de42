/*
 * Holds one conversation's settings as the server reports them: its id and type, name, and the
 * pinned and muted flags. The type has accessors only.
 */
package com.cylavik.im.model.remote.bean;

/**
 * Details of one conversation (type, name, topped, muted).
 */
public class ConvDetailBean {
    /**
     * The chat id is text; chatType is needed along with it to identify the kind of chat.
     */
    private String chatId;
    private int chatType;
    private String chatName;
    /**
     * A primitive boolean, so it reads false when the reply omits it.
     */
    private boolean chatTop;
    /**
     * Also reads false when it is missing, which means "not muted".
     */
    private boolean chatMute;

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

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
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
}
